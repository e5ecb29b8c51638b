/*
 * Hands out the Float-typed GenericSharedPreferencesDataSource on Dagger's behalf: a Context is
 * drawn from the stored provider, then the static helper forwards it to the shared module INSTANCE
 * and checks the result. Each get() repeats the whole path, keeping no instance between calls.
 */
package com.meldaro.payeasystore.data.datasource.di;

import android.content.Context;

import com.meldaro.payeasystore.data.datasource.sharedpreferences.GenericSharedPreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceProvidesModule_ProvideFloatSharedPreferencesDataSourceFactory implements Factory<GenericSharedPreferencesDataSource<Float>> {
  private final Provider<Context> contextProvider;

  public DataSourceProvidesModule_ProvideFloatSharedPreferencesDataSourceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GenericSharedPreferencesDataSource<Float> get() {
    // The Context is fetched at call time rather than at construction, so the factory can be built
    // before any Context exists.
    return provideFloatSharedPreferencesDataSource(contextProvider.get());
  }

  public static DataSourceProvidesModule_ProvideFloatSharedPreferencesDataSourceFactory create(
      Provider<Context> contextProvider) {
    return new DataSourceProvidesModule_ProvideFloatSharedPreferencesDataSourceFactory(contextProvider);
  }

  public static GenericSharedPreferencesDataSource<Float> provideFloatSharedPreferencesDataSource(
      Context context) {
    // A null return from the module is turned into a NullPointerException here instead of reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidesModule.INSTANCE.provideFloatSharedPreferencesDataSource(context));
  }
}
