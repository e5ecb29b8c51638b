/*
 * Fills BaseApplication's memberRepository field: injectMembers takes one MemberRepository from
 * the provider on each call and passes it to the static setter, which other injection code can
 * also call directly.
 */
package com.meldaro.payeasystore;

import com.meldaro.payeasystore.domain.repository.MemberRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  public BaseApplication_MembersInjector(Provider<MemberRepository> memberRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  public static MembersInjector<BaseApplication> create(
      Provider<MemberRepository> memberRepositoryProvider) {
    return new BaseApplication_MembersInjector(memberRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // The provider is read when injectMembers runs, not when this injector is built, so the
    // instance received depends on the provider's scope at that moment.
    injectMemberRepository(instance, memberRepositoryProvider.get());
  }

  public static void injectMemberRepository(BaseApplication instance,
      MemberRepository memberRepository) {
    instance.memberRepository = memberRepository;
  }
}
