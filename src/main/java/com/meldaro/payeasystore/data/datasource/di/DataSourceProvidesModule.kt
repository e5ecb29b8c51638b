/*
 * Supplies objects that need a Context or a factory call and so cannot be constructor-injected:
 * typed preference stores and the fused location client. Each type argument of
 * GenericSharedPreferencesDataSource forms its own Dagger key. String, Int, Long, Float and
 * Boolean therefore each get a separate EncryptedSharedPreferencesDataSource, which is created
 * once and then reused.
 */
package com.meldaro.payeasystore.data.datasource.di

import android.content.Context

import com.meldaro.payeasystore.data.datasource.sharedpreferences.EncryptedSharedPreferencesDataSource
import com.meldaro.payeasystore.data.datasource.sharedpreferences.GenericSharedPreferencesDataSource
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataSourceProvidesModule {

    /**
     * The application Context is injected rather than an Activity Context, so a singleton that
     * holds it cannot keep a screen alive after that screen is destroyed.
     */
    @Provides
    @Singleton
    fun provideStringSharedPreferencesDataSource(@ApplicationContext context: Context): GenericSharedPreferencesDataSource<String> =
        EncryptedSharedPreferencesDataSource<String>(
            context = context
        )

    @Provides
    @Singleton
    fun provideIntSharedPreferencesDataSource(@ApplicationContext context: Context): GenericSharedPreferencesDataSource<Int> =
        EncryptedSharedPreferencesDataSource<Int>(
            context = context
        )

    @Provides
    @Singleton
    fun provideLongSharedPreferencesDataSource(@ApplicationContext context: Context): GenericSharedPreferencesDataSource<Long> =
        EncryptedSharedPreferencesDataSource<Long>(
            context = context
        )

    @Provides
    @Singleton
    fun provideFloatSharedPreferencesDataSource(@ApplicationContext context: Context): GenericSharedPreferencesDataSource<Float> =
        EncryptedSharedPreferencesDataSource<Float>(
            context = context
        )

    @Provides
    @Singleton
    fun provideBooleanSharedPreferencesDataSource(@ApplicationContext context: Context): GenericSharedPreferencesDataSource<Boolean> =
        EncryptedSharedPreferencesDataSource<Boolean>(
            context = context
        )

    /**
     * One client is built for the whole app and shared by every class that injects
     * FusedLocationProviderClient.
     */
    @Provides
    @Singleton
    fun provideFusedLocationProviderClient(@ApplicationContext context: Context): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(
            context
        )
}
