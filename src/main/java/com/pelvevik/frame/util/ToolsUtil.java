/*
 * Small helpers: dp to pixels for a context's display (rounded; Dp2Px and dip2px are the same),
 * and the current time as text: type 0 gives "yyyy-MM-dd HH:mm:ss", any other type the date only.
 */
package com.pelvevik.frame.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ToolsUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int Dp2Px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static String getNowFormatTime(int type) {
        String pattern = type == 0 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
