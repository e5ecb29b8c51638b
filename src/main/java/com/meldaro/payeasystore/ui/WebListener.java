package com.meldaro.payeasystore.ui;

import android.app.Activity;

/**
 * Callbacks for a web login result: success, failure with a message, or an error with a code and
 * platform.
 */
public interface WebListener {
   void success(Activity activity);
   void failure(Activity activity, String msg);
   void errorMessage(String message, String errorCode,String platform);

}
