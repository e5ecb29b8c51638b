/*
 * Adapts KeyModule.provide to Dagger's Factory of Boolean, so get always returns a boxed true.
 * create returns the single shared instance from InstanceHolder, which the JVM initialises lazily
 * on first use.
 */
package com.meldaro.payeasystore.ui.shop.errorreport;

import dagger.internal.Factory;

public final class ErrorReportingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ErrorReportingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ErrorReportingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ErrorReportingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ErrorReportingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
