/*
 * Creates CaptchaViewModel instances for Dagger. get() takes an access-token repository and a
 * member repository from their providers and hands them to newInstance, which calls the
 * constructor. create() builds the factory from the providers, and newInstance serves callers that
 * already hold both repositories.
 */
package com.meldaro.payeasystore.ui.login.captcha;

import com.meldaro.payeasystore.domain.repository.AccessTokenRepository;
import com.meldaro.payeasystore.domain.repository.MemberRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptchaViewModel_Factory implements Factory<CaptchaViewModel> {
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  public CaptchaViewModel_Factory(Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider) {
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public CaptchaViewModel get() {
    // Each call returns a new view model; the providers are asked in constructor order, access
    // token first.
    return newInstance(accessTokenRepositoryProvider.get(), memberRepositoryProvider.get());
  }

  public static CaptchaViewModel_Factory create(
      Provider<AccessTokenRepository> accessTokenRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider) {
    return new CaptchaViewModel_Factory(accessTokenRepositoryProvider, memberRepositoryProvider);
  }

  public static CaptchaViewModel newInstance(AccessTokenRepository accessTokenRepository,
      MemberRepository memberRepository) {
    return new CaptchaViewModel(accessTokenRepository, memberRepository);
  }
}
