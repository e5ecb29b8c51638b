/*
 * One electronic ticket a store sells: its product name, price, picture and the web page that
 * sells it. Any field may be missing.
 */
package com.meldaro.payeasystore.data.datasource.store

data class ETicket(
    val pidName: String?,
    val sellPrice: String?,
    val pidPicPath: String?,
    val webUrl: String?
)
