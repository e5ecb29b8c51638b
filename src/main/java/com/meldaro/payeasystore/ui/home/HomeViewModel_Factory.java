/*
 * Builds HomeViewModel instances from six repositories for dependency injection. Each field holds
 * a provider that is resolved only inside get(), so every get() call asks all six providers anew
 * and constructs a fresh view model through newInstance. create() is a static shortcut for the
 * constructor, while newInstance lets code that already holds the resolved repositories build the
 * view model without providers.
 */
package com.meldaro.payeasystore.ui.home;

import com.meldaro.payeasystore.domain.repository.AccessTokenRepository;
import com.meldaro.payeasystore.domain.repository.BannerRepository;
import com.meldaro.payeasystore.domain.repository.MemberRepository;
import com.meldaro.payeasystore.domain.repository.MenuRepository;
import com.meldaro.payeasystore.domain.repository.NotificationRepository;
import com.meldaro.payeasystore.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  // Providers stay unresolved here; nothing is fetched from any repository provider until get() is
  // called.
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<BannerRepository> bannerRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  public HomeViewModel_Factory(Provider<MemberRepository> memberRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Arguments follow the constructor order member, menu, product, banner, notification, access
    // token, so the access token comes last here, unlike the favorite factories where it leads.
    // All six types differ, so a misplaced argument is a compile error rather than a silent
    // mix-up.
    return newInstance(memberRepositoryProvider.get(), menuRepositoryProvider.get(), productRepositoryProvider.get(), bannerRepositoryProvider.get(), notificationRepositoryProvider.get(), accessTokenRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    return new HomeViewModel_Factory(memberRepositoryProvider, menuRepositoryProvider, productRepositoryProvider, bannerRepositoryProvider, notificationRepositoryProvider, accessTokenRepositoryProvider);
  }

  // Passes the six repositories straight to the HomeViewModel constructor without checks of its
  // own.
  public static HomeViewModel newInstance(MemberRepository memberRepository,
      MenuRepository menuRepository, ProductRepository productRepository,
      BannerRepository bannerRepository, NotificationRepository notificationRepository,
      AccessTokenRepository accessTokenRepository) {
    return new HomeViewModel(memberRepository, menuRepository, productRepository, bannerRepository, notificationRepository, accessTokenRepository);
  }
}
