/*
 * Holds a store list result; toStoreList turns a missing list into an empty one, so callers never
 * get null.
 */
package com.meldaro.payeasystore.data.datasource.store

data class GetStoreListResponse(
    val stores: List<Store>?,
) {
    fun toStoreList(): List<Store> {
        return stores ?: emptyList()
    }
}
