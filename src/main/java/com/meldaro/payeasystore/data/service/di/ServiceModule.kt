/*
 * Supplies every API service to Dagger's graph from one shared Retrofit instance. provideRetrofit
 * builds the HTTP client and JSON converter once. Each service provider takes that Retrofit as a
 * parameter, so Dagger builds it first, and every service sends its calls through the same base
 * URL, timeouts and connection pool. Singleton scope keeps one proxy per service for the life of
 * the scoped component.
 */
package com.meldaro.payeasystore.data.service.di

import com.meldaro.payeasystore.data.service.AccessTokenService
import com.meldaro.payeasystore.data.service.AppService
import com.meldaro.payeasystore.data.service.BannerService
import com.meldaro.payeasystore.data.service.FavoriteService
import com.meldaro.payeasystore.data.service.MemberService
import com.meldaro.payeasystore.data.service.MenuService
import com.meldaro.payeasystore.data.service.NotificationService
import com.meldaro.payeasystore.data.service.OtherService
import com.meldaro.payeasystore.data.service.ProductService
import com.meldaro.payeasystore.data.service.ShoppingCartService
import com.meldaro.payeasystore.data.service.StoreService
import com.meldaro.payeasystore.data.service.TravelService
import com.meldaro.payeasystore.data.service.backendUrl
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object ServiceModule {
    @Provides
    @Singleton
    fun provideRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(backendUrl("https://eip.shop.example/ThirdPartyWebServices/services/"))
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().disableHtmlEscaping().create()))
            .build()
    }

    /**
     * retrofit.create only builds a dynamic proxy; each method's annotations are parsed on its
     * first call and then cached, so creating every service here is cheap.
     */
    @Provides
    @Singleton
    fun provideAppService(retrofit: Retrofit): AppService = retrofit.create(AppService::class.java)

    @Provides
    @Singleton
    fun provideAccessTokenService(retrofit: Retrofit): AccessTokenService {
        return retrofit.create(AccessTokenService::class.java)
    }

    @Provides
    @Singleton
    fun provideMemberService(retrofit: Retrofit): MemberService = retrofit.create(MemberService::class.java)

    @Provides
    @Singleton
    fun provideProductService(retrofit: Retrofit): ProductService = retrofit.create(ProductService::class.java)

    @Provides
    @Singleton
    fun provideShoppingCartService(retrofit: Retrofit): ShoppingCartService =
        retrofit.create(ShoppingCartService::class.java)

    @Provides
    @Singleton
    fun provideFavoriteService(retrofit: Retrofit): FavoriteService = retrofit.create(FavoriteService::class.java)

    @Provides
    @Singleton
    fun provideBannerService(retrofit: Retrofit): BannerService = retrofit.create(BannerService::class.java)

    @Provides
    @Singleton
    fun provideMenuService(retrofit: Retrofit): MenuService = retrofit.create(MenuService::class.java)

    @Provides
    @Singleton
    fun provideNotificationService(retrofit: Retrofit): NotificationService =
        retrofit.create(NotificationService::class.java)

    @Provides
    @Singleton
    fun provideStoreService(retrofit: Retrofit): StoreService = retrofit.create(StoreService::class.java)

    @Provides
    @Singleton
    fun provideTravelService(retrofit: Retrofit): TravelService = retrofit.create(TravelService::class.java)

    @Provides
    @Singleton
    fun provideOtherService(retrofit: Retrofit): OtherService = retrofit.create(OtherService::class.java)
}
