/*
 * Wraps the application context so injected classes can resolve string resources without holding
 * an Activity; Hilt provides one shared instance.
 */
package com.meldaro.payeasystore.ui.base.di

import android.content.Context
import androidx.annotation.StringRes
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StringResourcesProvider @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun getString(@StringRes stringResId : Int): String = context.getString(stringResId)
}
