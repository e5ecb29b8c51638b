package com.meldaro.payeasystore.ui;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * Bridge object exposed to WebView JavaScript that reports the page body to a WebListener.
 */
public class WebAppInterface {
   Activity activity;
   WebListener listener;

   public WebAppInterface(Activity c, WebListener listener) {
      activity = c;
      this.listener = listener;
   }

   @JavascriptInterface
   public void getBody(final String body) {
      // JavaScript bridge calls arrive off the main thread, so the listener is invoked through
      // runOnUiThread.
      activity.runOnUiThread(() -> {
         // The body must match this text exactly after trimming surrounding whitespace; anything
         // else goes to failure together with the body.
         if ("Login successful!!!".equals(body.trim())) {
            listener.success(activity);
         } else {
            listener.failure(activity, body);
         }
      });
   }
}
