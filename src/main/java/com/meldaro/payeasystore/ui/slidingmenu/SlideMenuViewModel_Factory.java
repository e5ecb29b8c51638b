/*
 * Creates SlideMenuViewModel instances for Dagger from banner, menu and access-token repositories
 * held behind providers. create stores the providers. get resolves all three on every call and
 * delegates to newInstance, which alone invokes the constructor.
 */
package com.meldaro.payeasystore.ui.slidingmenu;

import com.meldaro.payeasystore.domain.repository.AccessTokenRepository;
import com.meldaro.payeasystore.domain.repository.BannerRepository;
import com.meldaro.payeasystore.domain.repository.MenuRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SlideMenuViewModel_Factory implements Factory<SlideMenuViewModel> {
  /**
   * Only providers are kept here. Each get resolves them again, and whether the repositories are
   * shared depends on each binding's scope.
   */
  private final Provider<BannerRepository> bannerRepositoryProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  public SlideMenuViewModel_Factory(Provider<BannerRepository> bannerRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
  }

  /**
   * Yields a new ViewModel on each call; the arguments are evaluated left to right, so banner,
   * menu, then access token are resolved.
   */
  @Override
  public SlideMenuViewModel get() {
    return newInstance(bannerRepositoryProvider.get(), menuRepositoryProvider.get(), accessTokenRepositoryProvider.get());
  }

  public static SlideMenuViewModel_Factory create(
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    return new SlideMenuViewModel_Factory(bannerRepositoryProvider, menuRepositoryProvider, accessTokenRepositoryProvider);
  }

  /**
   * Builds the ViewModel from repositories that are already resolved, with no providers; get
   * delegates here too.
   */
  public static SlideMenuViewModel newInstance(BannerRepository bannerRepository,
      MenuRepository menuRepository, AccessTokenRepository accessTokenRepository) {
    return new SlideMenuViewModel(bannerRepository, menuRepository, accessTokenRepository);
  }
}
