/*
 * Adapts KeyModule.provide to Dagger's Factory of Boolean; get always returns a boxed true. create
 * never allocates: it returns the one instance held in InstanceHolder, which the JVM builds lazily
 * and thread-safely on first access.
 */
package com.meldaro.payeasystore.ui.shop;

import dagger.internal.Factory;

public final class NormalPreferentialContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NormalPreferentialContentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NormalPreferentialContentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final NormalPreferentialContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NormalPreferentialContentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
