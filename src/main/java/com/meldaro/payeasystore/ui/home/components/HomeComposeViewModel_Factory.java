/*
 * Builds HomeComposeViewModel instances for Dagger. The factory holds one Provider for each of the
 * eight repositories the view model needs, and each get() asks every provider for an instance and
 * passes them to newInstance, which calls the view model constructor. create() wraps a set of
 * providers into a factory. newInstance can be called directly when the repositories are already
 * at hand. The factory keeps no state beyond the providers, so every get() returns a new view
 * model, while whether repositories are shared depends on how their providers are scoped.
 */
package com.meldaro.payeasystore.ui.home.components;

import com.meldaro.payeasystore.domain.repository.AccessTokenRepository;
import com.meldaro.payeasystore.domain.repository.BannerRepository;
import com.meldaro.payeasystore.domain.repository.MemberRepository;
import com.meldaro.payeasystore.domain.repository.MenuRepository;
import com.meldaro.payeasystore.domain.repository.NotificationRepository;
import com.meldaro.payeasystore.domain.repository.OtherRepository;
import com.meldaro.payeasystore.domain.repository.ProductRepository;
import com.meldaro.payeasystore.domain.repository.TravelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the view model can be requested as a Provider; the provider
 * fields are final and fixed at construction.
 */
public final class HomeComposeViewModel_Factory implements Factory<HomeComposeViewModel> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<OtherRepository> otherRepositoryProvider;

  private final Provider<BannerRepository> bannerRepositoryProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<TravelRepository> travelRepositoryProvider;

  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so no repository is created until get()
   * runs.
   */
  public HomeComposeViewModel_Factory(Provider<MemberRepository> memberRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<OtherRepository> otherRepositoryProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TravelRepository> travelRepositoryProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.otherRepositoryProvider = otherRepositoryProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.travelRepositoryProvider = travelRepositoryProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
  }

  @Override
  public HomeComposeViewModel get() {
    // Resolves each provider once per call, in the constructor's parameter order: member,
    // notification, other, banner, menu, product, travel, then access token.
    return newInstance(memberRepositoryProvider.get(), notificationRepositoryProvider.get(), otherRepositoryProvider.get(), bannerRepositoryProvider.get(), menuRepositoryProvider.get(), productRepositoryProvider.get(), travelRepositoryProvider.get(), accessTokenRepositoryProvider.get());
  }

  /**
   * Static entry point that builds the factory; it does the same as calling the constructor with
   * the same eight providers.
   */
  public static HomeComposeViewModel_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<OtherRepository> otherRepositoryProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TravelRepository> travelRepositoryProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    return new HomeComposeViewModel_Factory(memberRepositoryProvider, notificationRepositoryProvider, otherRepositoryProvider, bannerRepositoryProvider, menuRepositoryProvider, productRepositoryProvider, travelRepositoryProvider, accessTokenRepositoryProvider);
  }

  /**
   * Skips the providers entirely, so the caller owns the choice and lifetime of every repository
   * passed in.
   */
  public static HomeComposeViewModel newInstance(MemberRepository memberRepository,
      NotificationRepository notificationRepository, OtherRepository otherRepository,
      BannerRepository bannerRepository, MenuRepository menuRepository,
      ProductRepository productRepository, TravelRepository travelRepository,
      AccessTokenRepository accessTokenRepository) {
    return new HomeComposeViewModel(memberRepository, notificationRepository, otherRepository, bannerRepository, menuRepository, productRepository, travelRepository, accessTokenRepository);
  }
}
