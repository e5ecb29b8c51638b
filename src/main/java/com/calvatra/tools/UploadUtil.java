/*
 * Uploads one file as multipart/form-data on a background thread. uploadFileThread posts the form
 * fields of params plus the file under fileKey to requestURL, sending the access token in the
 * xclaimstoken header when withToken is set. The outcome reaches the caller's Handler as one
 * Message: arg1 UPLOAD_SUCCESS (100) with obj = the reply body's memImgPath when the reply's
 * result is "1", otherwise arg1 UPLOAD_FAIL with obj = the error message.
 */
package com.calvatra.tools;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class UploadUtil {

    public static final int UPLOAD_SUCCESS = 100;
    public static final int UPLOAD_FAIL = 101;

    private static UploadUtil instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private UploadUtil() {
    }

    public static synchronized UploadUtil getInstance() {
        if (instance == null) {
            instance = new UploadUtil();
        }
        return instance;
    }

    /**
     * fileType is the media type of the file; a bare top-level type ("image") is replaced by the
     * type the file name gives (e.g. image/jpeg).
     */
    public void uploadFileThread(final File file, final String fileKey, final String fileType,
                                 final String requestURL, final Map<String, String> params,
                                 final Handler handler, final String token, final boolean withToken) {
        new Thread(() -> {
            Message msg = Message.obtain();
            try {
                msg.obj = upload(file, fileKey, fileType, requestURL, params, withToken ? token : null);
                msg.arg1 = UPLOAD_SUCCESS;
            } catch (Exception e) {
                msg.arg1 = UPLOAD_FAIL;
                msg.obj = e.getMessage();
            }
            handler.sendMessage(msg);
        }, "UploadUtil").start();
    }

    private String upload(File file, String fileKey, String fileType, String requestURL,
                          Map<String, String> params, String token) throws Exception {
        String type = fileType;
        if (type == null || !type.contains("/")) {
            String guessed = URLConnection.guessContentTypeFromName(file.getName());
            type = guessed != null ? guessed : "application/octet-stream";
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        body.addFormDataPart(fileKey, file.getName(), RequestBody.create(file, MediaType.parse(type)));
        Request.Builder request = new Request.Builder().url(requestURL).post(body.build());
        if (token != null) {
            request.header("xclaimstoken", token);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new Exception("HTTP " + response.code());
            }
            JSONObject json = new JSONObject(text);
            if (!"1".equals(json.optString("result"))) {
                throw new Exception(json.optString("errorMessage"));
            }
            JSONObject reply = json.optJSONObject("body");
            return reply == null ? "" : reply.optString("memImgPath");
        }
    }
}
