/*
 * Wraps the store grade list result as a list of StoreGradeData declared non-null.
 */
package com.meldaro.payeasystore.data.datasource.store

data class GetStoreGradeListResponse(
    val grades: List<StoreGradeData>,
)
