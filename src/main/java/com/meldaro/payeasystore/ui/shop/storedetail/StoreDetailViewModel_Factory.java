/*
 * Supplies StoreDetailViewModel to Dagger from a store-repository provider. get resolves that
 * provider on every call and forwards the repository to newInstance, so no ViewModel is reused.
 */
package com.meldaro.payeasystore.ui.shop.storedetail;

import com.meldaro.payeasystore.domain.repository.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreDetailViewModel_Factory implements Factory<StoreDetailViewModel> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  public StoreDetailViewModel_Factory(Provider<StoreRepository> storeRepositoryProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  @Override
  public StoreDetailViewModel get() {
    return newInstance(storeRepositoryProvider.get());
  }

  public static StoreDetailViewModel_Factory create(
      Provider<StoreRepository> storeRepositoryProvider) {
    return new StoreDetailViewModel_Factory(storeRepositoryProvider);
  }

  /**
   * The only place the constructor runs. It takes a resolved repository, so it can also be called
   * without any provider.
   */
  public static StoreDetailViewModel newInstance(StoreRepository storeRepository) {
    return new StoreDetailViewModel(storeRepository);
  }
}
