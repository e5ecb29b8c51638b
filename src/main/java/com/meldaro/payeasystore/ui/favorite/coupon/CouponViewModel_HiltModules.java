/*
 * Registers CouponViewModel in two class-keyed maps: BindsModule adds the view model itself under
 * its class to a ViewModel map, and KeyModule adds a boolean under the same key.
 */
package com.meldaro.payeasystore.ui.favorite.coupon;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CouponViewModel_HiltModules {
  private CouponViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CouponViewModel.class)
    public abstract ViewModel binds(CouponViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the entry's presence under the key carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CouponViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
