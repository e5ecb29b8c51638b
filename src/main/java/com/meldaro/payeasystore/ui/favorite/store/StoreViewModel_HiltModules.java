/*
 * Registers StoreViewModel in two class-keyed maps: BindsModule adds the view model under its
 * class to a ViewModel map, and KeyModule adds a boolean under the same key.
 */
package com.meldaro.payeasystore.ui.favorite.store;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoreViewModel_HiltModules {
  private StoreViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StoreViewModel.class)
    public abstract ViewModel binds(StoreViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; only the presence of an entry under the key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(StoreViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
