/*
 * Models a success or failure dialog, each case with optional title and text resource IDs; sealing
 * makes when-matches exhaustive.
 */
package com.meldaro.payeasystore.ui.bindthirdpartyaccount

sealed class DialogType(open val title: Int?, open val text: Int?) {

    data class Success(override val title: Int?, override val text: Int?) : DialogType(title, text)
    data class Fail(override val title: Int?, override val text: Int?) : DialogType(title, text)

}
