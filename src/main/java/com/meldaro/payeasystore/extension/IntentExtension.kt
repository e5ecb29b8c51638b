/*
 * Reads typed Parcelable and Serializable extras from an Intent or a Bundle with one call on every
 * API level. On TIRAMISU and above, each helper uses the class-checked getter with the reified
 * type. Below that, it falls back to the deprecated untyped getter. A missing key gives null in
 * both branches.
 */
package com.meldaro.payeasystore.extension

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable
import java.util.ArrayList

/**
 * The function must be inline with a reified T so that T::class.java is available at runtime for
 * the typed getter.
 */
inline fun <reified T: Parcelable> Intent.parcelable(key: String): T? {
    return when {
        // The typed getter returns null when the stored value is not a T.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableExtra(key, T::class.java)
        else -> @Suppress("DEPRECATION") getParcelableExtra(key)
    }
}

inline fun <reified T: Parcelable> Bundle.parcelable(key: String): T? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
        else -> @Suppress("DEPRECATION") getParcelable(key)
    }
}

inline fun <reified T: Serializable> Intent.serializable(key: String): T? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializableExtra(key, T::class.java)
        else -> @Suppress("DEPRECATION") getSerializableExtra(key) as T?
    }
}

inline fun <reified T: Serializable> Bundle.serializable(key: String): T? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializable(key, T::class.java)
        else -> @Suppress("DEPRECATION") getSerializable(key) as T?
    }
}

/**
 * As an ArrayList<out T>, the result's elements can be read as T, but nothing can be added to it
 * through this reference.
 */
inline fun <reified T: Parcelable> Intent.parcelableArrayList(key: String): ArrayList<out T>? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableArrayListExtra(key, T::class.java)
        else -> @Suppress("DEPRECATION") getParcelableArrayListExtra(key)
    }
}

inline fun <reified T: Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<out T>? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableArrayList(key, T::class.java)
        else -> @Suppress("DEPRECATION") getParcelableArrayList(key)
    }
}
