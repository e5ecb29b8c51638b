/*
 * Stand-in for the web pages the app opens, which are outside hosts that can't be reached here:
 * a WebView under Robolectric reports each page load the way a phone without a route to the host
 * does (page started, a host-lookup error for the main frame, page finished), so that the app's
 * own WebViewClient code runs its error and finish paths. A page of the app's backend is the
 * exception: an address whose path the stand-in server serves (asked of the host that the
 * backend.url setting names) loads from it and is reported started and finished under the address
 * the app asked for; on such a page a javascript: call window.NAME.METHOD(document.getElementsByTagName
 * ('body')[0].innerHTML) hands the page's body to the JavaScript interface the app added as NAME.
 * Other javascript: URLs are only recorded.
 */
package standin.robolectric;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(WebView.class)
public class ShadowOfflineWebView extends ShadowWebView {
    private static final Pattern BODY_CALL = Pattern.compile(
            "javascript:window\\.(\\w+)\\.(\\w+)\\(document\\.getElementsByTagName\\('body'\\)\\[0\\]\\.innerHTML\\);?");
    private static final Pattern BODY = Pattern.compile("(?is)<body[^>]*>(.*)</body>");

    @RealObject private WebView real;
    /** The body of the page on show, when the stand-in server served it; null for an offline page. */
    private String body;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        if (url == null) return;
        if (url.startsWith("javascript:")) {
            Matcher call = BODY_CALL.matcher(url);
            String shown = body;
            if (shown != null && call.matches()) new Handler(Looper.getMainLooper()).post(() -> callInterface(call.group(1), call.group(2), shown));
            return;
        }
        String page = served(url);
        new Handler(Looper.getMainLooper()).post(() -> {
            Matcher inner = page == null ? null : BODY.matcher(page);
            body = page == null ? null : inner.find() ? inner.group(1) : page;
            WebViewClient client = getWebViewClient();
            if (client == null) return;
            client.onPageStarted(real, url, null);
            if (page == null) client.onReceivedError(real, new Request(url), new Error());
            client.onPageFinished(real, url);
        });
    }

    /** The page the stand-in server answers for url's path and query, or null when it serves no such path. */
    private static String served(String url) {
        String backend = System.getProperty("backend.url");
        Uri asked = Uri.parse(url);
        if (backend == null || !"http".equals(asked.getScheme()) && !"https".equals(asked.getScheme())) return null;
        Uri host = Uri.parse(backend);
        String query = asked.getEncodedQuery();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(host.getScheme() + "://" + host.getEncodedAuthority()
                    + asked.getEncodedPath() + (query == null ? "" : "?" + query)).openConnection();
            if (c.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) return null;
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** Calls the @JavascriptInterface method of the object the app added under name with the text. */
    private void callInterface(String name, String method, String text) {
        Object target = getJavascriptInterface(name);
        if (target == null) return;
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(method) && m.isAnnotationPresent(JavascriptInterface.class)
                    && m.getParameterTypes().length == 1 && m.getParameterTypes()[0] == String.class) {
                try {
                    m.invoke(target, text);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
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
