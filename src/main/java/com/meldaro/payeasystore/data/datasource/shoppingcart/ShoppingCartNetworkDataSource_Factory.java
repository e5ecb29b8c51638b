/*
 * Supplies ShoppingCartNetworkDataSource objects. The factory stores a ShoppingCartService
 * provider, and get() resolves it and then calls newInstance, the only place the constructor runs.
 */
package com.meldaro.payeasystore.data.datasource.shoppingcart;

import com.meldaro.payeasystore.data.service.ShoppingCartService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCartNetworkDataSource_Factory implements Factory<ShoppingCartNetworkDataSource> {
  private final Provider<ShoppingCartService> serviceProvider;

  public ShoppingCartNetworkDataSource_Factory(Provider<ShoppingCartService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ShoppingCartNetworkDataSource get() {
    // A new data source is built on each call; nothing here keeps the previous one.
    return newInstance(serviceProvider.get());
  }

  /**
   * Only wraps the provider, so no service is requested until get() is called.
   */
  public static ShoppingCartNetworkDataSource_Factory create(
      Provider<ShoppingCartService> serviceProvider) {
    return new ShoppingCartNetworkDataSource_Factory(serviceProvider);
  }

  public static ShoppingCartNetworkDataSource newInstance(ShoppingCartService service) {
    return new ShoppingCartNetworkDataSource(service);
  }
}
