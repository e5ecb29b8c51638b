/*
 * Creates ProductNetworkDataSource objects by resolving a ProductService provider inside get() and
 * handing the result to newInstance.
 */
package com.meldaro.payeasystore.data.datasource.product;

import com.meldaro.payeasystore.data.service.ProductService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductNetworkDataSource_Factory implements Factory<ProductNetworkDataSource> {
  private final Provider<ProductService> serviceProvider;

  public ProductNetworkDataSource_Factory(Provider<ProductService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ProductNetworkDataSource get() {
    return newInstance(serviceProvider.get());
  }

  public static ProductNetworkDataSource_Factory create(Provider<ProductService> serviceProvider) {
    return new ProductNetworkDataSource_Factory(serviceProvider);
  }

  /**
   * Lets a caller that already holds a ProductService build the data source directly, with no
   * provider involved.
   */
  public static ProductNetworkDataSource newInstance(ProductService service) {
    return new ProductNetworkDataSource(service);
  }
}
