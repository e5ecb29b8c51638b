/*
 * Supplies FavoriteListViewModel instances to Dagger from an AccessTokenRepository provider. get
 * resolves the provider on every call and passes the repository to newInstance, which calls the
 * constructor. Each get therefore yields a new view model, and the repository may or may not be
 * shared.
 */
package com.meldaro.payeasystore.ui.favorite;

import com.meldaro.payeasystore.domain.repository.AccessTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteListViewModel_Factory implements Factory<FavoriteListViewModel> {
    private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

    public FavoriteListViewModel_Factory(
            Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
        this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    }

    @Override
    public FavoriteListViewModel get() {
        return newInstance(accessTokenRepositoryProvider.get());
    }

    public static FavoriteListViewModel_Factory create(
            Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
        return new FavoriteListViewModel_Factory(accessTokenRepositoryProvider);
    }

    /**
     * A static path for callers that already hold a repository; it bypasses the provider.
     */
    public static FavoriteListViewModel newInstance(
            AccessTokenRepository accessTokenRepository) {
        return new FavoriteListViewModel(accessTokenRepository);
    }
}
