/*
 * Produces OtherService for Dagger. get() takes the current Retrofit from retrofitProvider and
 * forwards it through the static provideOtherService to the ServiceModule singleton. create builds
 * a new factory around the supplied provider and does nothing else.
 */
package com.meldaro.payeasystore.data.service.di;

import com.meldaro.payeasystore.data.service.OtherService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideOtherServiceFactory implements Factory<OtherService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideOtherServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OtherService get() {
    return provideOtherService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideOtherServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideOtherServiceFactory(retrofitProvider);
  }

  public static OtherService provideOtherService(Retrofit retrofit) {
    // The module result is null-checked here, so a null from ServiceModule becomes a
    // NullPointerException instead of a returned value.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideOtherService(retrofit));
  }
}
