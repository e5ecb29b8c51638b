/*
 * Creates OtherRepositoryImpl from an OtherDataSource and an AccessTokenRepository. Both providers
 * are held unresolved until get(), which fetches them in order and passes them to newInstance,
 * where the constructor runs.
 */
package com.meldaro.payeasystore.data.repository;

import com.meldaro.payeasystore.data.datasource.other.OtherDataSource;
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherRepositoryImpl_Factory implements Factory<OtherRepositoryImpl> {
  private final Provider<OtherDataSource> otherDataSourceProvider;

  /**
   * Uses the AccessTokenRepository interface, so the concrete token repository comes from its
   * binding, not from this class.
   */
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  public OtherRepositoryImpl_Factory(Provider<OtherDataSource> otherDataSourceProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    this.otherDataSourceProvider = otherDataSourceProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
  }

  @Override
  public OtherRepositoryImpl get() {
    // The data source is resolved first, then the token repository. Every call produces a separate
    // repository.
    return newInstance(otherDataSourceProvider.get(), accessTokenRepositoryProvider.get());
  }

  public static OtherRepositoryImpl_Factory create(Provider<OtherDataSource> otherDataSourceProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    return new OtherRepositoryImpl_Factory(otherDataSourceProvider, accessTokenRepositoryProvider);
  }

  public static OtherRepositoryImpl newInstance(OtherDataSource otherDataSource,
      AccessTokenRepository accessTokenRepository) {
    return new OtherRepositoryImpl(otherDataSource, accessTokenRepository);
  }
}
