/*
 * Creates LocationRepositoryImpl objects from one LocationDataSource. The provider is stored at
 * construction and resolved in get(), and the result goes through newInstance to the repository
 * constructor.
 */
package com.meldaro.payeasystore.data.repository;

import com.meldaro.payeasystore.data.datasource.location.LocationDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationRepositoryImpl_Factory implements Factory<LocationRepositoryImpl> {
  /**
   * Declared with the LocationDataSource interface, so the implementation passed in is decided by
   * whatever binding supplies this provider.
   */
  private final Provider<LocationDataSource> locationGMSDataSourceProvider;

  public LocationRepositoryImpl_Factory(
      Provider<LocationDataSource> locationGMSDataSourceProvider) {
    this.locationGMSDataSourceProvider = locationGMSDataSourceProvider;
  }

  @Override
  public LocationRepositoryImpl get() {
    return newInstance(locationGMSDataSourceProvider.get());
  }

  public static LocationRepositoryImpl_Factory create(
      Provider<LocationDataSource> locationGMSDataSourceProvider) {
    return new LocationRepositoryImpl_Factory(locationGMSDataSourceProvider);
  }

  public static LocationRepositoryImpl newInstance(
      LocationDataSource locationGMSDataSource) {
    return new LocationRepositoryImpl(locationGMSDataSource);
  }
}
