/*
 * Groups three optional strings for a limit preferential: its id, use date and name.
 */
package com.meldaro.payeasystore.data.datasource.store

data class LimitPreferential(
    val limitPreferentialId: String?,
    val limitPreferentialUseDate: String?,
    val limitPreferentialName: String?
)
