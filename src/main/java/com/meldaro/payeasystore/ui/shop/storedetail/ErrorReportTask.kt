/*
 * Shows a thank-you dialog on the shop detail screen when the error-report request succeeds; any
 * failed response leaves the screen unchanged.
 */
package com.meldaro.payeasystore.ui.shop.storedetail

import androidx.constraintlayout.widget.ConstraintLayout
import com.meldaro.payeasystore.R
import com.pelvevik.frame.net.NetTask
import com.pelvevik.frame.net.Response
import com.calvatra.comm.view.CustomDialogUtil

class ErrorReportTask(val activity: ShopDetailActivity, layout: ConstraintLayout) : NetTask(activity, layout) {
    override fun doInUI(response: Response, requestCode: Int) {
        if (response.isSuccess) {
            // The dialog opens only when response.isSuccess is true.
            CustomDialogUtil.showErrorSendSuccessDialog(activity, activity.getString(R.string.thanks_error_report))
        }
    }
}
