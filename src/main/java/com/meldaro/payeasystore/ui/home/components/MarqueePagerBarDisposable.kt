/*
 * Stops a Handler loop owned by the caller when a composable leaves composition, and serves as the
 * result of a DisposableEffect.
 */
package com.meldaro.payeasystore.ui.home.components

import android.os.Handler
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class MarqueePagerBarDisposable(
    private val handler: Handler,
    private val runnable: Runnable,
    private val isEnable: MutableState<Boolean>
) : DisposableEffectResult {
    override fun dispose() {
        // Removing pending posts first means the runnable cannot fire again after dispose;
        // isEnable then records the stopped state.
        handler.removeCallbacks(runnable)
        isEnable.value = false
    }
}
