/*
 * Shows a circular progress view in a dialog; callers set the maximum, then pass animated progress
 * values.
 */
package com.meldaro.payeasystore.ui.appraise;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import at.grabner.circleprogress.CircleProgressView;

import com.meldaro.payeasystore.R;

class UploadDialog extends Dialog {
    private final CircleProgressView mCircleView;

    UploadDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_upload);
        if (getWindow() != null) {
            // A ColorDrawable with no color set is transparent, replacing the default window
            // background.
            getWindow().setBackgroundDrawable(new ColorDrawable());
        }
        mCircleView = findViewById(R.id.circleView);
    }

    void setMaxValue(float value) {
        mCircleView.setMaxValue(value);
    }

    void setValueAnimated(float value){
        mCircleView.setValueAnimated(value);
    }

}
