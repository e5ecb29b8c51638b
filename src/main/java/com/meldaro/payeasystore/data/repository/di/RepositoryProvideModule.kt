/*
 * Supplies the app-wide Gson instance from a provider function rather than a binding.
 */
package com.meldaro.payeasystore.data.repository.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepositoryProvideModule {

    /**
     * serializeNulls makes null fields appear as JSON null instead of being dropped.
     */
    @Singleton
    @Provides
    fun provideGson(): Gson = GsonBuilder().serializeNulls().create()
}
