/*
 * GenericSharedPreferencesDataSource kept in an EncryptedSharedPreferences file (AES-256 keys and
 * values under an Android-keystore master key, androidx.security.crypto). The file is opened on
 * first use. The value type follows the default or the value passed in.
 */
package com.meldaro.payeasystore.data.datasource.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import javax.inject.Inject

/**
 * T is erased at runtime, so the casts to T cannot be checked here. A caller whose T differs from
 * the stored type fails where the value is used.
 */
@Suppress("UNCHECKED_CAST")
class EncryptedSharedPreferencesDataSource<T> @Inject constructor(
    private val context: Context
) : GenericSharedPreferencesDataSource<T> {

    /**
     * The master key and the file are created on the first get or put, not at injection, and that
     * keystore work runs on whichever thread calls first. Kotlin's default lazy is synchronized,
     * so they are created once.
     */
    private val preferences: SharedPreferences by lazy {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        EncryptedSharedPreferences.create(
            context,
            FILE_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    override fun get(key: String, defaultValue: T): T = with(preferences) {
        // The getter is chosen by the runtime type of defaultValue, so a null default or a type
        // such as Double throws. If the key already holds a value of another type, the platform
        // getter throws ClassCastException.
        when (defaultValue) {
            is String -> getString(key, defaultValue)
            is Int -> getInt(key, defaultValue)
            is Long -> getLong(key, defaultValue)
            is Float -> getFloat(key, defaultValue)
            is Boolean -> getBoolean(key, defaultValue)
            else -> throw IllegalArgumentException("Unsupported type: $defaultValue")
        } as T
    }

    override fun put(key: String, value: T) {
        preferences.edit().apply {
            // An unsupported type throws before the final apply(), so none of this call's edits
            // are written.
            when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is Boolean -> putBoolean(key, value)
                else -> throw IllegalArgumentException("Unsupported type: $value")
            }
        }.apply()
    }

    companion object {
        /**
         * Renaming this opens a new, empty file, and values stored under the old name are no
         * longer read.
         */
        private const val FILE_NAME = "encrypted_shared_preferences"
    }
}
