/*
 * Gives Dagger the String-typed GenericSharedPreferencesDataSource. get() takes a Context from its
 * provider and hands it to the static helper, which calls DataSourceProvidesModule.INSTANCE and
 * refuses a null result. The helper is public so code holding a Context can obtain the same object
 * without this factory.
 */
package com.meldaro.payeasystore.data.datasource.di;

import android.content.Context;

import com.meldaro.payeasystore.data.datasource.sharedpreferences.GenericSharedPreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceProvidesModule_ProvideStringSharedPreferencesDataSourceFactory implements Factory<GenericSharedPreferencesDataSource<String>> {
  private final Provider<Context> contextProvider;

  public DataSourceProvidesModule_ProvideStringSharedPreferencesDataSourceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GenericSharedPreferencesDataSource<String> get() {
    // Repeats the full lookup on each call; the factory itself holds no data source.
    return provideStringSharedPreferencesDataSource(contextProvider.get());
  }

  public static DataSourceProvidesModule_ProvideStringSharedPreferencesDataSourceFactory create(
      Provider<Context> contextProvider) {
    return new DataSourceProvidesModule_ProvideStringSharedPreferencesDataSourceFactory(contextProvider);
  }

  public static GenericSharedPreferencesDataSource<String> provideStringSharedPreferencesDataSource(
      Context context) {
    // A null from the module method raises NullPointerException here rather than being injected
    // downstream.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidesModule.INSTANCE.provideStringSharedPreferencesDataSource(context));
  }
}
