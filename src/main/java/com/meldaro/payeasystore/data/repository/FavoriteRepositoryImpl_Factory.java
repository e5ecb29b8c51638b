/*
 * Supplies FavoriteRepositoryImpl objects backed by a single FavoriteDataSource. get() resolves
 * that provider and hands the source to newInstance, which calls the constructor. A new repository
 * is built on each call.
 */
package com.meldaro.payeasystore.data.repository;

import com.meldaro.payeasystore.data.datasource.favorite.FavoriteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteRepositoryImpl_Factory implements Factory<FavoriteRepositoryImpl> {
  private final Provider<FavoriteDataSource> favoriteNetworkDataSourceProvider;

  public FavoriteRepositoryImpl_Factory(
      Provider<FavoriteDataSource> favoriteNetworkDataSourceProvider) {
    this.favoriteNetworkDataSourceProvider = favoriteNetworkDataSourceProvider;
  }

  @Override
  public FavoriteRepositoryImpl get() {
    return newInstance(favoriteNetworkDataSourceProvider.get());
  }

  public static FavoriteRepositoryImpl_Factory create(
      Provider<FavoriteDataSource> favoriteNetworkDataSourceProvider) {
    return new FavoriteRepositoryImpl_Factory(favoriteNetworkDataSourceProvider);
  }

  /**
   * Takes the data source by its interface type, so any FavoriteDataSource implementation can be
   * supplied directly.
   */
  public static FavoriteRepositoryImpl newInstance(
      FavoriteDataSource favoriteNetworkDataSource) {
    return new FavoriteRepositoryImpl(favoriteNetworkDataSource);
  }
}
