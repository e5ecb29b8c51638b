/*
 * Builds a JavaScript-enabled WebView for the CAS step and reports each outcome to a WebListener.
 * Page scripts see a WebAppInterface as "Android", and it carries the result back: once a page
 * finishes at the expected address, injected script passes the body markup to its getBody method.
 * Load, HTTP and SSL errors go to the listener's errorMessage, and those that end the flow also go
 * to failure. Navigation handling, the marker cookie and the script shims come from the
 * CompatibleWebClient base.
 */
package com.meldaro.payeasystore.ui.view;

import android.app.Activity;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.meldaro.payeasystore.Util;
import com.meldaro.payeasystore.ui.WebAppInterface;
import com.meldaro.payeasystore.ui.WebListener;
import com.meldaro.payeasystore.ui.webview.CompatibleWebClient;
import com.meldaro.payeasystore.ui.webview.component.SslErrorMessageConverter;
import com.meldaro.payeasystore.util.userinfo.UserInfo;

public class CASWebView extends WebView {

    public CASWebView(Activity context, WebListener callback) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new WebAppInterface(context, callback), "Android");
        setWebViewClient(new CompatibleWebClient(context) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The expected address comes from the current user through Util.getCookie and is
                // compared for exact equality. A page that finishes anywhere else, even with only
                // a different query string, is reported as a mismatch and is not read.
                String cookie = Util.getCookie(UserInfo.getUser());

                if (!cookie.equals(url))
                    callback.failure(context, "CAS 錯誤: [Url not match] expected: " + cookie + ", actual: " + url);
                else
                    view.loadUrl("javascript:window.Android.getBody(document.getElementsByTagName('body')[0].innerHTML);");
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);

                // Detail reporting is best-effort: any exception it throws is dropped, so the
                // main-frame check below still runs.
                try {
                    callback.errorMessage(webResourceRequest.getUrl().toString(), String.valueOf(webResourceError.getErrorCode()), webResourceError.getDescription().toString());
                } catch (Exception exception) {
                }
                // Only a failure of the main document ends the flow. Errors from images, scripts
                // and other subresources are reported through errorMessage alone.
                if (webResourceRequest.isForMainFrame())
                    callback.failure(context, "CAS 錯誤: [onReceivedError] Error code: " + webResourceError.getErrorCode() + ", Error message: " + webResourceError.getDescription());
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);

                try {
                    callback.errorMessage(webResourceRequest.getUrl().toString(), String.valueOf(webResourceResponse.getStatusCode()), webResourceResponse.getReasonPhrase());
                } catch (Exception exception) {
                }
                if (webResourceRequest.isForMainFrame())
                    callback.failure(context, "CAS 錯誤: [onReceivedHttpError] Status code: " + webResourceResponse.getStatusCode() + ", Data" + webResourceResponse.getData());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The inherited WebViewClient handling cancels the load. Unlike the other error
                // paths, every SSL error is treated as fatal, whatever frame it came from.
                super.onReceivedSslError(view, handler, error);

                try {
                    int code = error.getPrimaryError();
                    // The primary error code is turned into readable text by
                    // SslErrorMessageConverter before it is reported.
                    callback.errorMessage(error.getUrl(), String.valueOf(code), SslErrorMessageConverter.toErrorMessage(code));
                } catch (Exception ignore) {
                }
                callback.failure(context, "CAS 錯誤: [onReceivedSslError] " + error);
            }
        });
    }
}
