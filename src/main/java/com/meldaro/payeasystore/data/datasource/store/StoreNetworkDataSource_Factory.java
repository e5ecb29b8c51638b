/*
 * Creates StoreNetworkDataSource objects. Each get() asks the stored StoreService provider for a
 * service and passes it to newInstance, which calls the constructor.
 */
package com.meldaro.payeasystore.data.datasource.store;

import com.meldaro.payeasystore.data.service.StoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreNetworkDataSource_Factory implements Factory<StoreNetworkDataSource> {
  private final Provider<StoreService> serviceProvider;

  public StoreNetworkDataSource_Factory(Provider<StoreService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public StoreNetworkDataSource get() {
    // Returns a distinct data source per call, because this class caches nothing.
    return newInstance(serviceProvider.get());
  }

  public static StoreNetworkDataSource_Factory create(Provider<StoreService> serviceProvider) {
    return new StoreNetworkDataSource_Factory(serviceProvider);
  }

  public static StoreNetworkDataSource newInstance(StoreService service) {
    return new StoreNetworkDataSource(service);
  }
}
