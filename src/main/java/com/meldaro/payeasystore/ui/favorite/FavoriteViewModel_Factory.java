/*
 * Builds FavoriteViewModel instances, which take no dependencies. The factory holds no providers,
 * so create returns one shared instance kept in a nested holder class. Each get still constructs a
 * new view model.
 */
package com.meldaro.payeasystore.ui.favorite;

import dagger.internal.Factory;

public final class FavoriteViewModel_Factory implements Factory<FavoriteViewModel> {
    @Override
    public FavoriteViewModel get() {
        return newInstance();
    }

    public static FavoriteViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FavoriteViewModel newInstance() {
        return new FavoriteViewModel();
    }

    private static final class InstanceHolder {
        private static final FavoriteViewModel_Factory INSTANCE = new FavoriteViewModel_Factory();
    }
}
