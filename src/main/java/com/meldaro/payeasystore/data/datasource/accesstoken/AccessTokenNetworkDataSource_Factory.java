/*
 * Supplies AccessTokenNetworkDataSource instances for Dagger. get() builds a new data source
 * around the service from serviceProvider on every call, and create and newInstance let callers
 * build the factory or the data source directly.
 */
package com.meldaro.payeasystore.data.datasource.accesstoken;

import com.meldaro.payeasystore.data.service.AccessTokenService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessTokenNetworkDataSource_Factory implements Factory<AccessTokenNetworkDataSource> {
  private final Provider<AccessTokenService> serviceProvider;

  public AccessTokenNetworkDataSource_Factory(Provider<AccessTokenService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AccessTokenNetworkDataSource get() {
    // A new instance is made each time, with the service fetched from the provider at that moment.
    return newInstance(serviceProvider.get());
  }

  public static AccessTokenNetworkDataSource_Factory create(
      Provider<AccessTokenService> serviceProvider) {
    return new AccessTokenNetworkDataSource_Factory(serviceProvider);
  }

  public static AccessTokenNetworkDataSource newInstance(AccessTokenService service) {
    return new AccessTokenNetworkDataSource(service);
  }
}
