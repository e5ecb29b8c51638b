/*
 * Supplies BindThirdPartyAccountViewModel instances to Dagger. The factory keeps one provider for
 * MemberRepository and one for AccessTokenRepository. get resolves both on every call and passes
 * them to newInstance, which calls the constructor directly, so each get returns a new view model.
 */
package com.meldaro.payeasystore.ui.bindthirdpartyaccount;

import com.meldaro.payeasystore.domain.repository.AccessTokenRepository;
import com.meldaro.payeasystore.domain.repository.MemberRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindThirdPartyAccountViewModel_Factory implements Factory<BindThirdPartyAccountViewModel> {
    private final Provider<MemberRepository> memberRepositoryProvider;

    private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

    public BindThirdPartyAccountViewModel_Factory(
            Provider<MemberRepository> memberRepositoryProvider,
            Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
        this.memberRepositoryProvider = memberRepositoryProvider;
        this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    }

    @Override
    public BindThirdPartyAccountViewModel get() {
        // Both providers are asked again on every call. Whether the repositories are shared or new
        // depends on how their providers are bound, not on this factory.
        return newInstance(memberRepositoryProvider.get(), accessTokenRepositoryProvider.get());
    }

    public static BindThirdPartyAccountViewModel_Factory create(
            Provider<MemberRepository> memberRepositoryProvider,
            Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
        return new BindThirdPartyAccountViewModel_Factory(memberRepositoryProvider, accessTokenRepositoryProvider);
    }

    /**
     * A static path that skips the providers, for callers that already hold both repositories.
     */
    public static BindThirdPartyAccountViewModel newInstance(MemberRepository memberRepository,
                                                             AccessTokenRepository accessTokenRepository) {
        return new BindThirdPartyAccountViewModel(memberRepository, accessTokenRepository);
    }
}
