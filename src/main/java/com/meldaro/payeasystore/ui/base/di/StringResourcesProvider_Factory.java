/*
 * Builds a StringResourcesProvider from a Context that is supplied on demand. A graph keeps the
 * factory made by create, and each call to get pulls a Context from the provider and constructs a
 * new instance, so nothing is cached here.
 */
package com.meldaro.payeasystore.ui.base.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringResourcesProvider_Factory implements Factory<StringResourcesProvider> {
    private final Provider<Context> contextProvider;

    public StringResourcesProvider_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public StringResourcesProvider get() {
        return newInstance(contextProvider.get());
    }

    public static StringResourcesProvider_Factory create(Provider<Context> contextProvider) {
        return new StringResourcesProvider_Factory(contextProvider);
    }

    public static StringResourcesProvider newInstance(Context context) {
        return new StringResourcesProvider(context);
    }
}
