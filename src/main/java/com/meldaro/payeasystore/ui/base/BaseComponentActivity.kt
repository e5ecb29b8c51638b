/*
 * Offers the result, permission and back helpers of the binding base to plain ComponentActivity
 * screens, without inflation or setup hooks. onCreate reads the requestCode extra that
 * launchActivityForResult stamps on outgoing intents, and getResultIntent echoes it back, so a
 * screen started with code 5 returns an intent carrying 5. Each launcher must be registered before
 * its launch or request call, or that call does nothing.
 */
package com.meldaro.payeasystore.ui.base

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

abstract class BaseComponentActivity : ComponentActivity() {
    private var requestSinglePermissionsLauncher: ActivityResultLauncher<String>? = null
    private var requestMultiplePermissionsLauncher: ActivityResultLauncher<Array<String>>? = null
    private var activityForResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * -1 means the launching intent brought no requestCode extra, and getResultIntent then returns
     * -1 as well.
     */
    var requestCode = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestCode = intent.getIntExtra("requestCode", -1)
    }

    // Returns an intent containing the request code.
    fun getResultIntent(): Intent =
        Intent().apply { putExtra("requestCode", requestCode) }

    fun registerBackPressed(onBackPressedCallback: OnBackPressedCallback) {
        // Bound to this activity's lifecycle, so the callback is removed automatically when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    fun onNewBackPressed() {
        // Runs the most recently added enabled callback, or the default back behaviour when none
        // is enabled.
        onBackPressedDispatcher.onBackPressed()
    }

    fun registerForActivityResult(callback: ActivityResultCallback<ActivityResult>) {
        this.activityForResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            callback
        )
    }

    fun launchActivityForResult(intent: Intent, requestCode: Int) {
        this.activityForResultLauncher?.apply {
            intent.putExtra("requestCode", requestCode)
            launch(intent)
        }
    }

    fun registerSinglePermissionsLauncher(callback: ActivityResultCallback<Boolean>) {
        this.requestSinglePermissionsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            callback
        )
    }

    fun requestSinglePermissions(permission: String) {
        this.requestSinglePermissionsLauncher?.launch(permission)
    }

    fun registerMultiplePermissionsLauncher(callback: ActivityResultCallback<Map<String, Boolean>>) {
        this.requestMultiplePermissionsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            callback
        )
    }

    fun requestMultiplePermissions(permissions: Array<String>) {
        this.requestMultiplePermissionsLauncher?.launch(permissions)
    }
}
