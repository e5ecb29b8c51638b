/*
 * Registers ErrorReportingViewModel in Hilt's ViewModel maps under its class key. KeyModule
 * contributes a true entry marking the class as present. BindsModule maps that same key to the
 * injected ErrorReportingViewModel as a ViewModel. Neither module can be instantiated.
 */
package com.meldaro.payeasystore.ui.shop.errorreport;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ErrorReportingViewModel_HiltModules {
  private ErrorReportingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ErrorReportingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ErrorReportingViewModel.class)
    public abstract ViewModel binds(ErrorReportingViewModel vm);
  }
}
