/*
 * Presents KeyModule's constant true as a Dagger Factory<Boolean>, shared through a single lazily
 * created instance.
 */
package com.meldaro.payeasystore.ui.slidingmenu;

import dagger.internal.Factory;

public final class SlideMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SlideMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SlideMenuViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loading this nested class on the first create call builds INSTANCE exactly once; JVM class
   * initialization keeps that safe across threads.
   */
  private static final class InstanceHolder {
    private static final SlideMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SlideMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
