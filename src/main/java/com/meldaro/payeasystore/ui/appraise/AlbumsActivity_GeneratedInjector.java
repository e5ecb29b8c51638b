/*
 * Declares an injection method that receives an AlbumsActivity instance.
 */
package com.meldaro.payeasystore.ui.appraise;

/**
 * 装相册
 */
public interface AlbumsActivity_GeneratedInjector {
    void injectAlbumsActivity(AlbumsActivity albumsActivity);
}
