/*
 * Exposes FavoriteViewModel_HiltModules.KeyModule.provide as a stateless Factory of Boolean.
 * create always returns the single instance that the holder class builds when it is first used.
 * get boxes the constant true.
 */
package com.meldaro.payeasystore.ui.favorite;

import dagger.internal.Factory;

public final class FavoriteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static FavoriteViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return FavoriteViewModel_HiltModules.KeyModule.provide();
    }

    private static final class InstanceHolder {
        private static final FavoriteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
