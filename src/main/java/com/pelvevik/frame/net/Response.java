/*
 * A DhNet reply, read as the server's envelope {<Const.response_code>: "1", errorCode,
 * errorMessage, <Const.response_data>: {...}}. code is the envelope's result code (null when the
 * request failed or the reply was no JSON object) and isSuccess tells whether it is "1". jSON()
 * gives the whole object and jSONFrom(key) the object under a key; both give an empty object
 * instead of null, so a missing part shows up as a JSONException when the caller reads from it.
 */
package com.pelvevik.frame.net;

import com.pelvevik.frame.Const;

import org.json.JSONObject;

public class Response {

    /** The envelope's result code meaning success. */
    private static final String SUCCESS = "1";

    public String code;
    public boolean isSuccess;
    private JSONObject jo;

    public Response(String plain) {
        try {
            jo = new JSONObject(plain);
        } catch (Exception e) {
            jo = new JSONObject();
        }
        code = JSONUtil.getString(jo, Const.response_code);
        isSuccess = SUCCESS.equals(code);
    }

    public JSONObject jSON() {
        return jo;
    }

    public JSONObject jSONFrom(String key) {
        JSONObject value = jo.optJSONObject(key);
        return value != null ? value : new JSONObject();
    }
}
