/*
 * Wraps BindThirdPartyAccountViewModel_HiltModules.KeyModule.provide in a Factory of Boolean. The
 * factory holds no state, so create always returns one shared instance. That instance sits in a
 * nested holder class and is built the first time create runs. get boxes the constant true.
 */
package com.meldaro.payeasystore.ui.bindthirdpartyaccount;

import dagger.internal.Factory;

public final class BindThirdPartyAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static BindThirdPartyAccountViewModel_HiltModules_KeyModule_ProvideFactory create(
            ) {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return BindThirdPartyAccountViewModel_HiltModules.KeyModule.provide();
    }

    private static final class InstanceHolder {
        private static final BindThirdPartyAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BindThirdPartyAccountViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
