/*
 * Supplies TravelService to Dagger. get() pulls Retrofit from retrofitProvider on every call and
 * passes it to the static provideTravelService, which forwards to the ServiceModule singleton.
 * create only wraps the given provider in a new factory.
 */
package com.meldaro.payeasystore.data.service.di;

import com.meldaro.payeasystore.data.service.TravelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideTravelServiceFactory implements Factory<TravelService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideTravelServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TravelService get() {
    return provideTravelService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideTravelServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideTravelServiceFactory(retrofitProvider);
  }

  public static TravelService provideTravelService(Retrofit retrofit) {
    // A null service from the module ends here as a NullPointerException rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideTravelService(retrofit));
  }
}
