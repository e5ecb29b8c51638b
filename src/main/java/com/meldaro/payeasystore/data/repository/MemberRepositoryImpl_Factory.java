/*
 * Builds MemberRepositoryImpl from a MemberDataSource and an AccessTokenRepository. Both providers
 * are kept until get(), which resolves them in declaration order and passes the results to
 * newInstance, the single call site of the constructor.
 */
package com.meldaro.payeasystore.data.repository;

import com.meldaro.payeasystore.data.datasource.member.MemberDataSource;
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberRepositoryImpl_Factory implements Factory<MemberRepositoryImpl> {
  private final Provider<MemberDataSource> memberNetworkDataSourceProvider;

  /**
   * An interface-typed dependency, matching the token repository used by the other repository
   * factories in this package.
   */
  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  public MemberRepositoryImpl_Factory(
      Provider<MemberDataSource> memberNetworkDataSourceProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    this.memberNetworkDataSourceProvider = memberNetworkDataSourceProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
  }

  @Override
  public MemberRepositoryImpl get() {
    // The member source is fetched before the token repository, and each call yields a new
    // MemberRepositoryImpl with no caching here.
    return newInstance(memberNetworkDataSourceProvider.get(), accessTokenRepositoryProvider.get());
  }

  public static MemberRepositoryImpl_Factory create(
      Provider<MemberDataSource> memberNetworkDataSourceProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    return new MemberRepositoryImpl_Factory(memberNetworkDataSourceProvider, accessTokenRepositoryProvider);
  }

  public static MemberRepositoryImpl newInstance(MemberDataSource memberNetworkDataSource,
      AccessTokenRepository accessTokenRepository) {
    return new MemberRepositoryImpl(memberNetworkDataSource, accessTokenRepository);
  }
}
