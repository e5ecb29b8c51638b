/*
 * Registers ProductViewModel in Hilt's ViewModel maps. BindsModule maps its class key to the
 * instance, typed as ViewModel. KeyModule maps the same key to true, so the class shows up among
 * the injectable ViewModels; only the key matters there.
 */
package com.meldaro.payeasystore.ui.shop.productlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProductViewModel_HiltModules {
  private ProductViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProductViewModel.class)
    public abstract ViewModel binds(ProductViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProductViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
