/*
 * Registers UserInfoViewModel with Hilt's view model handling through two Dagger modules.
 * BindsModule puts the bound instance into a map of ViewModels keyed lazily by its class.
 * KeyModule puts true into a Boolean map under that same key. Private constructors keep the holder
 * and both modules from being instantiated.
 */
package com.meldaro.payeasystore.ui.userinfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserInfoViewModel_HiltModules {
  private UserInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UserInfoViewModel.class)
    public abstract ViewModel binds(UserInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserInfoViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
