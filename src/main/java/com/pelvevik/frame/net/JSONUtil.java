/*
 * Null-safe JSON getters. Each returns the default (null for the two-argument forms) when the
 * object is null, the key is missing or holds JSON null, or the value has the wrong type; getInt
 * also reads numeric strings, so {"result":"1"} gives 1.
 */
package com.pelvevik.frame.net;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONUtil {

    public static String getString(JSONObject jo, String key) {
        return getString(jo, key, null);
    }

    public static String getString(JSONObject jo, String key, String defaultValue) {
        if (jo == null || key == null || jo.isNull(key)) {
            return defaultValue;
        }
        return jo.optString(key, defaultValue);
    }

    public static Integer getInt(JSONObject jo, String key) {
        return getInt(jo, key, null);
    }

    public static Integer getInt(JSONObject jo, String key, Integer defaultValue) {
        if (jo == null || key == null || jo.isNull(key)) {
            return defaultValue;
        }
        try {
            return jo.getInt(key);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static JSONArray getJSONArray(JSONObject jo, String key) {
        return jo == null || key == null ? null : jo.optJSONArray(key);
    }

    public static JSONObject getJSONObjectAt(JSONArray ja, int index) {
        return ja == null ? null : ja.optJSONObject(index);
    }
}
