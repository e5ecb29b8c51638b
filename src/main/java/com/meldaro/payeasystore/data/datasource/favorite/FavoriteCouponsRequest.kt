/*
 * Holds the source, member, paging and device fields of a favorite-coupons request, all as
 * strings.
 */
package com.meldaro.payeasystore.data.datasource.favorite

data class FavoriteCouponsRequest(
    val source: String,
    val memNum: String,
    val pageIndex: String,
    val pageSize: String,
    val deviceToken: String
)
