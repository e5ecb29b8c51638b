/*
 * Models a resolved link as one of three variants, each carrying its own target URL.
 */
package com.meldaro.payeasystore.domain.entity.v2.types

sealed class LinkAction(url: String) {
    data class InternalLink(val url: String) : LinkAction(url)
    data class ExternalLink(val url: String) : LinkAction(url)
    data class OpenAppPage(val url: String) : LinkAction(url)
}
