/*
 * Registers CheckPhoneViewModel in Hilt's view model maps, with both entries keyed by its class.
 * BindsModule maps that key to the injected instance. KeyModule maps the same key to true, which
 * marks the class as an injectable view model. LazyClassKey keys by class name, so the class is
 * not loaded early.
 */
package com.meldaro.payeasystore.ui.login.checkPhone;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CheckPhoneViewModel_HiltModules {
  private CheckPhoneViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CheckPhoneViewModel.class)
    public abstract ViewModel binds(CheckPhoneViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CheckPhoneViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
