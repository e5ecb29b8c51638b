/*
 * Registers StoreDetailViewModel with Hilt under its class key. BindsModule binds the instance
 * into the ViewModel map, and KeyModule maps the same key to true, marking the class as
 * injectable; only the key's presence carries meaning.
 */
package com.meldaro.payeasystore.ui.shop.storedetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StoreDetailViewModel_HiltModules {
  private StoreDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StoreDetailViewModel.class)
    public abstract ViewModel binds(StoreDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StoreDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
