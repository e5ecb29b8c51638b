/*
 * Makes MenuNetworkDataSource objects for Dagger: get() asks the provider for a MenuService and
 * newInstance wraps it in a new data source.
 */
package com.meldaro.payeasystore.data.datasource.menu;

import com.meldaro.payeasystore.data.service.MenuService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuNetworkDataSource_Factory implements Factory<MenuNetworkDataSource> {
  private final Provider<MenuService> serviceProvider;

  public MenuNetworkDataSource_Factory(Provider<MenuService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MenuNetworkDataSource get() {
    // No instance is retained, so repeated calls return distinct data sources.
    return newInstance(serviceProvider.get());
  }

  public static MenuNetworkDataSource_Factory create(Provider<MenuService> serviceProvider) {
    return new MenuNetworkDataSource_Factory(serviceProvider);
  }

  /**
   * Direct construction path for code that already holds a MenuService.
   */
  public static MenuNetworkDataSource newInstance(MenuService service) {
    return new MenuNetworkDataSource(service);
  }
}
