/*
 * Exposes KeyModule's constant true as a Dagger Factory<Boolean>, with one shared instance
 * returned by create.
 */
package com.meldaro.payeasystore.ui.shop.search;

import dagger.internal.Factory;

public final class NewSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewSearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building INSTANCE until create first touches it; JVM class
   * initialization makes that happen once and thread-safely.
   */
  private static final class InstanceHolder {
    private static final NewSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
