/*
 * Shows a loading dialog that cannot be cancelled, on a transparent background, with a message
 * read from a string resource ID in its arguments. newInstance stores the ID, onViewCreated puts
 * the resolved text into the text view, and show replaces any dialog already under the same tag.
 */
package com.meldaro.payeasystore.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.FragmentLoadingDialogBinding

class LoadingDialogFragment : DialogFragment() {

    companion object {

        private const val TAG = "LoadingDialog"

        private const val MESSAGE = "message"

        /**
         * All creation goes through here, and the ID is kept in the arguments so it survives
         * fragment recreation.
         */
        fun newInstance(@StringRes message: Int = R.string.loading): LoadingDialogFragment = LoadingDialogFragment().also {
            it.arguments = Bundle().apply { putInt(MESSAGE, message) }
        }
    }

    private val lock = Any()
    private var _binding: FragmentLoadingDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoadingDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Missing arguments or a stored 0 give empty text; any other ID, such as the default
        // loading string, is resolved through getString.
        binding.messageTextView.text = arguments?.getInt(MESSAGE, 0)?.let { if (it != 0) getString(it) else "" } ?: ""
    }

    override fun dismiss() {
        if (isAdded) super.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun show(manager: FragmentManager) {
        synchronized(lock) {
            // Removes any fragment already under the tag and commits only in that case, so a
            // second loading dialog is not stacked on the first. A show still pending is carried
            // out first, so that it is found here too.
            manager.executePendingTransactions()
            manager.beginTransaction().run {
                manager.findFragmentByTag(TAG)?.let {
                    remove(it)
                    commit()
                }
            }
            show(manager, TAG)
        }
    }
}
