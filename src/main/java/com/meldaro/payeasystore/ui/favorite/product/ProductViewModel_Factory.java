/*
 * Builds ProductViewModel instances for dependency injection. Both providers are resolved only
 * inside get(), whose results go through newInstance to the constructor, so every get() call
 * produces a new view model. create() wraps given providers, and newInstance lets callers holding
 * both repositories skip the providers.
 */
package com.meldaro.payeasystore.ui.favorite.product;

import com.meldaro.payeasystore.domain.repository.AccessTokenRepository;
import com.meldaro.payeasystore.domain.repository.FavoriteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductViewModel_Factory implements Factory<ProductViewModel> {
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  public ProductViewModel_Factory(Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public ProductViewModel get() {
    // Access token comes first, favorites second, matching the constructor; distinct types make a
    // swap a compile error.
    return newInstance(accessTokenRepositoryProvider.get(), favoriteRepositoryProvider.get());
  }

  public static ProductViewModel_Factory create(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    return new ProductViewModel_Factory(accessTokenRepositoryProvider, favoriteRepositoryProvider);
  }

  public static ProductViewModel newInstance(AccessTokenRepository accessTokenRepository,
      FavoriteRepository favoriteRepository) {
    return new ProductViewModel(accessTokenRepository, favoriteRepository);
  }
}
