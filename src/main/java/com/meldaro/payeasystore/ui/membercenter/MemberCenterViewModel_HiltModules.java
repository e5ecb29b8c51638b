/*
 * Registers MemberCenterViewModel with Hilt's view model maps. KeyModule marks its class key as
 * present, and BindsModule maps the same key to the injected instance, typed as ViewModel.
 */
package com.meldaro.payeasystore.ui.membercenter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MemberCenterViewModel_HiltModules {
  private MemberCenterViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MemberCenterViewModel.class)
    public static boolean provide() {
      // Only a presence marker; the class key is what the map lookup uses.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MemberCenterViewModel.class)
    public abstract ViewModel binds(MemberCenterViewModel vm);
  }
}
