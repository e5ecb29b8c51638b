/*
 * A key-value store for one value type T (String, Int, Long, Float or Boolean): get returns the
 * stored value or the given default, put stores a value under a key.
 */
package com.meldaro.payeasystore.data.datasource.sharedpreferences

interface GenericSharedPreferencesDataSource<T> {

    fun get(key: String, defaultValue: T): T

    fun put(key: String, value: T)
}
