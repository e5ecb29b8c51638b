/*
 * Supplies the Integer-typed GenericSharedPreferencesDataSource to Dagger. get() resolves the
 * Context provider and routes the Context through provideIntSharedPreferencesDataSource, which
 * calls DataSourceProvidesModule.INSTANCE and rejects a null result. The factory stores only the
 * provider, so no data source is reused between calls.
 */
package com.meldaro.payeasystore.data.datasource.di;

import android.content.Context;

import com.meldaro.payeasystore.data.datasource.sharedpreferences.GenericSharedPreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceProvidesModule_ProvideIntSharedPreferencesDataSourceFactory implements Factory<GenericSharedPreferencesDataSource<Integer>> {
  /**
   * Kept as a provider rather than a Context so the value is looked up lazily on every get().
   */
  private final Provider<Context> contextProvider;

  public DataSourceProvidesModule_ProvideIntSharedPreferencesDataSourceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GenericSharedPreferencesDataSource<Integer> get() {
    return provideIntSharedPreferencesDataSource(contextProvider.get());
  }

  public static DataSourceProvidesModule_ProvideIntSharedPreferencesDataSourceFactory create(
      Provider<Context> contextProvider) {
    return new DataSourceProvidesModule_ProvideIntSharedPreferencesDataSourceFactory(contextProvider);
  }

  public static GenericSharedPreferencesDataSource<Integer> provideIntSharedPreferencesDataSource(
      Context context) {
    // Throws NullPointerException if the module returns null, so a provider misconfiguration fails
    // at injection time.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidesModule.INSTANCE.provideIntSharedPreferencesDataSource(context));
  }
}
