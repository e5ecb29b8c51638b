/*
 * Dagger factory that builds a TravelRepositoryImpl from a TravelDataSource and an
 * AccessTokenRepository. get() asks both stored providers for a value on every call and hands them
 * to newInstance, so each get() constructs a separate repository unless something outside this
 * class caches it. create only wraps the two providers, and newInstance is the direct path for
 * callers that already hold both dependencies.
 */
package com.meldaro.payeasystore.data.repository;

import com.meldaro.payeasystore.data.datasource.travel.TravelDataSource;
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TravelRepositoryImpl_Factory implements Factory<TravelRepositoryImpl> {
  private final Provider<TravelDataSource> travelDataSourceProvider;

  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  public TravelRepositoryImpl_Factory(Provider<TravelDataSource> travelDataSourceProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    this.travelDataSourceProvider = travelDataSourceProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
  }

  @Override
  public TravelRepositoryImpl get() {
    // The data source comes first and the token repository second, matching the constructor's
    // parameter order.
    return newInstance(travelDataSourceProvider.get(), accessTokenRepositoryProvider.get());
  }

  public static TravelRepositoryImpl_Factory create(
      Provider<TravelDataSource> travelDataSourceProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    return new TravelRepositoryImpl_Factory(travelDataSourceProvider, accessTokenRepositoryProvider);
  }

  public static TravelRepositoryImpl newInstance(TravelDataSource travelDataSource,
      AccessTokenRepository accessTokenRepository) {
    return new TravelRepositoryImpl(travelDataSource, accessTokenRepository);
  }
}
