/*
 * Tells Hilt which concrete class to supply wherever one of the domain repository interfaces is
 * requested. Each abstract @Binds method maps an implementation parameter to the interface it
 * returns, so Dagger generates no method body and builds the implementation through its own
 * injectable constructor. Every binding carries @Singleton, so the whole application shares one
 * instance of each repository for the life of the SingletonComponent.
 */
package com.meldaro.payeasystore.data.repository.di

import com.meldaro.payeasystore.data.repository.AccessTokenRepositoryImpl
import com.meldaro.payeasystore.data.repository.AppRepositoryImpl
import com.meldaro.payeasystore.data.repository.BannerRepositoryImpl
import com.meldaro.payeasystore.data.repository.FavoriteRepositoryImpl
import com.meldaro.payeasystore.data.repository.LocationRepositoryImpl
import com.meldaro.payeasystore.data.repository.MemberRepositoryImpl
import com.meldaro.payeasystore.data.repository.MenuRepositoryImpl
import com.meldaro.payeasystore.data.repository.NotificationRepositoryImpl
import com.meldaro.payeasystore.data.repository.OtherRepositoryImpl
import com.meldaro.payeasystore.data.repository.ProductRepositoryImpl
import com.meldaro.payeasystore.data.repository.ShoppingCartRepositoryImpl
import com.meldaro.payeasystore.data.repository.StoreRepositoryImpl
import com.meldaro.payeasystore.data.repository.TravelRepositoryImpl
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.meldaro.payeasystore.domain.repository.AppRepository
import com.meldaro.payeasystore.domain.repository.BannerRepository
import com.meldaro.payeasystore.domain.repository.FavoriteRepository
import com.meldaro.payeasystore.domain.repository.LocationRepository
import com.meldaro.payeasystore.domain.repository.MemberRepository
import com.meldaro.payeasystore.domain.repository.MenuRepository
import com.meldaro.payeasystore.domain.repository.NotificationRepository
import com.meldaro.payeasystore.domain.repository.OtherRepository
import com.meldaro.payeasystore.domain.repository.ProductRepository
import com.meldaro.payeasystore.domain.repository.ShoppingCartRepository
import com.meldaro.payeasystore.domain.repository.StoreRepository
import com.meldaro.payeasystore.domain.repository.TravelRepository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    /**
     * This binding also feeds the repositories that take AccessTokenRepository in their
     * constructors, such as TravelRepositoryImpl, so they all share the same token repository
     * instance.
     */
    @Singleton
    @Binds
    abstract fun bindAccessTokenRepository(accessTokenRepositoryImpl: AccessTokenRepositoryImpl): AccessTokenRepository
    /**
     * Each binding's parameter type must be a subtype of its return type, or Dagger rejects the
     * module at compile time.
     */
    @Singleton
    @Binds
    abstract fun bindBannerRepository(bannerRepositoryImpl: BannerRepositoryImpl): BannerRepository
    @Singleton
    @Binds
    abstract fun bindMemberRepository(memberRepositoryImpl: MemberRepositoryImpl): MemberRepository
    @Singleton
    @Binds
    abstract fun bindLocationRepository(locationRepositoryImpl: LocationRepositoryImpl): LocationRepository
    @Singleton
    @Binds
    abstract fun bindStoreRepository(storeRepositoryImpl: StoreRepositoryImpl): StoreRepository
    @Singleton
    @Binds
    abstract fun bindFavoriteRepository(favoriteRepositoryImpl: FavoriteRepositoryImpl): FavoriteRepository
    @Singleton
    @Binds
    abstract fun bindMenuRepository(menuRepositoryImpl: MenuRepositoryImpl): MenuRepository
    @Singleton
    @Binds
    abstract fun bindProductRepository(productRepositoryImpl: ProductRepositoryImpl): ProductRepository
    @Singleton
    @Binds
    abstract fun bindShoppingCartRepository(shoppingCartRepositoryImpl: ShoppingCartRepositoryImpl): ShoppingCartRepository
    @Singleton
    @Binds
    abstract fun bindNotificationRepository(notificationRepositoryImpl: NotificationRepositoryImpl): NotificationRepository
    @Singleton
    @Binds
    abstract fun bindAppRepository(appRepositoryImpl: AppRepositoryImpl): AppRepository
    @Singleton
    @Binds
    abstract fun bindOtherRepository(otherRepositoryImpl: OtherRepositoryImpl): OtherRepository
    @Singleton
    @Binds
    abstract fun bindTravelRepository(travelRepositoryImpl: TravelRepositoryImpl): TravelRepository
}
