/*
 * Declares the call SingletonC implements to inject fields into a BaseApplication.
 */
package com.meldaro.payeasystore;

public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication baseApplication);
}
