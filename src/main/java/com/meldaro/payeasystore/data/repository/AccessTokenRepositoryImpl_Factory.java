/*
 * Assembles AccessTokenRepositoryImpl from three collaborators: an AccessTokenDataSource, a
 * GenericSharedPreferencesDataSource holding String values, and a Gson instance. The constructor
 * and create only store the providers. get() resolves all three and passes them to newInstance,
 * the sole caller of the repository constructor. Nothing is cached, so every get() produces a
 * separate repository.
 */
package com.meldaro.payeasystore.data.repository;

import com.meldaro.payeasystore.data.datasource.accesstoken.AccessTokenDataSource;
import com.meldaro.payeasystore.data.datasource.sharedpreferences.GenericSharedPreferencesDataSource;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessTokenRepositoryImpl_Factory implements Factory<AccessTokenRepositoryImpl> {
  private final Provider<AccessTokenDataSource> accessTokenNetworkDataSourceProvider;

  /**
   * Typed as the String-valued generic preferences source, so whatever is bound for
   * GenericSharedPreferencesDataSource<String> is what the repository receives.
   */
  private final Provider<GenericSharedPreferencesDataSource<String>> encryptedSharedPreferencesDataSourceProvider;

  private final Provider<Gson> gsonProvider;

  public AccessTokenRepositoryImpl_Factory(
      Provider<AccessTokenDataSource> accessTokenNetworkDataSourceProvider,
      Provider<GenericSharedPreferencesDataSource<String>> encryptedSharedPreferencesDataSourceProvider,
      Provider<Gson> gsonProvider) {
    this.accessTokenNetworkDataSourceProvider = accessTokenNetworkDataSourceProvider;
    this.encryptedSharedPreferencesDataSourceProvider = encryptedSharedPreferencesDataSourceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AccessTokenRepositoryImpl get() {
    // Java evaluates arguments left to right, so the data source provider is resolved first, then
    // the preferences provider, then Gson. An exception from an earlier provider stops the later
    // ones from being asked.
    return newInstance(accessTokenNetworkDataSourceProvider.get(), encryptedSharedPreferencesDataSourceProvider.get(), gsonProvider.get());
  }

  public static AccessTokenRepositoryImpl_Factory create(
      Provider<AccessTokenDataSource> accessTokenNetworkDataSourceProvider,
      Provider<GenericSharedPreferencesDataSource<String>> encryptedSharedPreferencesDataSourceProvider,
      Provider<Gson> gsonProvider) {
    return new AccessTokenRepositoryImpl_Factory(accessTokenNetworkDataSourceProvider, encryptedSharedPreferencesDataSourceProvider, gsonProvider);
  }

  /**
   * The parameter order must match the repository constructor, and get() relies on it when
   * forwarding the resolved values.
   */
  public static AccessTokenRepositoryImpl newInstance(
      AccessTokenDataSource accessTokenNetworkDataSource,
      GenericSharedPreferencesDataSource<String> encryptedSharedPreferencesDataSource,
      Gson gson) {
    return new AccessTokenRepositoryImpl(accessTokenNetworkDataSource, encryptedSharedPreferencesDataSource, gson);
  }
}
