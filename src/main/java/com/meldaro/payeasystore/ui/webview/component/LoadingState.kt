package com.meldaro.payeasystore.ui.webview.component

/**
 * Sealed class representing the loading state of a WebView.
 */
sealed class LoadingState {

    /**
     * Represents the initial state, where the WebView has not started loading anything yet.
     */
    data object Initializing : LoadingState()

    /**
     * Represents that the WebView is loading.
     *
     * @property progress The current loading progress.
     */
    data class Loading(val progress: Float) : LoadingState()

    /**
     * Represents that the WebView has finished loading.
     */
    data object Finished : LoadingState()
}
