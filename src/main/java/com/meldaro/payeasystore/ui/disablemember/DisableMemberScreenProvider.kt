/*
 * Gives the Compose preview tooling one sample, in which the view model and both callbacks are
 * null. This lets the screen be previewed without a live view model or working actions.
 */
package com.meldaro.payeasystore.ui.disablemember

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class DisableMemberScreenProvider : PreviewParameterProvider<DisableMemberScreenPreviewData> {
    override val values: Sequence<DisableMemberScreenPreviewData>
        get() = listOf(
            DisableMemberScreenPreviewData(
                viewModel = null,
                onClose = null,
                onLogout = null,
            ),
        ).asSequence()
}
