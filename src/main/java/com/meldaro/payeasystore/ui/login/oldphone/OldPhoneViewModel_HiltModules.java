/*
 * Registers OldPhoneViewModel in Hilt's view model maps, with both entries keyed by its class.
 * BindsModule maps that key to the injected instance. KeyModule maps the same key to true, which
 * marks the class as an injectable view model. LazyClassKey keys by class name, so the class is
 * not loaded early.
 */
package com.meldaro.payeasystore.ui.login.oldphone;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OldPhoneViewModel_HiltModules {
  private OldPhoneViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OldPhoneViewModel.class)
    public abstract ViewModel binds(OldPhoneViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OldPhoneViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
