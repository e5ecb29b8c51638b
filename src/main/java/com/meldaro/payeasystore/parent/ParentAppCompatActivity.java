/*
 * Base activity that runs field injection right after a layout is set and offers a helper that
 * starts another activity with extras and a slide animation.
 */
package com.meldaro.payeasystore.parent;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvevik.frame.Const;
import com.pelvevik.frame.ioc.InjectUtil;

public class ParentAppCompatActivity extends AppCompatActivity {

    @Override
    public void setContentView(int layoutResID) {
        // Injection runs after super.setContentView, so the view hierarchy already exists when
        // InjectUtil processes this activity; it is skipped entirely when Const.auto_inject is
        // false.
        super.setContentView(layoutResID);
        if (Const.auto_inject) {
            InjectUtil.inject(this);
        }
    }

    protected void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent();
        intent.putExtras(extras);
        intent.setClass(this, cls);
        startActivity(intent);
        // Must follow startActivity: the left slide-in and right slide-out pair applies to the
        // transition just started.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

}
