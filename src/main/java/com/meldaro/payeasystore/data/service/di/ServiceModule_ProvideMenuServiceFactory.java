/*
 * Dagger factory for MenuService. get() reads Retrofit from the held provider each time it is
 * called and passes it to provideMenuService, which delegates to ServiceModule.INSTANCE. The
 * static method can be used directly with an existing Retrofit.
 */
package com.meldaro.payeasystore.data.service.di;

import com.meldaro.payeasystore.data.service.MenuService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideMenuServiceFactory implements Factory<MenuService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideMenuServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MenuService get() {
    return provideMenuService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideMenuServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideMenuServiceFactory(retrofitProvider);
  }

  public static MenuService provideMenuService(Retrofit retrofit) {
    // checkNotNullFromProvides makes a null module result fail immediately with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideMenuService(retrofit));
  }
}
