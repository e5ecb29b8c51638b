/*
 * Builds ProductViewModel instances for Dagger from one product, one member and one access-token
 * repository, each pulled from a stored provider on every request. create wires the three
 * providers once. get then resolves them and hands the results to newInstance, the single place
 * where the constructor is called.
 */
package com.meldaro.payeasystore.ui.shop.productlist;

import com.meldaro.payeasystore.domain.repository.AccessTokenRepository;
import com.meldaro.payeasystore.domain.repository.MemberRepository;
import com.meldaro.payeasystore.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductViewModel_Factory implements Factory<ProductViewModel> {
  /**
   * Providers are stored instead of their values, so each get resolves its dependencies again;
   * whether that yields shared repositories depends on how each repository is bound.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  public ProductViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
  }

  /**
   * Every call builds a new ViewModel; Java evaluates the arguments left to right, so the
   * providers are asked in the order product, member, access token.
   */
  @Override
  public ProductViewModel get() {
    return newInstance(productRepositoryProvider.get(), memberRepositoryProvider.get(), accessTokenRepositoryProvider.get());
  }

  public static ProductViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    return new ProductViewModel_Factory(productRepositoryProvider, memberRepositoryProvider, accessTokenRepositoryProvider);
  }

  /**
   * Constructs the ViewModel straight from repositories that are already resolved, with no
   * providers involved; get routes through here.
   */
  public static ProductViewModel newInstance(ProductRepository productRepository,
      MemberRepository memberRepository, AccessTokenRepository accessTokenRepository) {
    return new ProductViewModel(productRepository, memberRepository, accessTokenRepository);
  }
}
