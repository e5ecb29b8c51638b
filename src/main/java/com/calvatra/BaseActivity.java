/*
 * Base of the library's plain (non-binding) activities. Subclasses build their own views in
 * onCreate; this adds the startActivity(Class[, Bundle]) shortcuts they use to open a screen with
 * optional extras.
 */
package com.calvatra;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * A null bundle starts the activity without extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
