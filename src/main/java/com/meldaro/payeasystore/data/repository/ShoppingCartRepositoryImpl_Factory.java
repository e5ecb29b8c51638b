/*
 * Supplies ShoppingCartRepositoryImpl objects backed by a single ShoppingCartDataSource. get()
 * resolves the provider and passes the source through newInstance to the constructor. No token
 * repository is required here.
 */
package com.meldaro.payeasystore.data.repository;

import com.meldaro.payeasystore.data.datasource.shoppingcart.ShoppingCartDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCartRepositoryImpl_Factory implements Factory<ShoppingCartRepositoryImpl> {
  private final Provider<ShoppingCartDataSource> shoppingCartNetworkDataSourceProvider;

  public ShoppingCartRepositoryImpl_Factory(
      Provider<ShoppingCartDataSource> shoppingCartNetworkDataSourceProvider) {
    this.shoppingCartNetworkDataSourceProvider = shoppingCartNetworkDataSourceProvider;
  }

  @Override
  public ShoppingCartRepositoryImpl get() {
    // A new repository is returned per call, because this factory keeps no reference to earlier
    // instances.
    return newInstance(shoppingCartNetworkDataSourceProvider.get());
  }

  public static ShoppingCartRepositoryImpl_Factory create(
      Provider<ShoppingCartDataSource> shoppingCartNetworkDataSourceProvider) {
    return new ShoppingCartRepositoryImpl_Factory(shoppingCartNetworkDataSourceProvider);
  }

  public static ShoppingCartRepositoryImpl newInstance(
      ShoppingCartDataSource shoppingCartNetworkDataSource) {
    return new ShoppingCartRepositoryImpl(shoppingCartNetworkDataSource);
  }
}
