/*
 * Registers FavoriteListViewModel with Hilt through two Dagger modules keyed by the same lazy
 * class key. BindsModule maps the key to the view model typed as ViewModel, and KeyModule maps it
 * to true.
 */
package com.meldaro.payeasystore.ui.favorite;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FavoriteListViewModel_HiltModules {
    private FavoriteListViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(FavoriteListViewModel.class)
        public abstract ViewModel binds(FavoriteListViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(FavoriteListViewModel.class)
        public static boolean provide() {
            // The constant true adds nothing beyond the key being present in the map.
            return true;
        }
    }
}
