/*
 * Produces MenuRepositoryImpl objects from a MenuDataSource and an AccessTokenRepository. create
 * and the constructor only capture providers. get() resolves the menu source, then the token
 * repository, and newInstance builds the repository.
 */
package com.meldaro.payeasystore.data.repository;

import com.meldaro.payeasystore.data.datasource.menu.MenuDataSource;
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuRepositoryImpl_Factory implements Factory<MenuRepositoryImpl> {
  private final Provider<MenuDataSource> menuDataSourceProvider;

  /**
   * Typed by interface, so the repository receives whatever AccessTokenRepository implementation
   * is bound.
   */
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  public MenuRepositoryImpl_Factory(Provider<MenuDataSource> menuDataSourceProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    this.menuDataSourceProvider = menuDataSourceProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
  }

  @Override
  public MenuRepositoryImpl get() {
    // A fresh repository is built per call, and both providers are asked again each time.
    return newInstance(menuDataSourceProvider.get(), accessTokenRepositoryProvider.get());
  }

  public static MenuRepositoryImpl_Factory create(
      Provider<MenuDataSource> menuDataSourceProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    return new MenuRepositoryImpl_Factory(menuDataSourceProvider, accessTokenRepositoryProvider);
  }

  public static MenuRepositoryImpl newInstance(MenuDataSource menuDataSource,
      AccessTokenRepository accessTokenRepository) {
    return new MenuRepositoryImpl(menuDataSource, accessTokenRepository);
  }
}
