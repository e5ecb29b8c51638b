/*
 * Declares the hook Hilt's component implements to inject SlideMenuFragment's fields.
 */
package com.meldaro.payeasystore.ui.slidingmenu;

public interface SlideMenuFragment_GeneratedInjector {
  void injectSlideMenuFragment(SlideMenuFragment slideMenuFragment);
}
