/*
 * Registers DisableMemberViewModel with Hilt through two Dagger modules that share one lazy class
 * key. BindsModule maps the key to the view model typed as ViewModel, and KeyModule maps the same
 * key to true.
 */
package com.meldaro.payeasystore.ui.disablemember;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DisableMemberViewModel_HiltModules {
    private DisableMemberViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(DisableMemberViewModel.class)
        public abstract ViewModel binds(DisableMemberViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(DisableMemberViewModel.class)
        public static boolean provide() {
            // Always true, so the entry records only that the key is present.
            return true;
        }
    }
}
