/*
 * Declares the hook through which Hilt injects the fields of a FavoriteActivity.
 */
package com.meldaro.payeasystore.ui.favorite;

public interface FavoriteActivity_GeneratedInjector {
    void injectFavoriteActivity(FavoriteActivity favoriteActivity);
}
