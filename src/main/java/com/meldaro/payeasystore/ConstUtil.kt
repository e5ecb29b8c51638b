/*
 * Process-wide flags shared between screens. needReloadGridView is raised by the screens that
 * change the user (main start, login, company switch) and consumed by NewHomeFragment, which
 * reloads its icon grid once. autoFinish is raised by LoadingActivity after a login it asked for,
 * so LoginActivity closes itself on its next resume.
 */
package com.meldaro.payeasystore

object ConstUtil {
    @JvmField
    var needReloadGridView = false

    @JvmField
    var autoFinish = false
}
