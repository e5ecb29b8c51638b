/*
 * Produces EncryptedSharedPreferencesDataSource objects for any element type T. The only
 * dependency is an Android Context, which is fetched from its provider on each get() and passed to
 * newInstance.
 */
package com.meldaro.payeasystore.data.datasource.sharedpreferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptedSharedPreferencesDataSource_Factory<T> implements Factory<EncryptedSharedPreferencesDataSource<T>> {
  private final Provider<Context> contextProvider;

  public EncryptedSharedPreferencesDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EncryptedSharedPreferencesDataSource<T> get() {
    return newInstance(contextProvider.get());
  }

  /**
   * The caller chooses T at creation. The Context provider carries no type information, so one
   * Context provider can back factories for several different T.
   */
  public static <T> EncryptedSharedPreferencesDataSource_Factory<T> create(
      Provider<Context> contextProvider) {
    return new EncryptedSharedPreferencesDataSource_Factory<T>(contextProvider);
  }

  public static <T> EncryptedSharedPreferencesDataSource<T> newInstance(Context context) {
    return new EncryptedSharedPreferencesDataSource<T>(context);
  }
}
