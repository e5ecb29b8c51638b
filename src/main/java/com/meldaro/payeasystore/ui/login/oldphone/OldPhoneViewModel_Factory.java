/*
 * Builds OldPhoneViewModel for Dagger. Each get() call pulls one AccessTokenRepository and one
 * MemberRepository from their providers and passes them to newInstance, which calls the
 * constructor directly. create only wraps the two providers. Whether repeated get() calls share
 * repositories depends on how those providers are scoped, not on this class. newInstance is public
 * and static, so code that already holds both repositories can build the view model without any
 * provider.
 */
package com.meldaro.payeasystore.ui.login.oldphone;

import com.meldaro.payeasystore.domain.repository.AccessTokenRepository;
import com.meldaro.payeasystore.domain.repository.MemberRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OldPhoneViewModel_Factory implements Factory<OldPhoneViewModel> {
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  public OldPhoneViewModel_Factory(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider) {
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public OldPhoneViewModel get() {
    return newInstance(accessTokenRepositoryProvider.get(), memberRepositoryProvider.get());
  }

  public static OldPhoneViewModel_Factory create(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider) {
    return new OldPhoneViewModel_Factory(accessTokenRepositoryProvider, memberRepositoryProvider);
  }

  public static OldPhoneViewModel newInstance(AccessTokenRepository accessTokenRepository,
      MemberRepository memberRepository) {
    return new OldPhoneViewModel(accessTokenRepository, memberRepository);
  }
}
