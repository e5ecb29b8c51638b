/*
 * Builds TravelNetworkDataSource objects. The TravelService provider is kept unresolved until
 * get(), which fetches a service and routes it through newInstance to the constructor.
 */
package com.meldaro.payeasystore.data.datasource.travel;

import com.meldaro.payeasystore.data.service.TravelService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TravelNetworkDataSource_Factory implements Factory<TravelNetworkDataSource> {
  private final Provider<TravelService> serviceProvider;

  public TravelNetworkDataSource_Factory(Provider<TravelService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TravelNetworkDataSource get() {
    return newInstance(serviceProvider.get());
  }

  /**
   * Stores the provider without calling it, so creating the factory has no side effect on the
   * service.
   */
  public static TravelNetworkDataSource_Factory create(Provider<TravelService> serviceProvider) {
    return new TravelNetworkDataSource_Factory(serviceProvider);
  }

  public static TravelNetworkDataSource newInstance(TravelService service) {
    return new TravelNetworkDataSource(service);
  }
}
