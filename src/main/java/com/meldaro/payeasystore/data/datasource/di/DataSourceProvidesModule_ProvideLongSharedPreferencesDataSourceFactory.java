/*
 * Provides the Long-typed GenericSharedPreferencesDataSource through Dagger by pulling a Context
 * from the stored provider and forwarding it to DataSourceProvidesModule.INSTANCE via the static
 * helper. The helper null-checks the module's answer, and since nothing is cached, each get()
 * creates the data source anew.
 */
package com.meldaro.payeasystore.data.datasource.di;

import android.content.Context;

import com.meldaro.payeasystore.data.datasource.sharedpreferences.GenericSharedPreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceProvidesModule_ProvideLongSharedPreferencesDataSourceFactory implements Factory<GenericSharedPreferencesDataSource<Long>> {
  private final Provider<Context> contextProvider;

  public DataSourceProvidesModule_ProvideLongSharedPreferencesDataSourceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GenericSharedPreferencesDataSource<Long> get() {
    return provideLongSharedPreferencesDataSource(contextProvider.get());
  }

  /**
   * Static entry point that wraps a Context provider; it does no work until get() is called.
   */
  public static DataSourceProvidesModule_ProvideLongSharedPreferencesDataSourceFactory create(
      Provider<Context> contextProvider) {
    return new DataSourceProvidesModule_ProvideLongSharedPreferencesDataSourceFactory(contextProvider);
  }

  public static GenericSharedPreferencesDataSource<Long> provideLongSharedPreferencesDataSource(
      Context context) {
    // checkNotNullFromProvides fails with NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidesModule.INSTANCE.provideLongSharedPreferencesDataSource(context));
  }
}
