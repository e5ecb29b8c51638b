/*
 * Dagger factory for AccessTokenService. get() takes a Retrofit from the stored provider on every
 * call and passes it to provideAccessTokenService, which forwards it to the ServiceModule
 * singleton. The static method can also be called directly when a Retrofit is already at hand.
 */
package com.meldaro.payeasystore.data.service.di;

import com.meldaro.payeasystore.data.service.AccessTokenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideAccessTokenServiceFactory implements Factory<AccessTokenService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideAccessTokenServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccessTokenService get() {
    return provideAccessTokenService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideAccessTokenServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideAccessTokenServiceFactory(retrofitProvider);
  }

  public static AccessTokenService provideAccessTokenService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
    // method never returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAccessTokenService(retrofit));
  }
}
