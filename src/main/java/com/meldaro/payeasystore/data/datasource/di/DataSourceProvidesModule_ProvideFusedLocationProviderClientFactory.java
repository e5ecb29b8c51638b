/*
 * Gives Dagger the FusedLocationProviderClient. get() takes a Context from its provider and hands
 * it to the static helper, which calls DataSourceProvidesModule.INSTANCE and refuses a null result.
 * The component passes the application context, so the client is not tied to any screen.
 */
package com.meldaro.payeasystore.data.datasource.di;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceProvidesModule_ProvideFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final Provider<Context> contextProvider;

  public DataSourceProvidesModule_ProvideFusedLocationProviderClientFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideFusedLocationProviderClient(contextProvider.get());
  }

  public static DataSourceProvidesModule_ProvideFusedLocationProviderClientFactory create(
      Provider<Context> contextProvider) {
    return new DataSourceProvidesModule_ProvideFusedLocationProviderClientFactory(contextProvider);
  }

  public static FusedLocationProviderClient provideFusedLocationProviderClient(Context context) {
    return Preconditions.checkNotNullFromProvides(DataSourceProvidesModule.INSTANCE.provideFusedLocationProviderClient(context));
  }
}
