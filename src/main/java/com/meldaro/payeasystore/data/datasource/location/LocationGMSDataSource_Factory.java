/*
 * Builds LocationGMSDataSource objects for Dagger around a FusedLocationProviderClient from Google
 * Play services location. get() resolves the client from its provider and forwards it to
 * newInstance, which calls the constructor. The factory keeps only the provider, so each get()
 * produces a new data source, possibly sharing one client depending on the provider.
 */
package com.meldaro.payeasystore.data.datasource.location;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationGMSDataSource_Factory implements Factory<LocationGMSDataSource> {
  /**
   * Resolved lazily so the location client is not requested until a data source is actually
   * needed.
   */
  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  public LocationGMSDataSource_Factory(
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
  }

  @Override
  public LocationGMSDataSource get() {
    return newInstance(fusedLocationProviderClientProvider.get());
  }

  public static LocationGMSDataSource_Factory create(
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    return new LocationGMSDataSource_Factory(fusedLocationProviderClientProvider);
  }

  public static LocationGMSDataSource newInstance(
      FusedLocationProviderClient fusedLocationProviderClient) {
    // Plain constructor call, letting callers bypass the provider when they already own a client.
    return new LocationGMSDataSource(fusedLocationProviderClient);
  }
}
