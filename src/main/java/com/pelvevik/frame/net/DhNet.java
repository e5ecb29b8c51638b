/*
 * One HTTP request to the backend: a URL and its parameters. doPost sends them off the main thread
 * (on a pool of Const.net_pool_size threads, with one more try on a network failure when
 * Const.net_error_try is set) and hands the reply, wrapped in a Response, to the NetTask's doInUI
 * on the main thread; doPostInDialog also shows a progress dialog over the task's Activity until
 * then. With setType(TYPE_JSON) (4096) the parameters go as a JSON object body, otherwise as a
 * form. Every URL first goes through urlRewriter, the one hook that points the app's backend hosts
 * elsewhere (identity by default). The parameters are read when the request is sent, so the same
 * DhNet may be changed and sent again.
 */
package com.pelvevik.frame.net;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.pelvevik.frame.Const;
import com.pelvevik.frame.dialog.IDialog;
import com.pelvevik.frame.ioc.IocContainer;
import com.pelvevik.frame.util.log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.UnaryOperator;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class DhNet {

    public static final int TYPE_JSON = 4096;

    /** Rewrites every request URL before it is sent; the app sets it from its host setting. */
    public static UnaryOperator<String> urlRewriter = UnaryOperator.identity();

    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;
    private static ExecutorService pool;

    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private int type;

    public DhNet(String url) {
        this.url = url;
    }

    public DhNet(String url, Map<String, ?> params) {
        this(url);
        if (params != null) {
            this.params.putAll(params);
        }
    }

    public DhNet addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void clear() {
        params.clear();
    }

    public void doPost(NetTask task) {
        doRequest("POST", task, false);
    }

    public void doPostInDialog(NetTask task) {
        doRequest("POST", task, true);
    }

    /** Sends the request with the given method ("GET" puts the parameters in the query). */
    public void doRequest(String method, final NetTask task, boolean inDialog) {
        final Request request = buildRequest(method);
        Activity activity = inDialog ? task.findActivity() : null;
        final Dialog dialog = activity != null
                ? IocContainer.getShare().get(IDialog.class).showProgressDialog(activity) : null;
        executor().execute(() -> {
            String body;
            try {
                body = fetch(request);
            } catch (IOException e) {
                log.e(request.url() + " failed: " + e);
                body = Const.net_error_try ? call(request) : null;
            }
            final Response response = new Response(body);
            MAIN.post(() -> {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                task.doInUI(response, 0);
            });
        });
    }

    private Request buildRequest(String method) {
        String target = urlRewriter.apply(url);
        if ("GET".equalsIgnoreCase(method)) {
            HttpUrl.Builder query = HttpUrl.get(target).newBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) {
                    query.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            return new Request.Builder().url(query.build()).get().build();
        }
        RequestBody body;
        if (type == TYPE_JSON) {
            JSONObject json = new JSONObject();
            try {
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    json.put(e.getKey(), toJson(e.getValue()));
                }
            } catch (Exception e) {
                throw new IllegalArgumentException("DhNet cannot send " + params, e);
            }
            body = RequestBody.create(json.toString(), JSON_TYPE);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) {
                    form.add(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            body = form.build();
        }
        return new Request.Builder().url(target).method(method.toUpperCase(), body).build();
    }

    /** JSON form of a parameter: JSON values, numbers and booleans as they are, texts as strings. */
    private static Object toJson(Object value) {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof JSONObject || value instanceof JSONArray || value instanceof Number
                || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Map || value instanceof Collection || value.getClass().isArray()) {
            return JSONObject.wrap(value);
        }
        return value.toString();
    }

    /** The reply body of a successful HTTP exchange, or null. */
    private static String call(Request request) {
        try {
            return fetch(request);
        } catch (IOException e) {
            log.e(request.url() + " failed: " + e);
            return null;
        }
    }

    /** The reply body of a successful HTTP exchange, or null; a network failure is thrown. */
    private static String fetch(Request request) throws IOException {
        try (okhttp3.Response reply = client().newCall(request).execute()) {
            String text = reply.body() != null ? reply.body().string() : null;
            log.v(request.url() + " -> " + reply.code() + " " + text);
            return reply.isSuccessful() ? text : null;
        }
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).build();
        }
        return client;
    }

    private static synchronized ExecutorService executor() {
        if (pool == null) {
            pool = Executors.newFixedThreadPool(Math.max(1, Const.net_pool_size), r -> {
                Thread t = new Thread(r, "DhNet");
                t.setDaemon(true);
                return t;
            });
        }
        return pool;
    }
}
