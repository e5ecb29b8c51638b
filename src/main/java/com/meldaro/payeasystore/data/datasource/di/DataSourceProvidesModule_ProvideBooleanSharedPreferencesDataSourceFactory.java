/*
 * Exposes the Boolean-typed GenericSharedPreferencesDataSource to Dagger by delegating to
 * DataSourceProvidesModule.INSTANCE. get() obtains a Context from its provider and passes it
 * through the static helper, which callers that already hold a Context can also use directly. No
 * result is kept, so every get() asks the module again.
 */
package com.meldaro.payeasystore.data.datasource.di;

import android.content.Context;

import com.meldaro.payeasystore.data.datasource.sharedpreferences.GenericSharedPreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceProvidesModule_ProvideBooleanSharedPreferencesDataSourceFactory implements Factory<GenericSharedPreferencesDataSource<Boolean>> {
  private final Provider<Context> contextProvider;

  public DataSourceProvidesModule_ProvideBooleanSharedPreferencesDataSourceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GenericSharedPreferencesDataSource<Boolean> get() {
    return provideBooleanSharedPreferencesDataSource(contextProvider.get());
  }

  public static DataSourceProvidesModule_ProvideBooleanSharedPreferencesDataSourceFactory create(
      Provider<Context> contextProvider) {
    return new DataSourceProvidesModule_ProvideBooleanSharedPreferencesDataSourceFactory(contextProvider);
  }

  public static GenericSharedPreferencesDataSource<Boolean> provideBooleanSharedPreferencesDataSource(
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null data source.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidesModule.INSTANCE.provideBooleanSharedPreferencesDataSource(context));
  }
}
