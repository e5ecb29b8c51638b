/*
 * Builds SearchViewModel instances for Dagger from six providers: product, store, member and menu
 * repositories, a string resources provider and an access token repository. The constructor or
 * create only stores the providers. Each get call pulls one value from every provider and hands
 * them to newInstance, which calls the SearchViewModel constructor in a fixed argument order.
 * Nothing is cached here, so whether dependencies are shared depends on what the providers return.
 */
package com.meldaro.payeasystore.ui.search;

import com.meldaro.payeasystore.domain.repository.AccessTokenRepository;
import com.meldaro.payeasystore.domain.repository.MemberRepository;
import com.meldaro.payeasystore.domain.repository.MenuRepository;
import com.meldaro.payeasystore.domain.repository.ProductRepository;
import com.meldaro.payeasystore.domain.repository.StoreRepository;
import com.meldaro.payeasystore.ui.base.di.StringResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * Providers are held rather than values, so each get call resolves its dependencies at that
   * moment and not when the factory is built.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<StringResourcesProvider> stringProvider;

  private final Provider<AccessTokenRepository> accessTokenRepositoryProvider;

  public SearchViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<StringResourcesProvider> stringProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.stringProvider = stringProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    // Providers are read left to right. The argument order must match the SearchViewModel
    // constructor, so reordering its parameters needs the same change here and in newInstance.
    return newInstance(productRepositoryProvider.get(), storeRepositoryProvider.get(), memberRepositoryProvider.get(), menuRepositoryProvider.get(), stringProvider.get(), accessTokenRepositoryProvider.get());
  }

  /**
   * Static entry point equal to the constructor; each call returns a new factory.
   */
  public static SearchViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<StringResourcesProvider> stringProvider,
      Provider<AccessTokenRepository> accessTokenRepositoryProvider) {
    return new SearchViewModel_Factory(productRepositoryProvider, storeRepositoryProvider, memberRepositoryProvider, menuRepositoryProvider, stringProvider, accessTokenRepositoryProvider);
  }

  /**
   * Lets callers that already hold all six dependencies build a SearchViewModel without going
   * through providers.
   */
  public static SearchViewModel newInstance(ProductRepository productRepository,
      StoreRepository storeRepository, MemberRepository memberRepository,
      MenuRepository menuRepository, StringResourcesProvider stringProvider,
      AccessTokenRepository accessTokenRepository) {
    return new SearchViewModel(productRepository, storeRepository, memberRepository, menuRepository, stringProvider, accessTokenRepository);
  }
}
