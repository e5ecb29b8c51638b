/*
 * Stand-in for the web pages the app opens, which are outside hosts that can't be reached here:
 * a WebView under Robolectric reports each page load the way a phone without a route to the host
 * does (page started, a host-lookup error for the main frame, page finished), so that the app's
 * own WebViewClient code runs its error and finish paths. javascript: URLs are only recorded.
 */
package standin.robolectric;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.Map;

@Implements(WebView.class)
public class ShadowOfflineWebView extends ShadowWebView {
    @RealObject private WebView real;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        if (url == null || url.startsWith("javascript:")) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            WebViewClient client = getWebViewClient();
            if (client == null) return;
            client.onPageStarted(real, url, null);
            client.onReceivedError(real, new Request(url), new Error());
            client.onPageFinished(real, url);
        });
    }

    private static final class Request implements WebResourceRequest {
        private final Uri uri;
        Request(String url) { uri = Uri.parse(url); }
        @Override public Uri getUrl() { return uri; }
        @Override public boolean isForMainFrame() { return true; }
        @Override public boolean isRedirect() { return false; }
        @Override public boolean hasGesture() { return false; }
        @Override public String getMethod() { return "GET"; }
        @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
    }

    private static final class Error extends WebResourceError {
        @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
        @Override public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
    }
}
