/*
 * Declares one method that injects dependencies into a LoadingActivity.
 */
package com.meldaro.payeasystore.ui.login;

public interface LoadingActivity_GeneratedInjector {
  void injectLoadingActivity(LoadingActivity loadingActivity);
}
