/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, so get always returns a boxed true.
 * create hands out one shared instance held in InstanceHolder, which the JVM initialises lazily
 * the first time create runs.
 */
package com.meldaro.payeasystore.ui.setting;

import dagger.internal.Factory;

public final class BiometricsSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BiometricsSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BiometricsSettingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BiometricsSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BiometricsSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
