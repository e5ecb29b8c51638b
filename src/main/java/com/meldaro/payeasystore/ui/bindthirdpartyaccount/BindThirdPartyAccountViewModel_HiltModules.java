/*
 * Registers BindThirdPartyAccountViewModel with Hilt's view model lookup through two Dagger
 * modules that use the same lazily loaded class key. BindsModule maps that key to the view model
 * typed as ViewModel, and KeyModule maps it to a boolean flag.
 */
package com.meldaro.payeasystore.ui.bindthirdpartyaccount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BindThirdPartyAccountViewModel_HiltModules {
    private BindThirdPartyAccountViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(BindThirdPartyAccountViewModel.class)
        public abstract ViewModel binds(BindThirdPartyAccountViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * The value is always true, so the entry carries nothing beyond the key being present in
         * the map.
         */
        @Provides
        @IntoMap
        @LazyClassKey(BindThirdPartyAccountViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
