/*
 * Maps each data-source interface to the concrete class Hilt supplies when that interface is
 * requested. Every binding is an abstract @Binds method, so Dagger builds each implementation the
 * way that class is normally constructed, and the class must therefore be injectable. The module
 * is installed in SingletonComponent and every binding is @Singleton, so all users of one
 * interface share a single instance that lives as long as the application. The bindings do not
 * depend on each other, and their order has no effect.
 */
package com.meldaro.payeasystore.data.datasource.di

import com.meldaro.payeasystore.data.datasource.accesstoken.AccessTokenDataSource
import com.meldaro.payeasystore.data.datasource.accesstoken.AccessTokenNetworkDataSource
import com.meldaro.payeasystore.data.datasource.app.AppDataSource
import com.meldaro.payeasystore.data.datasource.app.AppNetworkDataSource
import com.meldaro.payeasystore.data.datasource.banner.BannerDataSource
import com.meldaro.payeasystore.data.datasource.banner.BannerNetworkDataSource
import com.meldaro.payeasystore.data.datasource.favorite.FavoriteDataSource
import com.meldaro.payeasystore.data.datasource.favorite.FavoriteNetworkDataSource
import com.meldaro.payeasystore.data.datasource.location.LocationDataSource
import com.meldaro.payeasystore.data.datasource.location.LocationGMSDataSource
import com.meldaro.payeasystore.data.datasource.member.MemberDataSource
import com.meldaro.payeasystore.data.datasource.member.MemberNetworkDataSource
import com.meldaro.payeasystore.data.datasource.menu.MenuDataSource
import com.meldaro.payeasystore.data.datasource.menu.MenuNetworkDataSource
import com.meldaro.payeasystore.data.datasource.notification.NotificationDataSource
import com.meldaro.payeasystore.data.datasource.notification.NotificationNetworkDataSource
import com.meldaro.payeasystore.data.datasource.other.OtherDataSource
import com.meldaro.payeasystore.data.datasource.other.OtherNetworkDataSource
import com.meldaro.payeasystore.data.datasource.product.ProductDataSource
import com.meldaro.payeasystore.data.datasource.product.ProductNetworkDataSource
import com.meldaro.payeasystore.data.datasource.shoppingcart.ShoppingCartDataSource
import com.meldaro.payeasystore.data.datasource.shoppingcart.ShoppingCartNetworkDataSource
import com.meldaro.payeasystore.data.datasource.store.StoreDataSource
import com.meldaro.payeasystore.data.datasource.store.StoreNetworkDataSource
import com.meldaro.payeasystore.data.datasource.travel.TravelDataSource
import com.meldaro.payeasystore.data.datasource.travel.TravelNetworkDataSource

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class DataSourceModule {

    /**
     * The parameter type is the implementation and the return type is the key being bound. To use
     * a different implementation, change only the parameter. A second binding for the same
     * interface fails at compile time unless a qualifier separates the two.
     */
    @Binds
    @Singleton
    abstract fun bindAppDataSource(appNetworkDataSource: AppNetworkDataSource): AppDataSource

    @Binds
    @Singleton
    abstract fun bindBannerDataSource(bannerNetworkDataSource: BannerNetworkDataSource): BannerDataSource

    @Binds
    @Singleton
    abstract fun bindOtherDataSource(otherNetworkDataSource: OtherNetworkDataSource): OtherDataSource

    @Binds
    @Singleton
    abstract fun bindAccessTokenDataSource(accessTokenNetworkDataSource: AccessTokenNetworkDataSource): AccessTokenDataSource

    @Binds
    @Singleton
    abstract fun bindMemberDataSource(memberNetworkDataSource: MemberNetworkDataSource): MemberDataSource

    @Binds
    @Singleton
    abstract fun bindTravelDataSource(travelNetworkDataSource: TravelNetworkDataSource): TravelDataSource

    @Binds
    @Singleton
    abstract fun bindNotificationDataSource(notificationNetworkDataSource: NotificationNetworkDataSource): NotificationDataSource

    @Binds
    @Singleton
    abstract fun bindMenuDataSource(menuNetworkDataSource: MenuNetworkDataSource): MenuDataSource

    /**
     * Unlike the other bindings, this one maps its interface to LocationGMSDataSource rather than
     * to a network class.
     */
    @Binds
    @Singleton
    abstract fun bindLocationDataSource(locationGMSDataSource: LocationGMSDataSource): LocationDataSource

    @Binds
    @Singleton
    abstract fun bindProductDataSource(productNetworkDataSource: ProductNetworkDataSource): ProductDataSource

    @Binds
    @Singleton
    abstract fun bindStoreDataSource(storeNetworkDataSource: StoreNetworkDataSource): StoreDataSource

    @Binds
    @Singleton
    abstract fun bindFavoriteDataSource(favoriteNetworkDataSource: FavoriteNetworkDataSource): FavoriteDataSource

    /**
     * If a binding is removed, any constructor that asks for that interface can no longer be
     * satisfied, and Dagger reports this as a build error rather than a runtime crash.
     */
    @Binds
    @Singleton
    abstract fun bindShoppingCartDataSource(shoppingCartNetworkDataSource: ShoppingCartNetworkDataSource): ShoppingCartDataSource
}
