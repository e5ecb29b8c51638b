/*
 * Builds ProductRepositoryImpl from a ProductDataSource and an AccessTokenRepository. The
 * constructor and create only store providers, and get() resolves both and hands them to
 * newInstance, the single place the repository constructor is called.
 */
package com.meldaro.payeasystore.data.repository;

import com.meldaro.payeasystore.data.datasource.product.ProductDataSource;
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductRepositoryImpl_Factory implements Factory<ProductRepositoryImpl> {
  private final Provider<ProductDataSource> productNetworkDataSourceProvider;

  /**
   * The same interface type as in the other token-dependent repository factories, so all of them
   * draw on one binding.
   */
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  public ProductRepositoryImpl_Factory(
      Provider<ProductDataSource> productNetworkDataSourceProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    this.productNetworkDataSourceProvider = productNetworkDataSourceProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
  }

  @Override
  public ProductRepositoryImpl get() {
    // Left-to-right evaluation resolves the product source before the token repository. If the
    // first provider throws, the second is never asked.
    return newInstance(productNetworkDataSourceProvider.get(), accessTokenRepositoryProvider.get());
  }

  public static ProductRepositoryImpl_Factory create(
      Provider<ProductDataSource> productNetworkDataSourceProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    return new ProductRepositoryImpl_Factory(productNetworkDataSourceProvider, accessTokenRepositoryProvider);
  }

  /**
   * Lets callers with ready dependencies construct the repository directly, with no providers
   * involved.
   */
  public static ProductRepositoryImpl newInstance(ProductDataSource productNetworkDataSource,
      AccessTokenRepository accessTokenRepository) {
    return new ProductRepositoryImpl(productNetworkDataSource, accessTokenRepository);
  }
}
