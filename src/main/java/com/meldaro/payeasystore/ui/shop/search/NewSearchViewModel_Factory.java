/*
 * Supplies NewSearchViewModel to Dagger from a member-repository provider. get resolves the
 * provider and passes the result to newInstance, so each call yields a fresh ViewModel.
 */
package com.meldaro.payeasystore.ui.shop.search;

import com.meldaro.payeasystore.domain.repository.MemberRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewSearchViewModel_Factory implements Factory<NewSearchViewModel> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  public NewSearchViewModel_Factory(Provider<MemberRepository> memberRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public NewSearchViewModel get() {
    return newInstance(memberRepositoryProvider.get());
  }

  public static NewSearchViewModel_Factory create(
      Provider<MemberRepository> memberRepositoryProvider) {
    return new NewSearchViewModel_Factory(memberRepositoryProvider);
  }

  /**
   * Builds the ViewModel from a repository that is already resolved, bypassing the provider; both
   * get and direct callers end up here.
   */
  public static NewSearchViewModel newInstance(MemberRepository memberRepository) {
    return new NewSearchViewModel(memberRepository);
  }
}
