/*
 * Hosts a JavaScript-enabled WebView and connects it to native features: file downloads, sharing,
 * an option-menu toggle, a session value, and Google or Facebook sign-in. Page scripts call the
 * object registered as "Android". Results go back by loading "javascript:" URLs that invoke a
 * callback name the page supplied. Ordinary download URLs go to the system DownloadManager. Blob
 * URLs are read inside the page by injected script, sent back as base64 and written to the public
 * Downloads folder. Subclasses supply initViews, getSid2 and enableOptionMenu.
 */
package com.meldaro.payeasystore.ui.webview

import android.Manifest
import android.app.DownloadManager
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.view.LayoutInflater
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.webkit.ValueCallback

import androidx.activity.result.contract.ActivityResultContracts

import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.databinding.ActivityWebviewBaseBinding
import com.meldaro.payeasystore.ui.base.BaseActivity
import com.meldaro.payeasystore.util.DialogHelper
import com.meldaro.payeasystore.util.GoogleSignInTool
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.ShareTool
import com.meldaro.payeasystore.util.SystemBarHelper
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
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class BaseWebView : BaseActivity<ActivityWebviewBaseBinding>() {

    /**
     * Intent extras, or an empty Bundle when there are none, so subclasses can read it without
     * null checks; it is assigned in setUI, so it must not be touched before that runs.
     */
    protected lateinit var bundle: Bundle

    companion object {
        private const val TAG = "BaseWebView"
    }

    override fun getViewBindingFactory(): (LayoutInflater) -> ActivityWebviewBaseBinding =
        ActivityWebviewBaseBinding::inflate

    /**
     * The order matters: bundle and the WebView are ready before initViews runs, so a subclass can
     * read extras and load pages there.
     */
    override fun setUI() {
        SystemBarHelper.setSystemBarAppearance(
            this,
            isLightStatusBar = false,
            isLightNavigationBar = true
        )
        setSystemBarSpaceHeight()

        bundle = intent.extras ?: Bundle()
        // The bar's maximum is 100 so that percentage progress values fill it exactly.
        binding.pb.max = 100

        binding.back.setOnClickListener { webBack() }

        setupWebView()

        initViews()

    }

    abstract fun initViews()

    private fun setSystemBarSpaceHeight() {
        SystemBarHelper.setSystemBarSpaceHeightWithColor(
            binding.root,
            binding.topSpace,
            getColor(R.color.payeasy_orange_1),
            binding.bottomSpace
        )
    }

    abstract fun getSid2(): String?

    private fun setupWebView() {
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.webViewClient = CompatibleWebClient(this)
        // "Android" is the global name the injected blob script and page code use to reach
        // MyJavascriptInterface.
        binding.webview.addJavascriptInterface(MyJavascriptInterface(this), "Android")
        // The URL, disposition and MIME type are kept in fields so the storage-permission callback
        // can retry the same download after the user grants access.
        binding.webview.setDownloadListener { url, _, contentDisposition, mimetype, _ ->
            this.contentDisposition = contentDisposition
            downloadUrl = url
            mimeType =  mimetype
            downloadFile(url, mimeType)
        }
    }

    private var downloadUrl: String? = null
    private var contentDisposition: String? = null
    private var mimeType: String? = null

    /**
     * Returns without doing anything if either argument is null. Below Android 11, a missing
     * WRITE_EXTERNAL_STORAGE grant stops the download. It either shows a toast, when a rationale
     * is due, or asks for the permission, and requestExternalStorageLauncher calls this method
     * again on a grant.
     */
    protected fun downloadFile(url: String?, mimeType : String?) {
        if (url == null || mimeType == null) return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) { // Android 11之前
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // 當使用者拒絕=>應用告訴使用者為何需要這個權限

                    ToastHelper.toast(
                        this,
                        R.string.file_storage_permission_denied_cannot_download_file
                    )
                } else {
                    requestExternalStorageLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                return
            }
        }
        // A blob URL only resolves inside the page that created it, so the script fetches it
        // there. It reads the result as a data URL and passes that, the optional
        // window.getFileDownloadInfo() JSON and the MIME type to saveBase64FromBlobData. HTTP or
        // network errors go to onError.
        if (url.startsWith("blob")) {
            NonFatalLogger.dLog(TAG, "downloadFile blob: $url, mediaType: $mimeType")
            val javaScript = """
                javascript: var xhr = new XMLHttpRequest();
                xhr.open('GET', '$url', true);
                xhr.setRequestHeader('Content-type', '$mimeType; charset=UTF-8');
                xhr.responseType = 'blob';
                xhr.onload = function(e) {
                    if (this.status == 200) {
                        var blobFile = this.response;
                        var reader = new FileReader();
                        reader.readAsDataURL(blobFile);
                        reader.onloadend = function() {
                            base64data = reader.result;
                            if (typeof window.getFileDownloadInfo === 'function') {
                                Android.saveBase64FromBlobData(window.getFileDownloadInfo(), base64data, '$mimeType');
                            } else {
                                Android.saveBase64FromBlobData(null, base64data, '$mimeType');
                            }
                        };
                    } else {
                        Android.onError('HttpError: ' + this.status);
                    }
                };
                xhr.onerror = function() {
                    Android.onError('NetworkError: ' + this.status);
                };
                xhr.send();
            """.trimIndent()

            // Loading a "javascript:" URL runs the script in the current page instead of
            // navigating.
            binding.webview.loadUrl(javaScript)

        } else {
            NonFatalLogger.dLog(TAG, "downloadFile url: $url, mediaType: $mimeType")
            val request = DownloadManager.Request(Uri.parse(url))
            request.apply {
                allowScanningByMediaScanner()
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setVisibleInDownloadsUi(false)
                setAllowedOverRoaming(true)
                setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                // The name is guessed from the URL, the stored Content-Disposition and the MIME
                // type; when retried after a permission grant, the disposition is the one saved by
                // the download listener.
                val fileName =
                    URLUtil.guessFileName(url, contentDisposition, mimeType)
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                setMimeType(mimeType)
                val myDownloadManager =
                    getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                // The system service performs the transfer itself and shows a notification when it
                // finishes.
                myDownloadManager.enqueue(this)
            }
        }
    }


    class MyJavascriptInterface(val baseWebView: BaseWebView) {

        @JavascriptInterface
        fun saveBase64FromBlobData(
            blobJsonString: String?,
            base64Data: String,
            mimeType: String?
        ) {
            baseWebView.convertBase64StringToFileAndStoreIt(blobJsonString, base64Data, mimeType)
        }

        @JavascriptInterface
        fun onError(errorMessage: String?) {
            ToastHelper.toast(
                baseWebView,
                R.string.download_fail
            )
            NonFatalLogger.logWithUserInfo("[Blob檔案下載失敗] errorMessage: $errorMessage")
        }

        @JavascriptInterface
        fun nativeShare(text: String) {
            ShareTool.share(baseWebView, text)
        }

        /**
         * Stores the page's callback name and a new ThirdPartyAccount carrying the type. "google"
         * or "facebook" start that provider's sign-in, which later calls back with the account
         * JSON. Any other type clears both fields, and the page gets no callback.
         */
        @JavascriptInterface
        fun getThirdPartyAccount(type: String, callBack: String) {
            baseWebView.mThirdPartyAccountCallBack = callBack
            baseWebView.thirdPartyAccount = ThirdPartyAccount().also {
                it.type = type
            }
            if (type == ThirdPartyAccountType.GOOGLE.typeValue) {
                baseWebView.googleSignIn()
            } else if (type == ThirdPartyAccountType.FACEBOOK.typeValue) {
                baseWebView.fbSignIn()
            } else {
                baseWebView.resetThirdPartyAccountData()
            }
        }

        @JavascriptInterface
        fun enableOptionMenu(enable: Boolean) {
            baseWebView.runOnUiThread { baseWebView.enableOptionMenu(enable) }
        }

        @JavascriptInterface
        fun getSid2(callback: String) {
            // The value is returned by evaluating callback('value') in the page; a null sid is
            // written as the text null inside the quotes.
            baseWebView.runOnUiThread {
                "javascript:$callback('${baseWebView.getSid2()}')".let {
                    baseWebView.binding.webview.loadUrl(it)
                }
            }
        }
    }

    abstract fun enableOptionMenu(enable: Boolean)

    /**
     * When set, this is the pending file-chooser callback; clearUploadMessage delivers null to it,
     * which tells the WebView the choice was cancelled.
     */
    protected var mUploadCallBackAboveL: ValueCallback<Array<Uri>>? = null
    protected var mCameraFilePath: String? = null

    //Webview的上一步
    protected fun webBack() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
        finish()
        }
    }

    protected fun clearUploadMessage() {
            mUploadCallBackAboveL?.onReceiveValue(null)
            mUploadCallBackAboveL = null
            mCameraFilePath = null
        }

    //-----------------------------------------------------------------------------------
//                    Third Party Signin part    Start
//-----------------------------------------------------------------------------------
    enum class ThirdPartyAccountType (val typeValue: String) {GOOGLE("google"), FACEBOOK("facebook")}

    /**
     * Serialized by Gson and passed to the page callback as a JSON string. A Google result fills
     * idToken and blanks accessToken and userID. A Facebook result fills accessToken and userID
     * and blanks idToken. memNum comes from the current user.
     */
    class ThirdPartyAccount{
        var memNum: String = ""
        var type: String = ""
        var idToken: String = ""
        var accessToken: String = ""
        var userID: String = ""
    }
    private var thirdPartyAccount: ThirdPartyAccount? = null
    private var mThirdPartyAccountCallBack: String? = null

    protected fun resetThirdPartyAccountData() {
        thirdPartyAccount = null
        mThirdPartyAccountCallBack = null
    }

    /**
     * On success, the pending account is completed and sent to the page callback; if it was
     * cleared meanwhile, Gson serializes null and the page receives the text null. Any exception
     * here, or the failure callback, is logged and leads to the failure dialog.
     */
    protected fun googleSignIn() {
        GoogleSignInTool.googleSignIn(this, true, { googleLoginData ->
            try {
                thirdPartyAccount?.also {
                    it.memNum = UserInfo.getUser().memNum
                    it.idToken = googleLoginData.idToken
                    it.accessToken = ""
                    it.userID = ""
                }

                val jsonParam = Gson().toJson(thirdPartyAccount)
                "javascript:$mThirdPartyAccountCallBack('$jsonParam')".let {
                    binding.webview.loadUrl(it)
                }
            } catch (e : Exception) {
                ExceptionHandle.ThrowRuntimeException(e, true)
                showGoogleLoginFailed()
            }
        },{
            ExceptionHandle.ThrowRuntimeException(it, true)
            showGoogleLoginFailed()
        })
    }

    //Google登入失敗回復webview登入
    private fun showGoogleLoginFailed() {
        val context = this
        GoogleSignInTool.logoutGoogle(context)

        DialogHelper.showDialog(
            context,
            title = getString(R.string.third_party_login_failure_title),
            message = getString(R.string.google_signin_no_mail_message),
            positiveButtonText = getString(R.string.ok), onPositiveButtonClick = {
                resetThirdPartyAccountData()
            }
        )
    }

    /**
     * Created and registered with mCallback on the first fbSignIn call only, so later sign-ins
     * reuse the same manager and registration.
     */
    private var callbackManager: CallbackManager? = null

    /**
     * Success continues with a Graph request; cancel and error just clear the sign-in fields, so
     * the page callback is never invoked for them.
     */
    private val mCallback = object : FacebookCallback<LoginResult> {

        override fun onSuccess(result: LoginResult) {
            handleFBSignInResult(result.accessToken)
        }

        override fun onCancel() {
            resetThirdPartyAccountData()
        }

        override fun onError(error: FacebookException) {
            resetThirdPartyAccountData()
        }
    }

    protected fun fbSignIn() {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create()
            LoginManager.getInstance().registerCallback(callbackManager, mCallback)
        }

        LoginManager.getInstance().logInWithReadPermissions(this, callbackManager!!, listOf("public_profile", "email"))

    }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the activity starts. A grant retries the stored download.
     */
    private val requestExternalStorageLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                downloadFile(downloadUrl, mimeType)
            } else {
                // 當使用者拒絕=>應用告訴使用者為何需要這個權限
                ToastHelper.toast(
                    this,
                    R.string.file_storage_permission_denied_cannot_download_file
                )
            }
        }

    /**
     * True while a blob is being written; further saveBase64FromBlobData calls are dropped until
     * it is reset on success or failure.
     */
    private var isDownloadFile = false
    private fun convertBase64StringToFileAndStoreIt(
        blobJsonString: String?,
        base64File: String,
        mimeType: String?
    ) {
        if (isDownloadFile) return
        NonFatalLogger.dLog(TAG, "convertBase64 : blobJsonString: " + blobJsonString + ", \nbase64File:" + base64File + ", \nmimeType:" + mimeType)
        isDownloadFile = true
        val format = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
        // Maps the MIME type to an extension with a leading dot, for example application/pdf to
        // .pdf; an unknown or null type gives an empty string.
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)?.let { ".$it" } ?: ""
        var fileNamePrefix = ""
        // The name comes from the page's JSON fileName; missing, empty or unparsable JSON leaves
        // the prefix empty, and a yyyyMMddHHmmss timestamp is used instead.
        if (!blobJsonString.isNullOrEmpty()) {
            try {
                val gson = Gson()
                val blobData = gson.fromJson(blobJsonString, BlobData::class.java)
                fileNamePrefix = blobData?.let { it.fileName?.ifEmpty { "" } } ?: ""
            } catch (e: Exception) {
                NonFatalLogger.log("[Blob Name取得失敗] Exception: " + e.message, HashMap())
            }
        }
        if (fileNamePrefix.isEmpty()) {
            fileNamePrefix = format.format(Date())
        }
        NonFatalLogger.dLog(TAG, "fileNamePrefix : $fileNamePrefix, extension : $extension")

        // Avoids doubling the extension: "report" becomes "report.pdf", while "report.pdf" stays
        // as is; an empty extension always matches, so nothing is added.
        if (!fileNamePrefix.endsWith(extension)) {
            fileNamePrefix += extension
        }

        val downloadDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val pdfFileFile = File(downloadDir, fileNamePrefix)
        try {
            // The resolved path must lie inside Downloads; a name such as ../x.pdf resolves
            // outside it and throws. The catch below reports that as a failed download.
            if (!pdfFileFile.canonicalPath.startsWith(downloadDir.canonicalPath + File.separator)) {
                throw IOException("Invalid file name: $fileNamePrefix")
            }
            // Strips the data-URL header, so "data:application/pdf;base64,XYZ" leaves only "XYZ"
            // to decode.
            val removeString = "^data:.*;base64,"
            val strRegex = Regex(removeString)
            val base64FileWithoutMeta = strRegex.replaceFirst(base64File, "")
            val decodedBytes: ByteArray = Base64.decode(base64FileWithoutMeta, Base64.DEFAULT)
            FileOutputStream(pdfFileFile).use { outputStream ->
                outputStream.write(decodedBytes)
                outputStream.flush()
            }
            isDownloadFile = false
            DialogImpl().showDialogOneButton(
                this,
                getString(R.string.download_succeed),
                fileNamePrefix + getString(R.string.saved_in_downloads),
                getString(R.string.confirm),
                null
            )

        } catch (e: Exception) {
            isDownloadFile = false
            ToastHelper.toast(
                this,
                R.string.download_fail
            )
            NonFatalLogger.logWithUserInfo("[Blob檔案下載失敗] Exception: " + e.message)
        }
    }

    /**
     * Asks the Graph API for the "me" node with id, name and email, asynchronously. Only id is
     * used: it and the access token fill the pending account, which is sent to the page callback.
     * If the account was cleared meanwhile, nothing is sent. Exceptions clear the sign-in fields.
     */
    private fun handleFBSignInResult(accessToken: AccessToken) {
        try {
            val parameters = Bundle()
            parameters.putString("fields", "id,name,email")

            val request = GraphRequest(
                accessToken, "me", parameters, HttpMethod.GET,
                GraphRequest.Callback { response ->
                    try {
                        val id = JSONUtil.getString(response.jsonObject, "id")

                        thirdPartyAccount?.also {
                            it.memNum = UserInfo.getUser().memNum
                            it.idToken = ""
                            it.accessToken = accessToken.token
                            it.userID = id

                            val jsonParam = Gson().toJson(thirdPartyAccount)
                            "javascript:$mThirdPartyAccountCallBack('$jsonParam')".let { script ->
                                binding.webview.loadUrl(script)
                            }
                        }
                    } catch (e : Exception) {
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
//-----------------------------------------------------------------------------------
//                    Third Party Signin part    End
//-----------------------------------------------------------------------------------
}
