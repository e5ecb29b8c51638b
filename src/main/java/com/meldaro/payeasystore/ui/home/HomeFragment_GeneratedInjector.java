/*
 * Contract through which a component injects dependencies into a HomeFragment.
 */
package com.meldaro.payeasystore.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
