/*
 * Creates FavoriteNetworkDataSource objects for Dagger. get() pulls a FavoriteService from the
 * injected provider and passes it to newInstance, which invokes the constructor; since only the
 * provider is stored, every call yields a fresh data source.
 */
package com.meldaro.payeasystore.data.datasource.favorite;

import com.meldaro.payeasystore.data.service.FavoriteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteNetworkDataSource_Factory implements Factory<FavoriteNetworkDataSource> {
  private final Provider<FavoriteService> serviceProvider;

  public FavoriteNetworkDataSource_Factory(Provider<FavoriteService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FavoriteNetworkDataSource get() {
    // The service is resolved on each call, so its sharing follows the provider's scope.
    return newInstance(serviceProvider.get());
  }

  public static FavoriteNetworkDataSource_Factory create(
      Provider<FavoriteService> serviceProvider) {
    return new FavoriteNetworkDataSource_Factory(serviceProvider);
  }

  /**
   * Usable directly when a FavoriteService is already at hand.
   */
  public static FavoriteNetworkDataSource newInstance(FavoriteService service) {
    return new FavoriteNetworkDataSource(service);
  }
}
