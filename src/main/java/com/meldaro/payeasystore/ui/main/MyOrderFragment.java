/*
 * Shows the order pages in a WebView. It loads a CAS login address that returns to the order page,
 * refreshes that page on every resume, and answers the page's file-upload requests from the
 * gallery or the camera. An upload request stores the WebView's callback, asks for camera
 * permission when needed, and then opens a chooser. The result launcher hands the picked or
 * captured file's Uri back and clears the callback. On resume, a logged-in user whose session has
 * timed out is logged in again through CASWebView before the order page reloads. Otherwise, an
 * order-related page is sent back to the order home.
 */
package com.meldaro.payeasystore.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.meldaro.payeasystore.ExceptionHandle;
import com.meldaro.payeasystore.R;
import com.meldaro.payeasystore.Util;
import com.meldaro.payeasystore.databinding.FragmentWebViewBinding;
import com.meldaro.payeasystore.ui.WebListener;
import com.meldaro.payeasystore.ui.view.CASWebView;
import com.meldaro.payeasystore.ui.webview.CompatibleWebClient;
import com.meldaro.payeasystore.util.CrashlyticsTools;
import com.meldaro.payeasystore.util.userinfo.User;
import com.meldaro.payeasystore.util.userinfo.UserInfo;
import com.calvatra.BaseFragment;
import com.calvatra.comm.view.HeaderLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MyOrderFragment extends BaseFragment{

    /**
     * Read from UserInfo in onCreateView. refreshWebView reads it on every resume, so it has to be
     * set before the first onResume.
     */
    private User user;
    /**
     * Callback from the WebView's file request. It must be answered exactly once, with Uris or
     * with null, and then set to null. Both launchers below follow this rule.
     */
    private ValueCallback<Uri[]> mUploadCallBackAboveL;
    /**
     * Target file for the camera. showFileChooserAndSetNeedReload creates a new one before every
     * chooser launch, and the result handler reads it.
     */
    private File mCameraFile;
    /**
     * Registered while the fields are initialised, because result launchers must be registered
     * before the fragment is created. A Uri returned by the gallery takes priority over the camera
     * file.
     */
    private final ActivityResultLauncher<Intent> fileChooserLauncher = this.registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                Uri result_uri = null;
                if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                    /* 用戶選取照片後回到此畫面的處理 */
                    result_uri = result.getData().getData();
                }
                // The camera writes to mCameraFile through EXTRA_OUTPUT and returns no data Uri,
                // so an existing file means a photo was taken. The broadcast asks the media
                // scanner to index it.
                if ((result_uri == null) && mCameraFile.exists()) {
                    /* 用戶開啟相機拍照後回到此畫面的處理 */
                    result_uri = Uri.fromFile(mCameraFile);
                    requireActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result_uri));
                }

                // The callback is set to null after it is answered, so no later clearUploadMessage
                // call answers it a second time.
                if ((result_uri != null) && (mUploadCallBackAboveL != null)){
                    /* 使用者有選取檔案或拍照，現在將檔案的Uri回傳給webview */
                    mUploadCallBackAboveL.onReceiveValue(new Uri[]{result_uri});
                    mUploadCallBackAboveL = null;
                }else{
                    /* 用戶沒有選擇照片或拍照回來，則清除webview原本給的值 */
                    clearUploadMessage();
                }
            }
    );

    /**
     * Continues the upload flow after the CAMERA request. When permission is denied, the stored
     * callback must still be answered, with null.
     */
    private final ActivityResultLauncher<String> mPermissionResult = this.registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
        if (granted) {
            showFileChooserAndSetNeedReload();
        } else {
            /* 取得權限失敗，則清除webview原本給的值 */
            clearUploadMessage();
            Toast.makeText(getContext(), getString(R.string.not_get_external_storage_permission), Toast.LENGTH_LONG).show();
        }
    });

    /**
     * Set in onCreateView and set to null in onDestroyView. The asynchronous CAS callbacks check it
     * for null, as they can run after the view is gone.
     */
    FragmentWebViewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Makes the window shrink when the keyboard opens, so page input fields are not hidden
        // behind it.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        binding = FragmentWebViewBinding.inflate(inflater, container, false);
        user = UserInfo.getUser();
        return binding.getRoot();
    }

    /**
     * webview 內有上一頁時回傳 true，表示返回鍵需由此頁處理。
     */
    public boolean needHandleBack() {
        return this.binding.webview.canGoBack();
    }

    @Override
    protected void initViews() {
        initTitle();

        // Example: progress 40 shows both bars with the bar at 40. At 100 both bars are hidden
        // again.
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.pb.setVisibility(View.VISIBLE);
                binding.centerProgressBar.setVisibility(View.VISIBLE);
                binding.pb.setProgress(newProgress);
                if (newProgress == 100) {
                    binding.pb.setVisibility(View.GONE);
                    binding.centerProgressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // The callback is kept so that the chooser or the permission result can answer it
                // later.
                mUploadCallBackAboveL = valueCallback;

                // The chooser offers a camera capture, so CAMERA permission is checked first.
                // mPermissionResult opens the chooser once permission is granted.
                if (!(ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED)){
                    // 未取得相機使用權限，先請求權限
                    mPermissionResult.launch(Manifest.permission.CAMERA);
                }else{
                    // 已有相機權限，直接開啟檔案選擇器
                    showFileChooserAndSetNeedReload();
                }
                // Returning true tells the WebView that this code will answer valueCallback
                // itself.
                return true;
            }

        };

        // Matches the 0–100 range that onProgressChanged reports.
        binding.pb.setMax(100);
        // Keeps cookies set by sites other than the loaded page. The CAS login flow may set them.
        android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webview, true);
        binding.webview.setWebChromeClient(chromeClient);
        binding.webview.setWebViewClient(new CompatibleWebClient(getActivity()));
        binding.webview.getSettings().setJavaScriptEnabled(true);
        // Fixes page text at 100%, whatever font scale the system uses.
        binding.webview.getSettings().setTextZoom(100);
        // Every load goes to the network, so the order data is not shown from cache.
        binding.webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        WebSettings webSettings = binding.webview.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        // Lets an https page load some http content instead of blocking all of it.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Together with a wide viewport, the page is laid out at its own width and zoomed out to
        // fit the screen.
        binding.webview.setInitialScale(1);
        webSettings.setUseWideViewPort(true);
        // The login address's return parameter leads to the order page. Every reload below uses
        // this same address.
        binding.webview.loadUrl("https://m.shop.example/mobile/CASLogin/Login?mode=app&returnUrl=https://m.shop.example/mobile/Member/MyOrder?sid=96960080");
    }

    /**
     * Builds a chooser whose main target is a gallery image pick and whose extra option is a
     * camera capture.
     */
    private void showFileChooserAndSetNeedReload() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, null);
        // 選擇圖片
        galleryIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //創建用來儲存照片的檔案
        mCameraFile = new File(requireContext().getExternalCacheDir(), File.separator + System.currentTimeMillis() + ".jpg");
        //將File物件轉換為Uri物件
        //透過FileProvider來包裝成為外部可存取的Uri
        Uri imageUri = FileProvider.getUriForFile(requireContext(), "com.meldaro.payeasystore.provider", mCameraFile);
        //指定結果存放檔案路徑
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        // 建立選擇器：ACTION_CHOOSER
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        // Apps in EXTRA_INITIAL_INTENTS are listed in the chooser ahead of those matching
        // EXTRA_INTENT.
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser");
        //加入功能選項(檔案來源)
        chooserIntent.putExtra(Intent.EXTRA_INTENT, galleryIntent);
        //加入拍照選項
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{takePhotoIntent});

        fileChooserLauncher.launch(chooserIntent);
    }

    /**
     * Answering null tells the WebView the pick was cancelled. If the callback was already
     * answered, nothing happens.
     */
    private void clearUploadMessage() {
        /* 給webview的資料必須清除，否則再次點上傳無法顯示上傳畫面 */
        if (mUploadCallBackAboveL != null) {
            mUploadCallBackAboveL.onReceiveValue(null);
            mUploadCallBackAboveL = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding or showing a fragment does not call onResume, so showing it calls onResume here
        // to refresh the page.
        if(!hidden) {
            this.onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, and also when the fragment is shown again.
        refreshWebView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the chrome client first, so its callbacks, which use binding, stop reaching the
        // view after it is released.
        binding.webview.setWebChromeClient(null);
        binding = null;
    }

    /**
     * Case-sensitive substrings of the current URL that mark it as an order-related page.
     */
    private static final List<String> URL_KEYWORDS_FOR_RELOADING_TO_MY_ORDER_HOME_PAGE_ON_RESUME = List.of("MyOrder", "EticketOrder", "TravelOrder");
    /**
     * 回到此頁面時，若已登入且 session 逾時，透過 CASWebView 重新取得 cookie 及 session 後重新載入訂單頁面；<br>
     * 否則若目前網址屬於訂單相關頁面，重新載入訂單首頁。 <br>
     */
    private void refreshWebView() {
        // Both numbers must be non-empty, which means logged in. Only then is the session age
        // checked.
        if ((!user.getMemNum().isEmpty()) && (!user.getEmpNum().isEmpty()) && Util.isOverSessionTime(user.getSessionDate())) {
            // 已登入且 session 逾時，用 CAS 登入獲取正確 cookie
            CASWebView casWebView = new CASWebView(requireActivity(), new WebListener() {
                @Override
                public void success(Activity activity) {
                    /* session sessionTime update */
                    SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                    String sessionDate = sdFormatter.format(calendar.getTime());
                    UserInfo.setSessionDate(sessionDate);
                    /* 重新載入包含session在內的CAS網頁 */
                    if (binding != null) {
                        binding.webview.loadUrl("https://m.shop.example/mobile/CASLogin/Login?mode=app&returnUrl=https://m.shop.example/mobile/Member/MyOrder?sid=96960080");
                    }
                }

                @Override
                public void failure(Activity activity, String message) {
                    /* 重新載入CAS網頁 */
                    if (binding != null) {
                        binding.webview.loadUrl("https://m.shop.example/mobile/CASLogin/Login?mode=app&returnUrl=https://m.shop.example/mobile/Member/MyOrder?sid=96960080");
                    }
                    // The page is reloaded before the error is reported, so the view updates even
                    // if the report throws.
                    ExceptionHandle.ThrowRuntimeException(new RuntimeException("CAS 錯誤:" + message));
                }

                @Override
                public void errorMessage(String responseBodyString, String errorCode, String errorMessage) {
                    // Only records the response for diagnostics, with no reload.
                    CrashlyticsTools.recordWebViewResponseCode(responseBodyString, errorCode, errorMessage);
                }
            });
            // CASWebView loads the address built from the user, then reports to the listener above
            // through success, failure or errorMessage.
            String casUrl = Util.getCookie(user);
            casWebView.loadUrl(casUrl);
        } else {
            // 停留在訂單相關頁面時，重新載入訂單首頁
            if (this.binding.webview.getUrl() != null
                    && URL_KEYWORDS_FOR_RELOADING_TO_MY_ORDER_HOME_PAGE_ON_RESUME.stream().anyMatch(this.binding.webview.getUrl()::contains)) {
                binding.webview.loadUrl("https://m.shop.example/mobile/CASLogin/Login?mode=app&returnUrl=https://m.shop.example/mobile/Member/MyOrder?sid=96960080");
            }
        }
    }

    /**
     * Not an override, so the host has to call it. It goes back in WebView history first and hands
     * the press to the activity only when there is none.
     */
    public void onBackPressed() {
        /* 如果 webview 內歷史網頁存在，則返回上一頁 */
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        }
        else {
            requireActivity().onBackPressed();
        }
    }

    /**
     * 初始化標題
     */
    private void initTitle(){
        binding.headerLayout.init(HeaderLayout.HeaderStyle.DEFAULT_TITLE_2);
        binding.headerLayout.setDefaultTitle(null,null);
        // The left button only goes back inside the WebView. On the first page it does nothing.
        binding.headerLayout.setLeftImage(R.drawable.common_navigation_btn_gobackwebview, () -> {
            if (binding.webview.canGoBack()) {
                binding.webview.goBack();
            }
        });
        binding.headerLayout.setCenterTitle(this.getResources().getString(R.string.myorder_title), null);
    }

}
