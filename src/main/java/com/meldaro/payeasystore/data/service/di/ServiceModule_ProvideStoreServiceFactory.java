/*
 * Dagger factory for StoreService. get() takes a Retrofit from the stored provider on every call and
 * passes it to provideStoreService, which asks the ServiceModule singleton for the service and refuses a
 * null result. The static method can also be called directly when a Retrofit is already at hand.
 */
package com.meldaro.payeasystore.data.service.di;

import com.meldaro.payeasystore.data.service.StoreService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideStoreServiceFactory implements Factory<StoreService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideStoreServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StoreService get() {
    return provideStoreService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideStoreServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideStoreServiceFactory(retrofitProvider);
  }

  public static StoreService provideStoreService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideStoreService(retrofit));
  }
}
