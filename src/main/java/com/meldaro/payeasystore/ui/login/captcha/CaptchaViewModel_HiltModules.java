/*
 * Registers CaptchaViewModel in Hilt's view model maps. BindsModule maps the class key to the
 * instance as a ViewModel, and KeyModule maps the same lazy class key to true, so the class is
 * known without building it.
 */
package com.meldaro.payeasystore.ui.login.captcha;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CaptchaViewModel_HiltModules {
  private CaptchaViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CaptchaViewModel.class)
    public abstract ViewModel binds(CaptchaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CaptchaViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
