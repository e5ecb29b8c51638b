/*
 * Dagger factory for ShoppingCartService. Every get() call obtains Retrofit from the stored
 * provider and hands it to provideShoppingCartService, which asks ServiceModule.INSTANCE for the
 * service. The static provide method also serves callers that already have a Retrofit and need no
 * factory.
 */
package com.meldaro.payeasystore.data.service.di;

import com.meldaro.payeasystore.data.service.ShoppingCartService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideShoppingCartServiceFactory implements Factory<ShoppingCartService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideShoppingCartServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShoppingCartService get() {
    return provideShoppingCartService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideShoppingCartServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideShoppingCartServiceFactory(retrofitProvider);
  }

  public static ShoppingCartService provideShoppingCartService(Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException, so
    // this method never returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideShoppingCartService(retrofit));
  }
}
