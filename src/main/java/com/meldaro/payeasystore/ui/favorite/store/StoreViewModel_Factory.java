/*
 * Builds StoreViewModel instances from three repositories for dependency injection. The providers
 * held in the fields are resolved only when get() runs, and their results go through newInstance
 * to the constructor, so each get() call creates a new view model. create() is a static shortcut
 * for the constructor; newInstance lets callers that already hold the repositories build one
 * directly.
 */
package com.meldaro.payeasystore.ui.favorite.store;

import com.meldaro.payeasystore.domain.repository.AccessTokenRepository;
import com.meldaro.payeasystore.domain.repository.FavoriteRepository;
import com.meldaro.payeasystore.domain.repository.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoreViewModel_Factory implements Factory<StoreViewModel> {
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public StoreViewModel_Factory(Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public StoreViewModel get() {
    // Resolves providers in constructor order: access token, favorites, then location; each type
    // differs, so misordering cannot compile.
    return newInstance(accessTokenRepositoryProvider.get(), favoriteRepositoryProvider.get(), locationRepositoryProvider.get());
  }

  public static StoreViewModel_Factory create(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new StoreViewModel_Factory(accessTokenRepositoryProvider, favoriteRepositoryProvider, locationRepositoryProvider);
  }

  // Hands the three repositories straight to the StoreViewModel constructor without checks of its
  // own.
  public static StoreViewModel newInstance(AccessTokenRepository accessTokenRepository,
      FavoriteRepository favoriteRepository, LocationRepository locationRepository) {
    return new StoreViewModel(accessTokenRepository, favoriteRepository, locationRepository);
  }
}
