/*
 * Builds BannerNetworkDataSource objects for Dagger by taking a BannerService from the stored
 * provider and wrapping it in a new data source on every get().
 */
package com.meldaro.payeasystore.data.datasource.banner;

import com.meldaro.payeasystore.data.service.BannerService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerNetworkDataSource_Factory implements Factory<BannerNetworkDataSource> {
  private final Provider<BannerService> serviceProvider;

  public BannerNetworkDataSource_Factory(Provider<BannerService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BannerNetworkDataSource get() {
    // The provider is asked again on each call, so whether the service is shared between data
    // sources depends on how that provider is scoped.
    return newInstance(serviceProvider.get());
  }

  public static BannerNetworkDataSource_Factory create(Provider<BannerService> serviceProvider) {
    return new BannerNetworkDataSource_Factory(serviceProvider);
  }

  public static BannerNetworkDataSource newInstance(BannerService service) {
    return new BannerNetworkDataSource(service);
  }
}
