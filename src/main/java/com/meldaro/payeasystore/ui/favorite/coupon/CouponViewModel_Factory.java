/*
 * Builds CouponViewModel instances for dependency injection. The two stored providers are resolved
 * only when get() runs, and their results pass through newInstance to the constructor, so each
 * get() call yields a new view model. create() wraps given providers, while newInstance serves
 * callers that already hold both repositories.
 */
package com.meldaro.payeasystore.ui.favorite.coupon;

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
public final class CouponViewModel_Factory implements Factory<CouponViewModel> {
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  public CouponViewModel_Factory(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public CouponViewModel get() {
    // Providers are asked in constructor order, access token first, then favorites; the two types
    // differ, so a swapped argument fails to compile.
    return newInstance(accessTokenRepositoryProvider.get(), favoriteRepositoryProvider.get());
  }

  public static CouponViewModel_Factory create(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    return new CouponViewModel_Factory(accessTokenRepositoryProvider, favoriteRepositoryProvider);
  }

  public static CouponViewModel newInstance(AccessTokenRepository accessTokenRepository,
      FavoriteRepository favoriteRepository) {
    return new CouponViewModel(accessTokenRepository, favoriteRepository);
  }
}
