/*
 * Dagger factory for ProductService. get() takes a Retrofit from the stored provider on every call and
 * passes it to provideProductService, which asks the ServiceModule singleton for the service and refuses a
 * null result. The static method can also be called directly when a Retrofit is already at hand.
 */
package com.meldaro.payeasystore.data.service.di;

import com.meldaro.payeasystore.data.service.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideProductServiceFactory implements Factory<ProductService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideProductServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductService get() {
    return provideProductService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideProductServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideProductServiceFactory(retrofitProvider);
  }

  public static ProductService provideProductService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideProductService(retrofit));
  }
}
