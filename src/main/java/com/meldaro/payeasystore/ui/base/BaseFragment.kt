/*
 * Ties a nullable binding to the fragment's view lifecycle: onCreateView inflates it,
 * onViewCreated then calls setObservers and setUI, and onDestroyView clears it. The permission and
 * activity-result helpers keep launchers in nullable fields, so a request made before its register
 * call launches nothing.
 */
package com.meldaro.payeasystore.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base class for fragments backed by a view binding.
 *
 * Note that `binding` getter throws if accessed outside the view-created → view-destroyed
 * window — subclasses MUST not retain the ViewBinding across `onDestroyView`.
 */
abstract class BaseFragment<VB: ViewBinding> : Fragment() {
    private var _binding: VB? = null
    protected val binding get() = _binding!!

    private var requestSinglePermissionsLauncher: ActivityResultLauncher<String>? = null
    private var requestMultiplePermissionsLauncher: ActivityResultLauncher<Array<String>>? = null
    private var activityForResultLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = getViewBindingFactory().invoke(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both hooks run after binding is assigned, so subclasses can use binding in either.
        setObservers()
        setUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released because the fragment can outlive its view, for example on the back stack, and
        // would otherwise keep the old view tree.
        _binding = null
    }

    /**
     * AndroidX accepts registration only while the fragment is being created, such as in onCreate;
     * a later call throws IllegalStateException.
     */
    fun registerForActivityResult(callback: ActivityResultCallback<ActivityResult>) {
        this.activityForResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            callback
        )
    }

    fun registerSinglePermissionsLauncher(callback: ActivityResultCallback<Boolean>) {
        this.requestSinglePermissionsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            callback
        )
    }

    /**
     * Skipped when registerSinglePermissionsLauncher has not run, because the launcher is still
     * null.
     */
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

    abstract fun setUI()
    abstract fun setObservers()
    protected abstract fun getViewBindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> VB
}
