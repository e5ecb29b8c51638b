/*
 * Maps string item codes to ItemType, returning None for any code that matches no entry.
 */
package com.meldaro.payeasystore.domain.entity.v2.types

enum class ItemType(val type: String) {
    None(""),
    Product("0"),
    Activity("1"),
    ;

    companion object {
        fun fromType(type: String): ItemType = entries.firstOrNull { it.type == type } ?: None
    }
}
