/*
 * Exposes FavoriteListViewModel_HiltModules.KeyModule.provide as a stateless Factory of Boolean.
 * create returns one shared instance that the holder class builds when it is first used. get boxes
 * the constant true.
 */
package com.meldaro.payeasystore.ui.favorite;

import dagger.internal.Factory;

public final class FavoriteListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static FavoriteListViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return FavoriteListViewModel_HiltModules.KeyModule.provide();
    }

    private static final class InstanceHolder {
        private static final FavoriteListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteListViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
