/*
 * Handles the response to a request that adds the store to, or removes it from, the user's
 * favorites. On a result of "1" it flips the activity's isFavorite flag and redraws the button
 * through judgeIsFavorite. Any other result shows a failure toast. A JSON parse error shows a
 * login-required toast and is then passed to ExceptionHandle.
 */
package com.meldaro.payeasystore.ui.shop.storedetail

import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.pelvevik.frame.net.NetTask
import com.pelvevik.frame.net.Response
import org.json.JSONException

/**
 * 收藏或取消收藏店舗.
 */
class FavoriteStoreTask(val activity: ShopDetailActivity, layout: ConstraintLayout) : NetTask(activity, layout) {
    override fun doInUI(response: Response, requestCode: Int) {

        // 成功或失败.
        try {
            // Reading the JSON or the "result" key can throw JSONException, which goes to the
            // catch below.
            val resp = response.jSON()
            val result = resp.getString("result")
            // 成功.
            if ("1" == result) {
                // 已收藏或未收藏.
                activity.isFavorite =!activity.isFavorite
                // 更新收藏按钮.
                val favo = if (!activity.isFavorite) {
                    "0"
                } else {
                    "1"
                }
                activity.judgeIsFavorite(favo, 1)
            } else {
                // 失败.
                Toast.makeText(activity, activity.resources.getString(R.string.message_defeat), Toast.LENGTH_SHORT).show()
            }
        } catch (e: JSONException) {
            // The toast is shown before ExceptionHandle is called, so the user sees it whatever
            // that call does.
            Toast.makeText(activity, activity.resources.getString(R.string.need_login_first), Toast.LENGTH_SHORT).show()
            ExceptionHandle.ThrowRuntimeException(e)
        }
    }
}
