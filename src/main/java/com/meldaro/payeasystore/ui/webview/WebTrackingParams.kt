package com.meldaro.payeasystore.ui.webview

/**
 * Holds the key name used for the sid2 tracking parameter.
 */
object WebTrackingParams {
    const val PARAM_SID2 = "sid2"
}
