/*
 * Supplies the boolean that KeyModule contributes for HomeComposeViewModel as a Dagger Factory.
 * get() delegates to provide(), which calls KeyModule.provide(), and create() returns one shared
 * instance.
 */
package com.meldaro.payeasystore.ui.home.components;

import dagger.internal.Factory;

public final class HomeComposeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeComposeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeComposeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises INSTANCE only when create() first touches this holder, and class
   * initialisation is thread-safe.
   */
  private static final class InstanceHolder {
    private static final HomeComposeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeComposeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
