/*
 * Supplies UserInfoViewModel instances to Dagger, building each from a MemberRepository and an
 * AccessTokenRepository. The create method wraps the two providers. The get method pulls a current
 * value from each provider and passes both to newInstance, which calls the constructor directly.
 * Code can also call newInstance itself when the repositories are already in hand.
 */
package com.meldaro.payeasystore.ui.userinfo;

import com.meldaro.payeasystore.domain.repository.AccessTokenRepository;
import com.meldaro.payeasystore.domain.repository.MemberRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoViewModel_Factory implements Factory<UserInfoViewModel> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  public UserInfoViewModel_Factory(Provider<MemberRepository> memberRepositoryProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
  }

  @Override
  public UserInfoViewModel get() {
    // Each call asks both providers again, so every call yields a new view model. Whether the
    // repositories are shared between view models depends on how those providers are scoped.
    return newInstance(memberRepositoryProvider.get(), accessTokenRepositoryProvider.get());
  }

  public static UserInfoViewModel_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    return new UserInfoViewModel_Factory(memberRepositoryProvider, accessTokenRepositoryProvider);
  }

  public static UserInfoViewModel newInstance(MemberRepository memberRepository,
      AccessTokenRepository accessTokenRepository) {
    return new UserInfoViewModel(memberRepository, accessTokenRepository);
  }
}
