/*
 * Gives binding-based screens a fixed startup order: onCreate assigns binding, attaches its root,
 * records the caller's requestCode, then calls setObservers before setUI, so both hooks can use
 * binding. Launchers sit in nullable fields that the register methods fill and the launch or
 * request methods read, so each register call must come first. Launching stamps the same
 * requestCode extra that onCreate reads back in the started activity.
 */
package com.meldaro.payeasystore.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.meldaro.payeasystore.ui.dialog.LoadingDialogFragment

/**
 * Base class for activities backed by a view binding.
 *
 * Enables edge-to-edge, inflates the binding from [getViewBindingFactory], reads the
 * `requestCode` extra from the launching intent and offers helpers for activity results,
 * permissions, back handling and a loading dialog.
 */
abstract class BaseActivity<VB: ViewBinding> : FragmentActivity() {
    /**
     * Assigned in onCreate before any subclass hook runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    private var requestSinglePermissionsLauncher: ActivityResultLauncher<String>? = null
    private var requestMultiplePermissionsLauncher: ActivityResultLauncher<Array<String>>? = null
    private var activityForResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * One dialog instance per activity, created with it and reused by every showLoading and
     * dismissLoading call.
     */
    private val loadingDialog = LoadingDialogFragment.newInstance()
    /**
     * Stays -1 when the launching intent carried no requestCode extra.
     */
    var requestCode = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Inflated before setContentView so there is a root to attach, and before the hooks so
        // they see a ready binding.
        binding = getViewBindingFactory().invoke(layoutInflater)
        setContentView(binding.root)
        requestCode = intent.getIntExtra("requestCode", -1)
        setObservers()
        setUI()
    }

    protected abstract fun getViewBindingFactory(): (LayoutInflater) -> VB

    open fun setObservers() = Unit

    abstract fun setUI()

    /**
     * If view is not null, hides the navigation bars; they can be shown
     * transiently by swiping. */
    fun hideNavigationBars(view: View?) {
        view?.apply {
            window?.let {
                // Lets content draw behind the system bars instead of being inset by them.
                WindowCompat.setDecorFitsSystemWindows(it, false)
                WindowInsetsControllerCompat(it, this).let { controller ->
                    controller.hide(WindowInsetsCompat.Type.navigationBars())
                    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }
        }
    }

    fun registerBackPressed(onBackPressedCallback: OnBackPressedCallback) {
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    fun onNewBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * AndroidX accepts this only before the activity is started; a second call replaces the stored
     * launcher with a new one.
     */
    fun registerForActivityResult(callback: ActivityResultCallback<ActivityResult>) {
        this.activityForResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            callback
        )
    }

    /**
     * Does nothing while no launcher is registered; otherwise writes requestCode onto the caller's
     * intent, e.g. 3, which a started BaseActivity reads back into its own requestCode.
     */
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

    /**
     * The callback receives each requested permission mapped to whether it was granted; skipped
     * when unregistered.
     */
    fun requestMultiplePermissions(permissions: Array<String>) {
        this.requestMultiplePermissionsLauncher?.launch(permissions)
    }

    fun showLoading() {
        // Skipped while the activity finishes, so the dialog is not shown on or dismissed from a
        // screen that is going away.
        if(!isFinishing) {
            loadingDialog.show(supportFragmentManager)
        }
    }

    fun dismissLoading() {
        if(!isFinishing) {
            loadingDialog.dismiss()
        }
    }
}
