/*
 * Supplies BiometricsSettingViewModel instances to Dagger from a member repository provider and an
 * access token repository provider. Each get call reads both providers once and passes the values
 * to newInstance, so every call yields a new view model. The constructor and create only store the
 * providers.
 */
package com.meldaro.payeasystore.ui.setting;

import com.meldaro.payeasystore.domain.repository.AccessTokenRepository;
import com.meldaro.payeasystore.domain.repository.MemberRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricsSettingViewModel_Factory implements Factory<BiometricsSettingViewModel> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  public BiometricsSettingViewModel_Factory(Provider<MemberRepository> memberRepositoryProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
  }

  @Override
  public BiometricsSettingViewModel get() {
    // The argument order must match the BiometricsSettingViewModel constructor: member repository
    // first, access token repository second.
    return newInstance(memberRepositoryProvider.get(), accessTokenRepositoryProvider.get());
  }

  public static BiometricsSettingViewModel_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    return new BiometricsSettingViewModel_Factory(memberRepositoryProvider, accessTokenRepositoryProvider);
  }

  /**
   * Static path for callers that already hold both repositories.
   */
  public static BiometricsSettingViewModel newInstance(MemberRepository memberRepository,
      AccessTokenRepository accessTokenRepository) {
    return new BiometricsSettingViewModel(memberRepository, accessTokenRepository);
  }
}
