/*
 * Wraps KeyModule's constant true in a Dagger Factory<Boolean>; create always returns the same
 * shared instance.
 */
package com.meldaro.payeasystore.ui.shop.storedetail;

import dagger.internal.Factory;

public final class StoreDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StoreDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StoreDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built lazily when create first loads this holder; the JVM's class-initialization
   * rules guarantee a single instance, even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final StoreDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoreDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
