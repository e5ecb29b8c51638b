/*
 * Registers NormalPreferentialContentViewModel in Hilt's ViewModel maps under its class key.
 * KeyModule contributes a true entry marking the class as present. BindsModule maps the same key
 * to the injected NormalPreferentialContentViewModel, typed as ViewModel. Both keys must name the
 * same class for the two entries to match.
 */
package com.meldaro.payeasystore.ui.shop;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NormalPreferentialContentViewModel_HiltModules {
  private NormalPreferentialContentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NormalPreferentialContentViewModel.class)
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
    @LazyClassKey(NormalPreferentialContentViewModel.class)
    public abstract ViewModel binds(NormalPreferentialContentViewModel vm);
  }
}
