/*
 * Builds OtherNetworkDataSource instances from an OtherService provider. get() resolves the
 * provider and delegates to newInstance, so the construction logic lives in a single method.
 */
package com.meldaro.payeasystore.data.datasource.other;

import com.meldaro.payeasystore.data.service.OtherService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherNetworkDataSource_Factory implements Factory<OtherNetworkDataSource> {
  private final Provider<OtherService> serviceProvider;

  public OtherNetworkDataSource_Factory(Provider<OtherService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OtherNetworkDataSource get() {
    // Every call yields a new data source, because no instance is cached in this class.
    return newInstance(serviceProvider.get());
  }

  public static OtherNetworkDataSource_Factory create(Provider<OtherService> serviceProvider) {
    return new OtherNetworkDataSource_Factory(serviceProvider);
  }

  public static OtherNetworkDataSource newInstance(OtherService service) {
    return new OtherNetworkDataSource(service);
  }
}
