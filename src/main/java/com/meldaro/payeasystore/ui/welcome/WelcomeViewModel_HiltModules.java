/*
 * Registers WelcomeViewModel with Hilt through two Dagger modules that share one lazy class key.
 * BindsModule maps the key to the view model typed as ViewModel, and KeyModule maps the same key
 * to a flag.
 */
package com.meldaro.payeasystore.ui.welcome;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WelcomeViewModel_HiltModules {
    private WelcomeViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(WelcomeViewModel.class)
        public abstract ViewModel binds(WelcomeViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(WelcomeViewModel.class)
        public static boolean provide() {
            // Always true, so the entry marks only that the key is present.
            return true;
        }
    }
}
