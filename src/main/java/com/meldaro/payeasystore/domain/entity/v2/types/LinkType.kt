/*
 * Maps string link codes "1" to "3" to link kinds, returning None when no code matches.
 */
package com.meldaro.payeasystore.domain.entity.v2.types

enum class LinkType(val type: String) {
    None(""),
    InternalLink("1"),
    ExternalLink("2"),
    OpenAppPage("3"),
    ;

    companion object {
        fun fromType(type: String): LinkType = entries.firstOrNull { it.type == type } ?: None
    }
}
