/*
 * Supplies the boxed constant true for KeyModule's map entry, handing every caller the same
 * factory instance.
 */
package com.meldaro.payeasystore.ui.favorite.coupon;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CouponViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CouponViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class initializes on the first create() call, so the single instance is built
    // lazily and once, with JVM class initialization covering concurrent first calls.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CouponViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CouponViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CouponViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
