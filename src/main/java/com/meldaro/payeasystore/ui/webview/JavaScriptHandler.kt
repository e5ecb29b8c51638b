/*
 * Bridges calls from a web page to the app: it saves base64-encoded blob downloads into the public
 * Downloads folder, shares text, toggles the option menu, hands sid2 back to a page callback, and
 * runs Google or Facebook sign-in, returning account JSON to a page-named function. The activity
 * and view state are held weakly, so every action silently does nothing once they are gone.
 * getThirdPartyAccount must run first, because it stores the pending callback name and a fresh
 * ThirdPartyAccount that the asynchronous sign-in results later fill and send. Failure, cancel or
 * an unknown type clears that pending pair, so late results reach no page function.
 */
package com.meldaro.payeasystore.ui.webview

import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.webkit.MimeTypeMap
import androidx.fragment.app.FragmentActivity
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.ui.webview.component.WebViewState
import com.meldaro.payeasystore.util.DialogHelper
import com.meldaro.payeasystore.util.GoogleSignInTool
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.ShareTool
import com.meldaro.payeasystore.util.ToastHelper
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.gson.Gson
import com.pelvevik.frame.dialog.DialogImpl
import com.pelvevik.frame.net.JSONUtil
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Results are pushed back into the page by loading javascript: URLs on the WebView taken from
 * WebViewState.
 */
class JavaScriptHandler(activity: FragmentActivity?, state: WebViewState) :
    JavascriptInterfaceCallback {

    companion object {
        private const val TAG = "JSHandler"
    }

    /**
     * typeValue is compared against the raw type string the page passes to getThirdPartyAccount.
     */
    enum class ThirdPartyAccountType(val typeValue: String) {
        GOOGLE("google"),
        FACEBOOK("facebook")
    }

    /**
     * Gson serializes this into the JSON sent to the page. Google fills idToken and blanks
     * accessToken and userID. Facebook does the reverse, leaving idToken empty.
     */
    class ThirdPartyAccount {
        var memNum: String = ""
        var type: String = ""
        var idToken: String = ""
        var accessToken: String = ""
        var userID: String = ""
    }

    /**
     * Weak references avoid keeping the activity or state alive from this handler. Each use
     * null-checks them first.
     */
    private val activityRef: WeakReference<FragmentActivity> = WeakReference(activity)
    private val stateRef: WeakReference<WebViewState> = WeakReference(state)
    private var callbackManager: CallbackManager? = null
    /**
     * This is true while a file is being written. Any save request arriving in that time is
     * dropped entirely.
     */
    private var isDownloadFile = false
    private var mThirdPartyAccountCallBack: String? = null
    private var thirdPartyAccount: ThirdPartyAccount? = null

    override fun convertBase64StringToFileAndStoreIt(blobJsonString: String?, base64File: String, mimeType: String?) {
        if (!isDownloadFile) {
            NonFatalLogger.dLog(TAG, "convertBase64 : blobJsonString: $blobJsonString, \nbase64File:$base64File, \nmimeType:$mimeType")
            isDownloadFile = true
            var fileNamePrefix = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
            // For example, "application/pdf" yields ".pdf". An unknown type yields "", which every
            // name already ends with, so nothing is appended later.
            var extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)?.let { ".$it" } ?: ""
            var fileName = ""
            if (!blobJsonString.isNullOrEmpty()) {
                try {
                    val blobJson = Gson().fromJson(blobJsonString, BlobData::class.java)
                    // Only the last path segment is kept, so a blob name such as "a/b/report.pdf"
                    // becomes "report.pdf".
                    fileName = File(blobJson?.fileName ?: "").name
                } catch (e: Exception) {
                    NonFatalLogger.log("[Blob Name取得失敗] Exception: ${e.message}", HashMap())
                    fileName = ""
                }
            }
            if (fileName.isNullOrEmpty()) {
                // With no usable blob name, a 14-digit timestamp of the current time becomes the
                // name.
                fileName = fileNamePrefix.format(Date())
            }
            NonFatalLogger.dLog(TAG, "fileNamePrefix : $fileName, extension : $extension")
            // The extension is added only if missing, so "report.pdf" with ".pdf" stays as it is,
            // while "report" becomes "report.pdf".
            if (!fileName.endsWith(extension)) {
                fileName += extension
            }
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + fileName)
            try {
                // This strips a data-URL header up to ";base64,", leaving only the payload for
                // Base64.decode. Input without that header passes through unchanged.
                val pureBase64Encoded = base64File.replaceFirst("^data:.*;base64,".toRegex(), "")
                val decodedBytes = Base64.decode(pureBase64Encoded, Base64.DEFAULT)
                FileOutputStream(file).use { os ->
                    os.write(decodedBytes)
                    os.flush()
                }
                // The flag is cleared on both success and failure, so the next download request is
                // accepted.
                isDownloadFile = false
                activityRef.get()?.let { activity ->
                    DialogImpl().showDialogOneButton(
                        activity,
                        activity.getString(R.string.download_succeed),
                        "$fileName${activity.getString(R.string.saved_in_downloads)}",
                        activity.getString(R.string.confirm),
                        null)
                }
            } catch (e: Exception) {
                isDownloadFile = false
                activityRef.get()?.let { activity ->
                    ToastHelper.toast(activity, R.string.download_fail)
                }
                NonFatalLogger.logWithUserInfo("[Blob檔案下載失敗] Exception: ${e.message}")
            }
        }
    }

    /**
     * Page-side conversion errors only toast and log. They do not touch isDownloadFile.
     */
    override fun onError(errorMessage: String?) {
        activityRef.get()?.let { activity ->
            ToastHelper.toast(activity, R.string.download_fail)
            NonFatalLogger.logWithUserInfo("[Blob檔案下載失敗] errorMessage: $errorMessage")
        }
    }

    override fun share(text: String) {
        activityRef.get()?.let { activity ->
            ShareTool.share(activity, text)
        }
    }

    override fun getThirdPartyAccount(type: String, callBack: String) {
        mThirdPartyAccountCallBack = callBack
        // Each request replaces any previous pending account and callback, so only the latest
        // request receives a result.
        thirdPartyAccount = ThirdPartyAccount().apply { this.type = type }
        if (type == ThirdPartyAccountType.GOOGLE.typeValue) {
            googleSignIn()
        } else if (type == ThirdPartyAccountType.FACEBOOK.typeValue) {
            fbSignIn()
        } else {
            // An unrecognized type clears the pending state, so no callback is ever sent.
            resetThirdPartyAccountData()
        }
    }

    override fun enableOptionMenu(enable: Boolean) {
        activityRef.get()?.let { activity ->
            activity.runOnUiThread {
                // The state update is moved onto the UI thread before it is applied.
                stateRef.get()?.isEnableOptionMenu = enable
            }
        }
    }

    override fun getSid2(callback: String) {
        activityRef.get()?.let { activity ->
            activity.runOnUiThread {
                stateRef.get()?.webView?.let { webView ->
                    val sid = stateRef.get()?.paramSid2 ?: ""
                    // The sid is passed as one single-quoted string argument. For example,
                    // callback "onSid" with sid "abc" loads javascript:onSid('abc'). A null sid
                    // sends ''.
                    webView.loadUrl("javascript:$callback('${sid}')")
                }
            }
        }
    }

    private fun resetThirdPartyAccountData() {
        thirdPartyAccount = null
        mThirdPartyAccountCallBack = null
    }

    private fun googleSignIn() {
        activityRef.get()?.let { activity ->
            GoogleSignInTool.googleSignIn(
                activity, true,
                { googleLoginData ->
                    try {
                        thirdPartyAccount?.let {
                            it.memNum = UserInfo.getUser().memNum
                            it.idToken = googleLoginData.idToken
                            it.accessToken = ""
                            it.userID = ""
                        }
                        val jsonString = Gson().toJson(thirdPartyAccount)
                        // The account JSON is embedded between single quotes as the only argument
                        // of the stored page function.
                        stateRef.get()?.webView?.loadUrl("javascript:${mThirdPartyAccountCallBack}('${jsonString}')")
                    } catch (e: Exception) {
                        ExceptionHandle.ThrowRuntimeException(e, true)
                        // On any failure the Google session is logged out and a dialog is shown.
                        // The pending state is cleared through the dialog's action.
                        showGoogleLoginFailed()
                    }
                },
                { e ->
                    ExceptionHandle.ThrowRuntimeException(e, true)
                    showGoogleLoginFailed()
                }
            )
        }
    }

    private fun showGoogleLoginFailed() {
        activityRef.get()?.let { activity ->
            GoogleSignInTool.logoutGoogle(activity)
            DialogHelper.showDialog(activity,
                activity.getString(R.string.third_party_login_failure_title),
                activity.getString(R.string.google_signin_no_mail_message)) { resetThirdPartyAccountData() }
        }
    }

    private fun fbSignIn() {
        // The CallbackManager is created and mCallback is registered only once, so repeated
        // Facebook logins reuse a single registration.
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create()
            LoginManager.getInstance().registerCallback(callbackManager, mCallback)
        }
        activityRef.get()?.let { activity ->
            LoginManager.getInstance().logInWithReadPermissions(activity, callbackManager!!, listOf("public_profile", "email"))
        }
    }

    private fun handleFBSignInResult(accessToken: AccessToken?) {
        try {
            // This asks the Graph API "me" endpoint for id, name and email. Only id is read from
            // the response.
            val request = GraphRequest(accessToken, "me", Bundle().apply { putString("fields", "id,name,email") }, HttpMethod.GET, { response ->
                try {
                    val json = response.jsonObject
                    val id: String = JSONUtil.getString(json, "id")
                    var script = ""
                    thirdPartyAccount?.let {
                        it.memNum = UserInfo.getUser().memNum
                        it.idToken = ""
                        it.accessToken = accessToken!!.token
                        it.userID = id
                        val jsonString = Gson().toJson(it)
                        script = "javascript:${mThirdPartyAccountCallBack}('${jsonString}')"
                    }
                    // If the pending account was cleared before the response arrived, script stays
                    // empty and nothing is sent to the page.
                    if (script.isNotEmpty()) stateRef.get()?.webView?.loadUrl(script)
                } catch (e: java.lang.Exception) {
                    ExceptionHandle.ThrowRuntimeException(e)
                    resetThirdPartyAccountData()
                }
            }
            )
            request.executeAsync()
        } catch (e: Exception) {
            ExceptionHandle.ThrowRuntimeException(e)
            resetThirdPartyAccountData()
        }
    }

    /**
     * Only onSuccess continues to the Graph request. Errors and cancellation just drop the pending
     * request.
     */
    private val mCallback: FacebookCallback<LoginResult> = object : FacebookCallback<LoginResult> {
        override fun onError(error: FacebookException) {
            resetThirdPartyAccountData()
        }
        override fun onSuccess(loginResult: LoginResult) {
            handleFBSignInResult(loginResult.accessToken)
        }
        override fun onCancel() {
            resetThirdPartyAccountData()
        }
    }

}
