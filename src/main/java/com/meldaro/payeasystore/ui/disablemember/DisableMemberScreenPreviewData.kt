/*
 * Groups the screen's nullable inputs so previews can pass nothing real.
 */
package com.meldaro.payeasystore.ui.disablemember

data class DisableMemberScreenPreviewData(
    val viewModel: DisableMemberViewModel?,
    val onClose: (() -> Unit)?,
    val onLogout: (() -> Unit)?
)
