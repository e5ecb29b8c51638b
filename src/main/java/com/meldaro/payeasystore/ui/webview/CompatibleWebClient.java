/*
 * Adapts WebView navigation for the store's pages inside an Activity. On each page start it adds a
 * marker cookie to store requests and reacts to a few known result pages with a one-button dialog
 * that closes or restarts the activity. It then injects script functions that forward to the
 * "Android" bridge. Clicked links are intercepted: plain http is upgraded to https, while mail,
 * phone, SMS, LINE, intent and other non-web schemes go to external apps instead of loading. The
 * Activity passed in supplies dialogs, strings and launches, and several paths finish it.
 */
package com.meldaro.payeasystore.ui.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meldaro.payeasystore.BaseApplication;
import com.meldaro.payeasystore.R;
import com.meldaro.payeasystore.ui.login.LoginActivity;
import com.pelvevik.frame.dialog.IDialog;
import com.pelvevik.frame.ioc.IocContainer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CompatibleWebClient extends WebViewClient {

    /**
     * Host for dialogs, string resources and launched intents. It must be a live Activity, because
     * dialogs attach to it and several paths finish it.
     */
    private final Activity activity;

    public CompatibleWebClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        CookieManager cookieManager = CookieManager.getInstance();

        if (url.contains("store.example")) {
            // getCookie may return null when nothing is stored, and that is treated as empty. For
            // example, a stored "a=1" lacks the marker, so _inpezapp=true is added; a value that
            // already contains it is left alone.
            String oldCookie = cookieManager.getCookie(url) == null ? "" : cookieManager.getCookie(url);

            if (!oldCookie.contains("_inpezapp=true")) {
                cookieManager.setCookie(url, "_inpezapp=true");
            }
        }

        // Only the first matching page pattern shows a dialog. Each dialog's button closes this
        // activity, except on the activation-success branch, which restarts at login.
        if (url.contains("https://m.store.example/mobile/Account/Step4")) {//註冊成功頁
            IocContainer.getShare().get(IDialog.class).showDialogYes(activity, null, activity.getString(R.string.join_tip), v -> activity.finish());
        } else if (url.contains("https://member.store.example/my/rem/ResendAccountActivationCode_Msg.aspx")) {//開通碼重發
            IocContainer.getShare().get(IDialog.class).showDialogYes(activity, null, activity.getString(R.string.resent_tip), v -> activity.finish());
        } else if (url.contains("https://member.store.example/mypage/Password/ForgetConfirm")) {//E+註冊忘記密碼
            IocContainer.getShare().get(IDialog.class).showDialogYes(activity, activity.getString(R.string.sent_success), activity.getString(R.string.foeget_account_tip), v -> activity.finish());
        } else if (url.contains("https://www.store.example/PUBLICPcash/auth/welfareActivateSuccess.do") && url.contains("acct=")) {
            IocContainer.getShare().get(IDialog.class).showDialogYes(activity, null, activity.getString(R.string.open_tip), v -> {
                // The account is read before the task is torn down. finishAffinity closes this
                // activity and those of the same affinity below it, logout clears the session, and
                // LoginActivity then starts with the account and a to_main flag.
                String account = getUriParameter(url, "acct");
                activity.finishAffinity();
                ((BaseApplication)activity.getApplication()).logout();
                activity.startActivity(new Intent(activity, LoginActivity.class)
                        .putExtra("account", account)
                        .putExtra("to_main", true));
            });
        } else if (url.contains("https://member.store.example/mypage/Account/ForgetOid")) {//忘記開通碼頁
            IocContainer.getShare().get(IDialog.class).showDialogYes(activity, activity.getString(R.string.foeget_account_title), activity.getString(R.string.foeget_account_tip_for_other), v -> activity.finish());
        }
        // Runs on every page start, for any URL, after any dialog above has been shown.
        addJavaScript(view);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();

        if (request.getUrl().toString().startsWith("http://")) {
            view.loadUrl(request.getUrl().toString().replaceAll("http://", "https://"));
            return true;
        } else
            return handler(url, view);
    }

    /**
     * Each javascript: load defines a window function that forwards to the method of the same name
     * on the "Android" interface. enableOptionMenu first coerces its argument to a boolean with
     * !!.
     */
    private void addJavaScript(WebView web) {
        // 取回 第三方
        web.loadUrl("javascript:window.getThirdPartyAccount=(type, callBack) => window.Android.getThirdPartyAccount(type, callBack);");
        // 分享
        web.loadUrl("javascript:window.nativeShare=(text) => window.Android.nativeShare(text);");
        // controll menu
        web.loadUrl("javascript:window.enableOptionMenu = (enable) => { const isEnabled = !!enable; window.Android.enableOptionMenu(isEnabled); };");
        //取回 sid2
        web.loadUrl("javascript:window.getSid2=(callback) => window.Android.getSid2(callback);");
    }

    private String getUriParameter(String url, String key) {
        return Uri.parse(url).getQueryParameter(key);
    }

    /**
     * Returns true when the URL was taken over here and false to let the WebView load it. Mail,
     * phone, SMS and LINE links open in an external app, and they count as handled even when no
     * app can take them.
     */
    private boolean handler(String url, WebView view) {
        if (url.startsWith("mailto:") || url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("https://line.naver.jp")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ignore) {
            }
            return true;
        } else if (url.startsWith("intent://")) {
            url = Uri.decode(url);
            // 使用正则表达式匹配intent中的scheme
            Pattern p = Pattern.compile("intent://(.*?)#");
            Pattern p1 = Pattern.compile("scheme=(.*?);");
            Matcher m = p.matcher(url);
            Matcher m1 = p1.matcher(url);

            // 获得匹配结果
            if (m.find() && m1.find()) {
                String scheme = m1.group(1); // 获取第一个匹配项
                String intentStr = m.group(1); // 获取第一个匹配项

                // 生成Intent对象
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://" + intentStr));

                try {
                    activity.startActivity(intent);
                    // A successful launch finishes this activity. A missing target app still
                    // counts as handled, so the WebView never loads the intent URL.
                    activity.finish();
                    return true;
                } catch (ActivityNotFoundException ignore) {
                    return true;
                }
            }
        }

        // This is reached by intent URLs (now decoded) whose patterns did not both match, and by
        // any other non-http scheme; these go to an external app. Anything starting with http,
        // including https, returns false and loads normally.
        if (!url.startsWith("http")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ignore) {
            }
            return true;
        } else
            return false;
    }
}
