/*
 * Hosts a web page inside a Compose view and connects it to native features. The title, URL, sid2
 * value, menu mode and bottom-space flag come from the fragment arguments, and subclasses can
 * override each of them. When the WebView is created, it gets settings, a JavaScript bridge named
 * "Android" and a download listener. Then initialUrl either loads the page after a short delay or
 * first runs a session request through CASWebView, with a Handler timer as a fallback. File
 * uploads pass from onShowFileChooser through a camera-permission request and a gallery-or-camera
 * chooser, and end with one Uri sent back to WebView. Downloads either read blob URLs through
 * injected script or go to DownloadManager, behind a storage permission below API 30.
 */
package com.meldaro.payeasystore.ui.webview

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.meldaro.payeasystore.ApplicationSelectorReceiver
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.Util
import com.meldaro.payeasystore.databinding.FragmentComposeWebViewBinding
import com.meldaro.payeasystore.ui.MainActivity
import com.meldaro.payeasystore.ui.WebListener
import com.meldaro.payeasystore.ui.search.SearchActivity
import com.meldaro.payeasystore.ui.theme.PEZ_AndroidTheme
import com.meldaro.payeasystore.ui.view.CASWebView
import com.meldaro.payeasystore.ui.webview.component.CustomWebChromeClient
import com.meldaro.payeasystore.ui.webview.component.CustomWebViewClient
import com.meldaro.payeasystore.ui.webview.component.TopBarAction
import com.meldaro.payeasystore.ui.webview.component.WebViewContent
import com.meldaro.payeasystore.ui.webview.component.WebViewNavigator
import com.meldaro.payeasystore.ui.webview.component.WebViewState
import com.meldaro.payeasystore.ui.webview.component.rememberSaveableWebViewState
import com.meldaro.payeasystore.ui.webview.component.rememberWebViewNavigator
import com.meldaro.payeasystore.util.CrashlyticsTools
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.ShareTool
import com.meldaro.payeasystore.util.ToastHelper
import com.meldaro.payeasystore.util.WebViewHelper
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Open so that subclasses can override the page getters, showBackButtonMode and onActionClicked.
 * The default getters read the Bundle keys that newInstance writes.
 */
@AndroidEntryPoint
open class WebViewFragment : Hilt_WebViewFragment() {
    /**
     * Both are assigned inside setContent, so they exist only after the compose view first
     * composes. Calling onActionClicked, loadWeb or reloadUrl before then throws
     * UninitializedPropertyAccessException. The remember calls return the same objects on later
     * recompositions.
     */
    lateinit var navigator: WebViewNavigator
    lateinit var state: WebViewState

    /**
     * Main-looper timer used as a fallback for the first page load. The session listener cancels
     * it, so the page still loads if neither success nor failure is reported in time.
     */
    private val timeout = Handler(Looper.getMainLooper())
    /**
     * When the timer fires, the page loads. By then this post is already dequeued, so the removal
     * only drops any other pending post of the same runnable.
     */
    private val timeoutAction: Runnable = object : Runnable {
        override fun run() {
            loadWeb()
            timeout.removeCallbacks(this)
        }
    }

    /**
     * Kept from the last download-listener call so that the storage-permission result can retry
     * downloadFile with the same URL and MIME type. contentDisposition is read later when the
     * download file name is guessed.
     */
    private var downloadUrl: String? = null
    private var mimeType: String? = null
    private var contentDisposition: String? = null

    /**
     * Pending WebView file-chooser answer. It must be answered once, with a Uri array or with
     * null, and is cleared after each answer so that no second answer is sent.
     */
    var mUploadCallBack: ValueCallback<Array<Uri>>? = null
    /**
     * Absolute path the camera app is asked to write its photo to. It is empty when the
     * app-specific "image" directory is unavailable.
     */
    private var mCameraFilePath = ""

    private lateinit var binding: FragmentComposeWebViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentComposeWebViewBinding.inflate(inflater, container, false)
        binding.bottomSpace.visibility = if (isNeedBottomSpace()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.composeView.apply {
            // Ties the composition to the view tree's lifecycle, so Compose state is disposed with
            // the fragment's view and not only when the fragment is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                navigator = rememberWebViewNavigator()
                state = rememberSaveableWebViewState()
                // Copied from the overridable getters on every composition. The option menu is
                // enabled for every mode except NoMenu.
                state.defaultTitle = getPageTitle()
                state.menuMode = getMenuMode()
                state.isEnableOptionMenu = state.menuMode != WebViewMenuMode.NoMenu
                state.showBackButtonMode = showBackButtonMode
                state.paramSid2 = getSid2()
                PEZ_AndroidTheme {
                    WebViewContent(
                        modifier = Modifier
                            .fillMaxSize(),
                        state = state,
                        navigator = navigator,
                        onCreated = { webView ->
                            applyCustomSettings(webView)
                            initialUrl()
                        },
                        webViewClient = remember { CustomWebViewClient(activity as Activity) },
                        webChromeClient = remember {
                            object : CustomWebChromeClient() {
                                override fun onShowFileChooser(
                                    webView: WebView?,
                                    filePathCallback: ValueCallback<Array<Uri>>?,
                                    fileChooserParams: WebChromeClient.FileChooserParams?
                                ): Boolean {
                                    // Stored before the permission check because both the granted
                                    // and the denied permission paths answer this callback later.
                                    mUploadCallBack = filePathCallback
                                    // Returning true tells WebView that the app handles the
                                    // chooser and will answer filePathCallback itself.
                                    val permission = activity ?: return true
                                    val hasCameraPermission = ContextCompat.checkSelfPermission(
                                        permission,
                                        Manifest.permission.CAMERA
                                    ) == PackageManager.PERMISSION_GRANTED

                                    // Camera permission is needed even for gallery picks, because
                                    // showFileChooser always adds a camera-capture option to the
                                    // chooser.
                                    if (!hasCameraPermission) {
                                        requestCameraPermissionsLauncher.launch(Manifest.permission.CAMERA)
                                    } else {
                                        showFileChooser()
                                    }
                                    return true
                                }
                            }
                        },
                        onTopBarAction = { action -> onActionClicked(action) }
                    ) { _ -> }
                }
            }
        }
        return binding.root
    }

    /**
     * Runs from onCreated before initialUrl, so the bridge and the download handling are in place
     * before the first page loads.
     */
    private fun applyCustomSettings(webView: WebView) {
        WebViewHelper.addSettings(webView)

        val interfaceCallback = JavaScriptHandler(activity, state)
        // The name "Android" must match the injected blob script in downloadFile, which calls
        // Android.saveBase64FromBlobData and Android.onError.
        webView.addJavascriptInterface(CustomJavascriptInterface(interfaceCallback), "Android")

        webView.setDownloadListener(downloadListener)
    }

    /**
     * Copied into state.showBackButtonMode. When true, Back on the first page or the home page
     * finishes the activity.
     */
    open val showBackButtonMode = true

    /**
     * Registered as a field initializer, so it happens during construction, which the Activity
     * Result API requires to happen before the fragment is created. On denial, the upload is
     * answered with null so that the page can open a chooser again.
     */
    val requestCameraPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isSuccess ->
            if (isSuccess) {
                showFileChooser()
            } else {
                clearUploadMessage()
                ToastHelper.toast(activity, R.string.not_get_external_storage_permission)
            }
        }

    /**
     * Takes the session-refresh branch only when the user has both a member number and an employee
     * number and Util.isOverSessionTime is true for the stored session date. For example, with an
     * expired session a 5000 ms timer is posted. If CASWebView reports success after 2 s, the page
     * loads, the session date is updated and the timer is cancelled. With no report, the timer
     * loads the page at 5 s. In every other case the page simply loads after 500 ms.
     */
    internal fun initialUrl() {
        val user = UserInfo.getUser()
        if (user.memNum.isNotEmpty() &&
            user.empNum.isNotEmpty() &&
            Util.isOverSessionTime(user.sessionDate)
        ) {
            timeout.postDelayed(timeoutAction, 5 * 1000)
            activity?.let {
                val webView: WebView =
                    CASWebView(
                        it,
                        object : WebListener {
                            override fun success(activity: Activity) {
                                loadWeb()
                                // The session date is stamped as "yyyy-MM-dd HH:mm:ss" in the
                                // GMT+8 zone, whatever the device's own time zone is.
                                val dateFormat =
                                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                                val cal: Calendar = Calendar.getInstance()
                                cal.timeZone = TimeZone.getTimeZone("GMT+8")
                                UserInfo.setSessionDate(dateFormat.format(cal.time))
                                timeout.removeCallbacks(timeoutAction)
                            }

                            override fun failure(
                                activity: Activity,
                                msg: String
                            ) {
                                // Failure still loads the page, so the user is never left without
                                // content when the session request fails.
                                loadWeb()
                                timeout.removeCallbacks(timeoutAction)
                            }

                            override fun errorMessage(
                                url: String,
                                code: String,
                                message: String
                            ) {
                                // Only records the response code. Loading the page and cancelling
                                // the timer are left to success, failure or the timer.
                                CrashlyticsTools.recordWebViewResponseCode(url, code, message)
                            }
                        }
                    )
                // This CASWebView exists only for the session request and is not added to the
                // fragment's layout here.
                webView.loadUrl(Util.getCookie(user))
            }
        } else {
            timeout.postDelayed(timeoutAction, 500L)
        }
    }

    /**
     * Builds a chooser whose main intent picks an image from the gallery, with a camera capture
     * offered as an extra initial option. The capture path is a fixed name in the app-specific
     * image directory, so each capture overwrites the previous file.
     */
    internal fun showFileChooser() {
        activity?.let {
            val fileIntent = Intent(Intent.ACTION_PICK, null)
            fileIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")

            val imgPath = it.getExternalFilesDir("image")?.absolutePath
            val fileName = ".jpg"
            mCameraFilePath =
                if (imgPath != null) {
                    imgPath + File.separator + fileName
                } else {
                    ""
                }
            // The authority must match a FileProvider declared in the manifest, otherwise
            // getUriForFile throws IllegalArgumentException.
            val photoURI: Uri =
                FileProvider.getUriForFile(
                    it,
                    "com.meldaro.payeasystore.provider",
                    File(mCameraFilePath)
                )
            val cmdIntent =
                Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                }

            val intent =
                Intent(Intent.ACTION_CHOOSER).apply {
                    putExtra(Intent.EXTRA_TITLE, "File Chooser")
                    putExtra(Intent.EXTRA_INTENT, fileIntent)
                    putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cmdIntent))
                }
            // The result arrives in fileChooserLauncher, which resolves it to one Uri.
            fileChooserLauncher.launch(intent)
        }
    }

    private val fileChooserLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            // A camera capture returns no data, so the photo is then taken from mCameraFilePath
            var chooserResult: Uri? = if (result.data == null && result.resultCode != Activity.RESULT_OK) {
                // Cases: a gallery pick with RESULT_OK gives its data Uri. A camera capture with
                // RESULT_OK usually returns no data, so the result stays null here and falls
                // through to the camera file. A cancel with no data gives null.
                null
            } else {
                result.data?.data
            }
            // The fallback runs only on RESULT_OK, so a cancelled capture never uploads a photo
            // left at the path by an earlier capture.
            if (chooserResult == null && result.resultCode == Activity.RESULT_OK && mCameraFilePath.isNotEmpty()) {
                try {
                    val cameraFile = File(mCameraFilePath)
                    if (cameraFile.exists()) {
                        chooserResult = cameraFile.toUri()
                        activity?.sendBroadcast(
                            Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                chooserResult
                            )
                        )
                    }
                } catch (e: Exception) {
                    // A failure while checking the file is wrapped with the path and handed to
                    // ExceptionHandle, and chooserResult keeps its earlier value.
                    ExceptionHandle.ThrowRuntimeException(
                        RuntimeException("Camera file not exist: $mCameraFilePath", e)
                    )
                }
            }
            // With no Uri, WebView still gets its null answer. With no pending callback, there is
            // nothing to deliver.
            if (chooserResult == null ||
                mUploadCallBack == null
            ) {
                clearUploadMessage()
                return@registerForActivityResult
            }
            // Sent as a one-element array, since neither the pick intent nor the capture intent
            // yields several files.
            mUploadCallBack?.onReceiveValue(arrayOf(chooserResult))
            mUploadCallBack = null
        }

    /**
     * The user-agent and content-length arguments are ignored. The other values are stored for a
     * retry after the permission request.
     */
    val downloadListener =
        DownloadListener { url: String?, _: String?, contentDisposition: String?, mimeType: String?, _: Long ->
            this.contentDisposition = contentDisposition
            downloadUrl = url
            this.mimeType = mimeType
            downloadFile(url, mimeType)
        }

    /**
     * Does nothing when the URL or the MIME type is null. Below API 30, a missing
     * WRITE_EXTERNAL_STORAGE permission either shows a toast, when Android says a rationale is due
     * after an earlier denial, or launches the request, whose grant calls this method again with
     * the stored fields. From API 30 on, no permission is checked.
     */
    protected fun downloadFile(
        url: String?,
        mimeType: String?
    ) {
        if (url == null || mimeType == null) {
            return
        }

        activity?.let { activity ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastHelper.toast(activity, R.string.file_storage_permission_denied_cannot_download_file)
                } else {
                    requestExternalStorageLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            } else {
                // A blob: URL resolves only inside the page, so it is fetched by script running in
                // the page. The script gets a data URL from FileReader.readAsDataURL and passes it
                // to the bridge. It also passes the page's optional window.getFileDownloadInfo()
                // result, or null when the page does not define that function.
                if (url.startsWith("blob")) {
                    NonFatalLogger.dLog(TAG, "downloadFile blob: $url, mediaType: $mimeType")
                    // Reads the blob in the page and hands it back as base64 through the "Android" interface
                    val encodedData = """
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
                    // When the state holds no WebView, the script is not run and nothing is
                    // downloaded.
                    state.webView?.loadUrl(encodedData)
                } else {
                    NonFatalLogger.dLog(TAG, "downloadFile url: $url, mediaType: $mimeType")
                    // The file is saved under the public Downloads folder, with a notification
                    // shown while downloading and after it completes. It is hidden from the
                    // Downloads UI and may use Wi-Fi, mobile data and roaming. For example, a URL
                    // ending in /report.pdf with no Content-Disposition and MIME type
                    // application/pdf is saved as report.pdf.
                    val request = DownloadManager.Request(Uri.parse(url)).apply {
                        allowScanningByMediaScanner()
                        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        setVisibleInDownloadsUi(false)
                        setAllowedOverRoaming(true)
                        setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                        // contentDisposition here is the fragment field set by downloadListener,
                        // because downloadFile takes no such parameter.
                        val filename = URLUtil.guessFileName(url, contentDisposition, mimeType)
                        setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
                        setMimeType(mimeType)
                    }
                    val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    downloadManager.enqueue(request)
                }
            }
        }
    }

    /**
     * On grant, the download is retried from the stored downloadUrl and mimeType. If those are
     * null, downloadFile returns without doing anything.
     */
    private val requestExternalStorageLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            downloadFile(downloadUrl, mimeType)
        } else {
            ToastHelper.toast(
                activity,
                R.string.file_storage_permission_denied_cannot_download_file
            )
        }
    }

    class CustomJavascriptInterface(val jsCallback: JavascriptInterfaceCallback) {
        @JavascriptInterface
        @Keep
        fun saveBase64FromBlobData(blobJsonString: String?, base64Data: String, mimeType: String?) {
            NonFatalLogger.dLog(
                TAG,
                "saveBase64FromBlobData(blobJsonString: $blobJsonString, base64Data: $base64Data, mimeType: $mimeType)"
            )
            jsCallback.convertBase64StringToFileAndStoreIt(blobJsonString, base64Data, mimeType)
        }

        @JavascriptInterface
        @Keep
        fun onError(errorMessage: String?) {
            NonFatalLogger.dLog(TAG, "onError(errorMessage: $errorMessage)")
            jsCallback.onError(errorMessage)
        }

        @JavascriptInterface
        @Keep
        fun nativeShare(text: String) {
            NonFatalLogger.dLog(TAG, "nativeShare(text: $text)")
            jsCallback.share(text)
        }

        /**
         * The callBack string is passed on as given. How it is used is up to the JavaScriptHandler
         * behind jsCallback.
         */
        @JavascriptInterface
        @Keep
        fun getThirdPartyAccount(type: String, callBack: String) {
            NonFatalLogger.dLog(TAG, "getThirdPartyAccount(type: $type, callBack: $callBack)")
            jsCallback.getThirdPartyAccount(type, callBack)
        }

        @JavascriptInterface
        @Keep
        fun enableOptionMenu(enable: Boolean) {
            NonFatalLogger.dLog(TAG, "enableOptionMenu: $enable")
            jsCallback.enableOptionMenu(enable)
        }

        @JavascriptInterface
        @Keep
        fun getSid2(callback: String) {
            NonFatalLogger.dLog(TAG, "getSid2(callback: $callback)")
            jsCallback.getSid2(callback)
        }
    }

    /**
     * A null answer tells WebView that the chooser was cancelled, so the page can open it again.
     * Calling this with nothing pending does nothing.
     */
    private fun clearUploadMessage() {
        mUploadCallBack?.onReceiveValue(null)
        mUploadCallBack = null
    }

    companion object {
        private const val TAG = "WebViewFragment"

        private const val PARAM_TITLE = "title"
        private const val PARAM_URL = "url"
        private const val PARAM_SID2 = "sid2"
        private const val PARAM_IS_NEED_BOTTOM_SPACE = "is_need_bottom_space"

        /**
         * The menu mode is stored under the literal key "showMenuMode", which getMenuMode reads
         * back. Without a sid2 value, an empty sid2 is stored.
         */
        fun newInstance(
            title: String,
            url: String,
            sid2: String = "",
            menuMode: String = WebViewMenuMode.MenuMode.type,
            isNeedBottomSpace: Boolean = false
        ): WebViewFragment {
            val fragment = WebViewFragment()
            val args = Bundle().apply {
                putString(PARAM_TITLE, title)
                putString(PARAM_URL, url)
                putString(PARAM_SID2, sid2)
                putString("showMenuMode", menuMode)
                putBoolean(PARAM_IS_NEED_BOTTOM_SPACE, isNeedBottomSpace)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Each getter falls back to an empty string or false when arguments are null or the key is
     * missing.
     */
    open fun getPageTitle(): String = arguments?.getString(PARAM_TITLE) ?: ""

    open fun getPageUrl(): String = arguments?.getString(PARAM_URL) ?: ""

    open fun getMenuMode(): WebViewMenuMode = WebViewMenuMode.fromType(arguments?.getString("showMenuMode"))

    open fun getSid2(): String = arguments?.getString(PARAM_SID2) ?: ""

    open fun isNeedBottomSpace(): Boolean = arguments?.getBoolean(PARAM_IS_NEED_BOTTOM_SPACE) ?: false

    /**
     * Back steps through history unless there is none or the state reports the home page. In that
     * case it finishes the activity only when showBackButtonMode is set, and otherwise does
     * nothing. Home, Search, ShoppingCart and ShareLink each log a "click_button" event with their
     * slot name and the current page title, then a second event of their own.
     */
    open fun onActionClicked(action: TopBarAction) {
        when (action) {
            TopBarAction.Back -> {
                if (navigator.canGoBack && !state.isOnHomePage) {
                    navigator.navigateBack()
                } else if (state.showBackButtonMode) {
                    activity?.let {
                        it.finish()
                    }
                }
            }
            TopBarAction.Close -> {
                activity?.let {
                    it.finish()
                }
            }
            TopBarAction.Home -> {
                activity?.let {
                    val bundle = Bundle().apply {
                        putString("main_page", "App all")
                        putString("slot", "首頁")
                        putString("slot_detail", state.webView?.title ?: "")
                        // The event is logged from inside apply using the bundle itself, so the
                        // click is recorded before the second event.
                        FirebaseAnalytics.getInstance(it).logEvent("click_button", this)
                    }
                    val homeBundle = Bundle().apply {
                        putString("類型", getString(R.string.home))
                    }
                    FirebaseAnalytics.getInstance(it).logEvent("WebView_Action", homeBundle)

                    val intent = Intent(it, MainActivity::class.java)
                    it.startActivity(intent)
                }
            }
            TopBarAction.Search -> {
                activity?.let {
                    val bundle = Bundle().apply {
                        putString("main_page", "App all")
                        putString("slot", "搜尋")
                        putString("slot_detail", state.webView?.title ?: "")
                        FirebaseAnalytics.getInstance(it).logEvent("click_button", this)
                    }
                    val searchBundle = Bundle().apply {
                        putString("類型", getString(R.string.search))
                    }
                    FirebaseAnalytics.getInstance(it).logEvent("WebView_Action", searchBundle)

                    SearchActivity.launch(it)
                }
            }
            TopBarAction.ShoppingCart -> {
                activity?.let {
                    val bundle = Bundle().apply {
                        putString("main_page", "App all")
                        putString("slot", "購物車")
                        putString("slot_detail", state.webView?.title ?: "")
                        FirebaseAnalytics.getInstance(it).logEvent("click_button", this)
                    }
                    val cartBundle = Bundle().apply {
                        putString("類型", getString(R.string.shopping_cart_title))
                    }
                    FirebaseAnalytics.getInstance(it).logEvent("WebView_Action", cartBundle)

                    // The cart opens in this same WebView through the navigator, so it joins the
                    // current history and Back returns from it.
                    navigator.loadUrl("https://m.store.example/mobile/ShoppingCart?sid=96960080")
                }
            }
            is TopBarAction.ShareLink -> {
                activity?.let {
                    val bundle = Bundle().apply {
                        putString("main_page", "App all")
                        putString("slot", "分享")
                        putString("slot_detail", state.webView?.title ?: "")
                        FirebaseAnalytics.getInstance(it).logEvent("click_button", this)
                    }
                    val shareBundle = Bundle().apply {
                        putString("網址", action.url)
                    }
                    FirebaseAnalytics.getInstance(it).logEvent("WebView_分享", shareBundle)
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    // The shared text carries the URL after ShareTool.addPayEasyPrefix, while the
                    // analytics events get the unmodified action.url.
                    val modifiedUrl = ShareTool.addPayEasyPrefix(action.url)
                    val shareBody = String.format(
                        getString(R.string.web_share_content),
                        action.title,
                        modifiedUrl
                    )
                    intent.putExtra(Intent.EXTRA_TEXT, shareBody)
                    val subjectBody = String.format(getString(R.string.web_share_subject), action.title)
                    intent.putExtra(Intent.EXTRA_SUBJECT, subjectBody)
                    // The IntentSender passed to createChooser is fired by the system with the
                    // chosen app's component added as an extra. The receiver then gets the event
                    // name and URL put here. FLAG_MUTABLE lets the system add that extra on API 31
                    // and above. Request code 0 with FLAG_UPDATE_CURRENT means each share replaces
                    // the extras of the previous one.
                    val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
                        it,
                        0,
                        Intent(
                            it,
                            ApplicationSelectorReceiver::class.java
                        ).also { receiverIntent ->
                            receiverIntent.putExtra("eventName", "WebView_分享_Action")
                            receiverIntent.putExtra("eventParamsContent", action.url)
                            receiverIntent.putExtra("eventParamsName", "類型_網址")
                        },
                        PendingIntent.FLAG_UPDATE_CURRENT or (
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE // Build.VERSION_CODES.S = API 31
                            else 0
                            )
                    )
                    val chooser = Intent.createChooser(intent, getString(R.string.share_to), pendingIntent.intentSender)
                    it.startActivity(chooser)
                }
            }
        }
    }

    /**
     * Called by the timer and by the session listener. An empty argument URL loads nothing.
     */
    private fun loadWeb() {
        val url = getPageUrl()
        if (url.isNotEmpty()) {
            navigator.loadUrl(url)
        }
    }

    /**
     * History is cleared first so that Back cannot return to pages from before the reload. The
     * state's initial URL is preferred, with the argument URL as the fallback, and nothing loads
     * when both are empty.
     */
    fun reloadUrl() {
        navigator.clearHistory()
        if (state.initialUrl.isNotEmpty()) {
            NonFatalLogger.dLog(TAG, "reloadUrl: 重新載入 ${state.initialUrl}")
            navigator.loadUrl(state.initialUrl)
        } else {
            val url = getPageUrl()
            NonFatalLogger.dLog(TAG, "reloadUrl: 載入 $url")
            if (url.isNotEmpty()) {
                navigator.loadUrl(url)
            }
        }
    }
}
