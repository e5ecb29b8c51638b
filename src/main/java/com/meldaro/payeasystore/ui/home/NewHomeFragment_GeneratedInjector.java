/*
 * Contract through which a component injects dependencies into a NewHomeFragment.
 */
package com.meldaro.payeasystore.ui.home;

public interface NewHomeFragment_GeneratedInjector {
  void injectNewHomeFragment(NewHomeFragment newHomeFragment);
}
