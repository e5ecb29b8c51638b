/*
 * Shows the shopping cart web page in a WebView and refreshes it whenever the fragment is resumed
 * or shown again. When the saved login has expired, refreshWebView first runs a CAS login through
 * CASWebView and then reloads the cart URL; otherwise it returns to the cart home page only if the
 * current URL contains the cart keyword. Web file inputs are served by onShowFileChooser. It
 * stores the page's callback, asks for CAMERA permission if needed, and opens a chooser that
 * offers the gallery or the camera. fileChooserLauncher then hands the chosen URI back to the
 * page, or null if nothing was chosen.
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
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.meldaro.payeasystore.ExceptionHandle;
import com.meldaro.payeasystore.R;
import com.meldaro.payeasystore.Util;
import com.meldaro.payeasystore.databinding.FragmentWebViewBinding;
import com.meldaro.payeasystore.ui.MainActivity;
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
import java.util.Locale;
import java.util.TimeZone;

public class ShoppingCartFragment extends BaseFragment {


    /**
     * 返回時重新載入購物車首頁的網址關鍵字
     */
    private static final String URL_KEYWORD_FOR_RELOADING_TO_SHOPPING_CART_HOME_PAGE_ON_RESUME = "ShoppingCart";
    /**
     * Created in onCreateView and set to null in onDestroyView, so every callback that touches it
     * must only run while the view exists.
     */
    private FragmentWebViewBinding binding;
    /**
     * Read once in onCreateView; refreshWebView takes the member number, employee number and
     * session date from this cached object.
     */
    private User user;

    //檔案選擇
    private ValueCallback<Uri[]> mUploadCallBackAboveL;
    /**
     * A new file is created each time the chooser opens; the launcher result checks whether it
     * exists to tell if the camera branch was used.
     */
    private File mCameraFile;

    /**
     * Result order: a gallery URI from a RESULT_OK reply wins; otherwise the camera file is used
     * if it was written; otherwise the page callback is cancelled.
     */
    private final ActivityResultLauncher<Intent> fileChooserLauncher = this
            .registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        Uri result0 =
                                (result.getData() != null &&
                                        result.getResultCode() == Activity.RESULT_OK) ?
                                result.getData().getData() : null;
                        // The camera writes to EXTRA_OUTPUT rather than returning a data URI, so a
                        // missing URI plus an existing file means a photo was taken; the media
                        // scan broadcast lets the gallery index it.
                        if (result0 == null && mCameraFile.exists()) {
                            result0 = Uri.fromFile(mCameraFile);
                            requireActivity().sendBroadcast(
                                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result0));
                        }

                        if (result0 != null && mUploadCallBackAboveL != null) {
                            mUploadCallBackAboveL.onReceiveValue(new Uri[]{result0});
                            // Cleared after use so the same callback is never answered twice.
                            mUploadCallBackAboveL = null;
                        } else {
                            // Answering with null cancels the upload so the page's file input can
                            // be used again; leaving it unanswered would block later choosers.
                            clearUploadMessage();
                        }
                    });


    /**
     * CAMERA is requested because the chooser includes a capture intent; on denial the pending
     * upload is cancelled before the toast is shown.
     */
    private final ActivityResultLauncher<String> mPermissionResult = this
            .registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    granted -> {
                        if (granted) {
                            showFileChooserAndSetNeedReload();
                        } else {
                            clearUploadMessage();
                            Toast.makeText(getContext(), getString(R.string.not_get_external_storage_permission), Toast.LENGTH_LONG).show();
                        }
                    });

    /**
     * The gallery pick is the chooser's main intent, and the camera capture is added as an extra
     * initial option, so both appear in one list.
     */
    private void showFileChooserAndSetNeedReload() {
        Intent pick = new Intent(Intent.ACTION_PICK, null);
        //Intent.ACTION_PICK打开系统相册
        pick.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*"
        );
        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The name is the current millisecond count plus .jpg, under the app's external cache dir,
        // so each chooser opening gets a distinct file.
        mCameraFile = new File(requireContext().getExternalCacheDir(),
                File.separator + System.currentTimeMillis() + ".jpg");
        // The camera app gets a FileProvider content URI for the file, under the given authority,
        // instead of a raw file path.
        takePicture.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(requireContext(),
                        "com.meldaro.payeasystore.provider",
                        mCameraFile)
        );
        Intent result = new Intent(Intent.ACTION_CHOOSER);
        result.putExtra(Intent.EXTRA_TITLE, "File Chooser");
        result.putExtra(Intent.EXTRA_INTENT, pick);
        result.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{takePicture});
        fileChooserLauncher.launch(result);
    }

    private void clearUploadMessage() {
        if (mUploadCallBackAboveL != null) {
            mUploadCallBackAboveL.onReceiveValue(null);
            mUploadCallBackAboveL = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resize mode shrinks the window when the keyboard opens, so focused web form fields are
        // not hidden behind it.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding = FragmentWebViewBinding.inflate(
                inflater, container, false);
        user = UserInfo.getUser();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page load happens here; later reloads come from refreshWebView.
        String url = UserInfo.getCarUrl();
        binding.webview.loadUrl(url);
    }

    @Override
    protected void initViews() {
        initTitle();
        WebChromeClient client = new WebChromeClient() {
            //        加载进度改变
            @Override
            public void onProgressChanged(
                    WebView view,
                    int newProgress
            ) {
                // Each progress event re-shows both bars, so a new navigation after a finished one
                // shows them again; both hide only at exactly 100.
                binding.pb.setVisibility(View.VISIBLE);
                binding.centerProgressBar.setVisibility(View.VISIBLE);
                binding.pb.setProgress(newProgress);
                if (newProgress == 100) {
                    binding.pb.setVisibility(View.GONE);
                    binding.centerProgressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }

            //检查选择档案开启
            @Override
            public boolean onShowFileChooser(
                    WebView webView,
                    ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams
            ) {
                // The callback is stored before the permission check because either branch ends in
                // fileChooserLauncher or clearUploadMessage, and both of those answer it.
                mUploadCallBackAboveL = filePathCallback;
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionResult.launch(Manifest.permission.CAMERA);
                } else {
                    showFileChooserAndSetNeedReload(

                    );
                }
                // Returning true tells the WebView that this code will answer filePathCallback
                // itself.
                return true;
            }
        };
        binding.pb.setMax(100);
        // Accepts third-party cookies for this WebView, so cookies set by the CAS login flow on
        // other hosts can reach the cart pages.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webview, true);
        binding.webview.setWebChromeClient(client);
        binding.webview.setWebViewClient(new CompatibleWebClient(getActivity()));
        binding.webview.getSettings().setTextZoom(100);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        // Always loads from the network, so the cart is never shown from a stale cache.
        binding.webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);    //設定Cache
        WebSettings setting = binding.webview.getSettings();
        setting.setDomStorageEnabled(true);
        setting.setBuiltInZoomControls(true);   //是否可以縮放
        setting.setSupportZoom(true);  //是否可以縮放,預設true
        setting.setDisplayZoomControls(false);  //是否顯示縮放按鈕,預設true
        setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//混合內容相容模式
        // A scale of 1 together with the wide viewport below opens pages zoomed out rather than at
        // a fixed 100%.
        binding.webview.setInitialScale(1);
        setting.setUseWideViewPort(true);//使用寬視窗

    }

    /**
     * True while the WebView has history, meaning a back press should navigate the page rather
     * than leave the fragment.
     */
    public boolean needHandleBack() {
        return binding.webview.canGoBack();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show switches do not trigger onResume, so the refresh is repeated here for the
        // case when the fragment becomes visible.
        if (!hidden) {//顯示
            refreshWebView();

            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.setTopSpaceMode(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //回到Fragment並顯示，執行刷新
        refreshWebView();

        // onResume also runs while the fragment is hidden behind another tab, so the status bar
        // mode is only changed when this fragment is actually visible.
        if (!isHidden()) {
            //修改 StatusBar 空間樣式
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.setTopSpaceMode(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The chrome client is detached before the binding is dropped, so late progress or chooser
        // callbacks cannot reach a null binding.
        binding.webview.setWebChromeClient(null);
        binding = null;
    }

    /**
     * 更新 WebView
     */
    private void refreshWebView() {
        //登入資料不為空且超過緩存時間
        if (!user.getMemNum().isEmpty() && !user.getEmpNum().isEmpty()
                && Util.isOverSessionTime(user.getSessionDate())) {//需要CAS
            // A CAS login runs only when both the member and employee numbers are non-empty and
            // Util.isOverSessionTime reports that the session date has expired. Each outcome of
            // that login ends by loading the cart URL.
            new CASWebView(requireActivity(), new WebListener() {
                @Override
                public void success(Activity activity) {
                    //儲存登入時間
                    //格式化一个日期
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    Calendar cd = Calendar.getInstance();
                    cd.setTimeZone(TimeZone.getTimeZone("GMT+8"));  //设置为GMT+8时区
                    String taiwanLoginTime = simpleDateFormat.format(cd.getTime());//时间格式化
                    UserInfo.setSessionDate(taiwanLoginTime);
                    if (binding != null) {
                        binding.webview.loadUrl(
                                UserInfo.getCarUrl()
                        );
                    }
                }

                @Override
                public void failure(Activity activity, String desc) {
                    if (binding != null) {
                        binding.webview.loadUrl(
                                UserInfo.getCarUrl()
                        );
                    }
                    // The cart reload is started before the CAS error is passed to
                    // ExceptionHandle, so the page is still requested on failure.
                    ExceptionHandle.ThrowRuntimeException(new RuntimeException("CAS 錯誤:" + desc));
                }

                @Override
                public void errorMessage(String errorCode, String errorTitle, String errorMessage) {
                    // Web error details are only recorded through CrashlyticsTools; no reload
                    // happens on this path.
                    CrashlyticsTools.recordWebViewResponseCode(errorCode, errorTitle, errorMessage);
                }
            }).loadUrl(Util.getCookie(user));
        } else {//不需要CAS，網址含關鍵字時直接重新加載
            // Example: a URL containing "ShoppingCart" is sent back to the cart home page, while
            // any other page the user opened is left as it is.
            if (binding.webview.getUrl() != null &&
                    binding.webview.getUrl().contains(
                            URL_KEYWORD_FOR_RELOADING_TO_SHOPPING_CART_HOME_PAGE_ON_RESUME)) {
                binding.webview.loadUrl(
                        UserInfo.getCarUrl()
                );
            }
        }
    }

    /**
     * Web history is consumed first; only at the first page is the back press handed to the
     * activity.
     */
    public void onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            requireActivity().onBackPressed();
        }
    }

    /**
     * setting title
     */
    private void initTitle() {
        binding.headerLayout.init(HeaderLayout.HeaderStyle.DEFAULT_TITLE_2);
        // Nulls clear the default title area; the visible title is set by setCenterTitle below.
        binding.headerLayout.setDefaultTitle(null, null);
        binding.headerLayout.setLeftImage(R.drawable.common_navigation_btn_gobackwebview
                , () -> {
                    // Unlike onBackPressed, the header button does nothing at the first page
                    // instead of leaving.
                    if (binding.webview.canGoBack()) {
                        binding.webview.goBack();
                    }
                });
        binding.headerLayout.setCenterTitle(getResources().getString(R.string.shopping_cart_title), null);
    }
}
