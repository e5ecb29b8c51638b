/*
 * Builds CheckPhoneViewModel for Dagger. Each get() call pulls one AccessTokenRepository and one
 * MemberRepository from their providers and passes them to newInstance, which calls the
 * constructor directly. create only wraps the two providers. Whether repeated get() calls share
 * repositories depends on how those providers are scoped, not on this class. newInstance is public
 * and static, so code that already holds both repositories can build the view model without any
 * provider.
 */
package com.meldaro.payeasystore.ui.login.checkPhone;

import com.meldaro.payeasystore.domain.repository.AccessTokenRepository;
import com.meldaro.payeasystore.domain.repository.MemberRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckPhoneViewModel_Factory implements Factory<CheckPhoneViewModel> {
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  public CheckPhoneViewModel_Factory(Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider) {
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public CheckPhoneViewModel get() {
    return newInstance(accessTokenRepositoryProvider.get(), memberRepositoryProvider.get());
  }

  public static CheckPhoneViewModel_Factory create(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider) {
    return new CheckPhoneViewModel_Factory(accessTokenRepositoryProvider, memberRepositoryProvider);
  }

  public static CheckPhoneViewModel newInstance(AccessTokenRepository accessTokenRepository,
      MemberRepository memberRepository) {
    return new CheckPhoneViewModel(accessTokenRepository, memberRepository);
  }
}
