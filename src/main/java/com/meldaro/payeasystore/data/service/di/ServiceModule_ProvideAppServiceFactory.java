/*
 * Dagger factory for AppService. get() takes a Retrofit from the stored provider on every call and
 * passes it to provideAppService, which asks the ServiceModule singleton for the service and refuses a
 * null result. The static method can also be called directly when a Retrofit is already at hand.
 */
package com.meldaro.payeasystore.data.service.di;

import com.meldaro.payeasystore.data.service.AppService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideAppServiceFactory implements Factory<AppService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideAppServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppService get() {
    return provideAppService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideAppServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideAppServiceFactory(retrofitProvider);
  }

  public static AppService provideAppService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAppService(retrofit));
  }
}
