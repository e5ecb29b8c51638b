/*
 * Builds AppRepositoryImpl by combining an AppDataSource with an AccessTokenRepository. Both
 * providers are held untouched until get(), which resolves them in that order and forwards the
 * results to newInstance, where the constructor is called.
 */
package com.meldaro.payeasystore.data.repository;

import com.meldaro.payeasystore.data.datasource.app.AppDataSource;
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRepositoryImpl_Factory implements Factory<AppRepositoryImpl> {
  private final Provider<AppDataSource> appDataSourceProvider;

  /**
   * Typed as the AccessTokenRepository interface rather than an implementation, so whichever
   * binding exists for that interface is injected.
   */
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  public AppRepositoryImpl_Factory(Provider<AppDataSource> appDataSourceProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
  }

  @Override
  public AppRepositoryImpl get() {
    // Returns a fresh repository on every call.
    return newInstance(appDataSourceProvider.get(), accessTokenRepositoryProvider.get());
  }

  public static AppRepositoryImpl_Factory create(Provider<AppDataSource> appDataSourceProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    return new AppRepositoryImpl_Factory(appDataSourceProvider, accessTokenRepositoryProvider);
  }

  public static AppRepositoryImpl newInstance(AppDataSource appDataSource,
      AccessTokenRepository accessTokenRepository) {
    return new AppRepositoryImpl(appDataSource, accessTokenRepository);
  }
}
