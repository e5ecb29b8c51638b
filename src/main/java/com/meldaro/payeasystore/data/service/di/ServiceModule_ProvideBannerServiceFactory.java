/*
 * Supplies BannerService to Dagger by taking the Retrofit from retrofitProvider on each get() call
 * and handing it to the static provideBannerService, which forwards to ServiceModule.INSTANCE.
 * create only wraps the provider in a new factory.
 */
package com.meldaro.payeasystore.data.service.di;

import com.meldaro.payeasystore.data.service.BannerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideBannerServiceFactory implements Factory<BannerService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideBannerServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BannerService get() {
    return provideBannerService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideBannerServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideBannerServiceFactory(retrofitProvider);
  }

  public static BannerService provideBannerService(Retrofit retrofit) {
    // If the module method returns null, the call stops here with a NullPointerException instead
    // of passing the null on.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideBannerService(retrofit));
  }
}
