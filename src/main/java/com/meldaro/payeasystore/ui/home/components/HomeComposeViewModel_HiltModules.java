/*
 * Registers HomeComposeViewModel in Hilt's view model maps. BindsModule puts the instance into a
 * ViewModel map keyed lazily by its class, and KeyModule puts true under the same class key, so
 * the class is recorded without building the view model.
 */
package com.meldaro.payeasystore.ui.home.components;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeComposeViewModel_HiltModules {
  private HomeComposeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeComposeViewModel.class)
    public abstract ViewModel binds(HomeComposeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeComposeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
