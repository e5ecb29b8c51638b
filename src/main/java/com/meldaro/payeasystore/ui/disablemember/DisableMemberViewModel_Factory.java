/*
 * Supplies DisableMemberViewModel instances to Dagger from a MemberRepository provider. Each get
 * asks the provider for a repository and hands it to newInstance, which calls the constructor. No
 * view model is cached here.
 */
package com.meldaro.payeasystore.ui.disablemember;

import com.meldaro.payeasystore.domain.repository.MemberRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisableMemberViewModel_Factory implements Factory<DisableMemberViewModel> {
    private final Provider<MemberRepository> memberRepositoryProvider;

    public DisableMemberViewModel_Factory(Provider<MemberRepository> memberRepositoryProvider) {
        this.memberRepositoryProvider = memberRepositoryProvider;
    }

    @Override
    public DisableMemberViewModel get() {
        return newInstance(memberRepositoryProvider.get());
    }

    public static DisableMemberViewModel_Factory create(
            Provider<MemberRepository> memberRepositoryProvider) {
        return new DisableMemberViewModel_Factory(memberRepositoryProvider);
    }

    /**
     * A static path that builds the view model straight from a repository, without the provider.
     */
    public static DisableMemberViewModel newInstance(MemberRepository memberRepository) {
        return new DisableMemberViewModel(memberRepository);
    }
}
