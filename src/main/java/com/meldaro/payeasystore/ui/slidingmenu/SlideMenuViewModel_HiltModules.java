/*
 * Registers SlideMenuViewModel in Hilt's ViewModel maps under its class key. BindsModule binds the
 * instance as a ViewModel, and KeyModule maps the same key to true, so the class is listed as
 * injectable while the value stays constant.
 */
package com.meldaro.payeasystore.ui.slidingmenu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SlideMenuViewModel_HiltModules {
  private SlideMenuViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SlideMenuViewModel.class)
    public abstract ViewModel binds(SlideMenuViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SlideMenuViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
