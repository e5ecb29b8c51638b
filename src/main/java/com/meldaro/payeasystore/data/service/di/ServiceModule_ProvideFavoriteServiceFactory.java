/*
 * Dagger factory for FavoriteService. Every get() call fetches Retrofit from the stored provider
 * and routes it through provideFavoriteService to ServiceModule.INSTANCE. The static provide
 * method works without a factory instance when the caller already holds a Retrofit.
 */
package com.meldaro.payeasystore.data.service.di;

import com.meldaro.payeasystore.data.service.FavoriteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideFavoriteServiceFactory implements Factory<FavoriteService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideFavoriteServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FavoriteService get() {
    return provideFavoriteService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideFavoriteServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideFavoriteServiceFactory(retrofitProvider);
  }

  public static FavoriteService provideFavoriteService(Retrofit retrofit) {
    // The module's result is checked here, and a null becomes a NullPointerException rather than a
    // return value.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideFavoriteService(retrofit));
  }
}
