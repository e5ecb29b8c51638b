/*
 * Registers NewSearchViewModel with Hilt under its class key twice. BindsModule binds the instance
 * as a ViewModel in one map, and KeyModule puts the constant true in another, so the class is
 * listed as injectable; the value itself is fixed.
 */
package com.meldaro.payeasystore.ui.shop.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewSearchViewModel_HiltModules {
  private NewSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewSearchViewModel.class)
    public abstract ViewModel binds(NewSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewSearchViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
