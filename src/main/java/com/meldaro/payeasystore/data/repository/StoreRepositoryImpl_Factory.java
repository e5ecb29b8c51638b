/*
 * Builds StoreRepositoryImpl from a StoreDataSource and an AccessTokenRepository. The providers
 * are kept until get(), which resolves them in order and forwards the results to newInstance, the
 * only caller of the repository constructor.
 */
package com.meldaro.payeasystore.data.repository;

import com.meldaro.payeasystore.data.datasource.store.StoreDataSource;
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreRepositoryImpl_Factory implements Factory<StoreRepositoryImpl> {
  private final Provider<StoreDataSource> storeDataSourceProvider;

  /**
   * Interface-typed, so the bound AccessTokenRepository implementation is what the store
   * repository receives.
   */
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  public StoreRepositoryImpl_Factory(Provider<StoreDataSource> storeDataSourceProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    this.storeDataSourceProvider = storeDataSourceProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
  }

  @Override
  public StoreRepositoryImpl get() {
    // Both providers are asked again on every call, and each call returns a new
    // StoreRepositoryImpl.
    return newInstance(storeDataSourceProvider.get(), accessTokenRepositoryProvider.get());
  }

  public static StoreRepositoryImpl_Factory create(Provider<StoreDataSource> storeDataSourceProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    return new StoreRepositoryImpl_Factory(storeDataSourceProvider, accessTokenRepositoryProvider);
  }

  public static StoreRepositoryImpl newInstance(StoreDataSource storeDataSource,
      AccessTokenRepository accessTokenRepository) {
    return new StoreRepositoryImpl(storeDataSource, accessTokenRepository);
  }
}
