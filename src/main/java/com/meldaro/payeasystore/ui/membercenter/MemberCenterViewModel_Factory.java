/*
 * Supplies MemberCenterViewModel instances to Dagger. It pulls a member repository, a
 * shopping-cart repository and an access-token repository from three providers and passes them, in
 * that order, to the view model's constructor.
 */
package com.meldaro.payeasystore.ui.membercenter;

import com.meldaro.payeasystore.domain.repository.AccessTokenRepository;
import com.meldaro.payeasystore.domain.repository.MemberRepository;
import com.meldaro.payeasystore.domain.repository.ShoppingCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberCenterViewModel_Factory implements Factory<MemberCenterViewModel> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  public MemberCenterViewModel_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.shoppingCartRepositoryProvider = shoppingCartRepositoryProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
  }

  @Override
  public MemberCenterViewModel get() {
    // Each get() asks every provider again, so whether repositories are shared between view models
    // depends on how the providers are scoped, not on this factory.
    return newInstance(memberRepositoryProvider.get(), shoppingCartRepositoryProvider.get(), accessTokenRepositoryProvider.get());
  }

  /**
   * Only stores the providers; no repository is resolved until get() runs.
   */
  public static MemberCenterViewModel_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<ShoppingCartRepository> shoppingCartRepositoryProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    return new MemberCenterViewModel_Factory(memberRepositoryProvider, shoppingCartRepositoryProvider, accessTokenRepositoryProvider);
  }

  /**
   * Builds a view model directly for callers that already hold the three repositories, without
   * going through the providers.
   */
  public static MemberCenterViewModel newInstance(MemberRepository memberRepository,
      ShoppingCartRepository shoppingCartRepository,
      AccessTokenRepository accessTokenRepository) {
    return new MemberCenterViewModel(memberRepository, shoppingCartRepository, accessTokenRepository);
  }
}
