/*
 * Base of the app's settings stores (BasePerference keeps its settings as public fields). Each
 * store's data lives in the SharedPreferences file named after its class, in the application
 * context IniFrame gave the IocContainer; clearAll empties that file. Subclasses reset their own
 * fields after calling it.
 */
package com.pelvevik.frame.util;

import android.content.Context;

import com.pelvevik.frame.ioc.IocContainer;

public class Perference {

    public void clearAll() {
        Context context = IocContainer.getShare().getApplicationContext();
        if (context != null) {
            context.getSharedPreferences(getClass().getName(), Context.MODE_PRIVATE).edit().clear().apply();
        }
    }
}
