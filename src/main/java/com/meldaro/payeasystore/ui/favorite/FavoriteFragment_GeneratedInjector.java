/*
 * Declares the hook through which Hilt injects the fields of a FavoriteFragment.
 */
package com.meldaro.payeasystore.ui.favorite;

public interface FavoriteFragment_GeneratedInjector {
    void injectFavoriteFragment(FavoriteFragment favoriteFragment);
}
