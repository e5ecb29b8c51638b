/*
 * Supplies AppNetworkDataSource objects to Dagger: get() asks the injected provider for an
 * AppService and passes it to newInstance, which calls the constructor. Nothing is cached here, so
 * each get() yields a new data source.
 */
package com.meldaro.payeasystore.data.datasource.app;

import com.meldaro.payeasystore.data.service.AppService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppNetworkDataSource_Factory implements Factory<AppNetworkDataSource> {
  private final Provider<AppService> serviceProvider;

  public AppNetworkDataSource_Factory(Provider<AppService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AppNetworkDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static AppNetworkDataSource_Factory create(Provider<AppService> serviceProvider) {
    return new AppNetworkDataSource_Factory(serviceProvider);
  }

  /**
   * Lets callers that already hold an AppService build the data source without going through a
   * provider.
   */
  public static AppNetworkDataSource newInstance(AppService service) {
    return new AppNetworkDataSource(service);
  }
}
