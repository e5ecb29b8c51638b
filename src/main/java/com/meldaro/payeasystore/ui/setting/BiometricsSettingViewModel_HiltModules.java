/*
 * Registers BiometricsSettingViewModel in Hilt's ViewModel maps under its class key. KeyModule
 * adds a true entry marking the class as present. BindsModule maps the same key to the injected
 * BiometricsSettingViewModel as a ViewModel, with no method body needed. The private constructors
 * block instantiation.
 */
package com.meldaro.payeasystore.ui.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BiometricsSettingViewModel_HiltModules {
  private BiometricsSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BiometricsSettingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BiometricsSettingViewModel.class)
    public abstract ViewModel binds(BiometricsSettingViewModel vm);
  }
}
