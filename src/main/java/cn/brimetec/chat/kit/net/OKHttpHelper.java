package cn.brimetec.chat.kit.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import cn.brimetec.chat.kit.WfcUIKit;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts to the app server: the params map goes as a JSON body, the saved login token (prefs
 * "config", key "token") as the "token" header. An IO error or an HTTP status other than 2xx goes
 * to onFailure; a 2xx body goes to onSuccess, raw for SimpleCallback<String> (and for a raw
 * SimpleCallback), otherwise parsed with Gson into the callback's type argument.
 */
public class OKHttpHelper {
    private static final String TAG = "OKHttpHelper";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static OkHttpClient okHttpClient;
    private static final Gson gson = new Gson();

    /**
     * Synchronized so that concurrent first calls share one client and its connection pool.
     */
    private static synchronized OkHttpClient getClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    public static <T> void post(final String url, Map<String, ?> params, final SimpleCallback<T> callback) {
        // A null params map still sends an empty JSON object rather than an empty body.
        String json = params == null ? "{}" : gson.toJson(params);
        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, json));

        // Needs WfcUIKit.init to have run. The token is read on every request, so a new login
        // applies to the next call.
        SharedPreferences sp = WfcUIKit.getWfcUIKit().getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
        String token = sp.getString("token", null);
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }

        getClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.e(TAG, "post " + url + " failed: " + e.getMessage());
                // -1 marks a failure on the client side, apart from HTTP status codes.
                callback.onFailure(-1, e.getMessage());
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                String body;
                try {
                    // A non-2xx answer reports the HTTP status and reason phrase; its body is not
                    // read.
                    if (!response.isSuccessful()) {
                        callback.onFailure(response.code(), response.message());
                        return;
                    }
                    body = response.body().string();
                } catch (IOException e) {
                    callback.onFailure(-1, e.getMessage());
                    return;
                } finally {
                    // Closing in finally frees the connection on every path, including the early
                    // return.
                    response.close();
                }

                Type type = resultType(callback);
                // A String callback skips Gson, so a body that is not JSON still reaches
                // onSuccess.
                if (type == String.class) {
                    callback.onSuccess((T) body);
                    return;
                }
                T result;
                try {
                    // Gson gives null for an empty body, so onSuccess may receive null.
                    result = gson.fromJson(body, type);
                } catch (Exception e) {
                    // A parse failure is reported with -1, the same code as a network error.
                    callback.onFailure(-1, e.getMessage());
                    return;
                }
                callback.onSuccess(result);
            }
        });
    }

    /**
     * The type argument the callback's class gives SimpleCallback; String when it gives none
     * (a raw SimpleCallback) or only a type variable.
     */
    private static Type resultType(SimpleCallback<?> callback) {
        Class<?> clazz = callback.getClass();
        // Walks up from subclasses of subclasses to the class that extends SimpleCallback
        // directly.
        while (clazz != null && clazz.getSuperclass() != SimpleCallback.class) {
            clazz = clazz.getSuperclass();
        }
        if (clazz != null && clazz.getGenericSuperclass() instanceof ParameterizedType) {
            Type type = ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments()[0];
            if (type instanceof Class || type instanceof ParameterizedType) {
                return type;
            }
        }
        return String.class;
    }
}
