/*
 * Exposes DisableMemberViewModel_HiltModules.KeyModule.provide as a stateless Factory of Boolean.
 * create returns a single shared instance, built through the holder class when it is first used.
 * get boxes the constant true.
 */
package com.meldaro.payeasystore.ui.disablemember;

import dagger.internal.Factory;

public final class DisableMemberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static DisableMemberViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return DisableMemberViewModel_HiltModules.KeyModule.provide();
    }

    private static final class InstanceHolder {
        private static final DisableMemberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DisableMemberViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
