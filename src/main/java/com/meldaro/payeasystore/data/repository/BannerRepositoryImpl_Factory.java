/*
 * Creates BannerRepositoryImpl from a BannerDataSource and an AccessTokenRepository. The factory
 * only stores the two providers. Each get() resolves the data source first and then the token
 * repository, and newInstance passes both to the constructor.
 */
package com.meldaro.payeasystore.data.repository;

import com.meldaro.payeasystore.data.datasource.banner.BannerDataSource;
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerRepositoryImpl_Factory implements Factory<BannerRepositoryImpl> {
  private final Provider<BannerDataSource> bannerNetworkDataSourceProvider;

  /**
   * Shares its dependency type with the other repository factories here, so the same
   * AccessTokenRepository binding serves all of them.
   */
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  public BannerRepositoryImpl_Factory(Provider<BannerDataSource> bannerNetworkDataSourceProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    this.bannerNetworkDataSourceProvider = bannerNetworkDataSourceProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
  }

  @Override
  public BannerRepositoryImpl get() {
    // Argument evaluation runs left to right, so the banner source is obtained before the token
    // repository. Nothing is cached, so every call builds a new repository.
    return newInstance(bannerNetworkDataSourceProvider.get(), accessTokenRepositoryProvider.get());
  }

  public static BannerRepositoryImpl_Factory create(
      Provider<BannerDataSource> bannerNetworkDataSourceProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    return new BannerRepositoryImpl_Factory(bannerNetworkDataSourceProvider, accessTokenRepositoryProvider);
  }

  /**
   * Lets code that already has both dependencies build the repository without any providers.
   */
  public static BannerRepositoryImpl newInstance(BannerDataSource bannerNetworkDataSource,
      AccessTokenRepository accessTokenRepository) {
    return new BannerRepositoryImpl(bannerNetworkDataSource, accessTokenRepository);
  }
}
