/*
 * Defines the two outcomes a content fetch reports: no data, or content to show.
 */
package com.meldaro.payeasystore.ui.shop

sealed interface ContentEvent {
    object NoData : ContentEvent
    data class ShowContent(val data: PreferentialContentData) : ContentEvent
}
