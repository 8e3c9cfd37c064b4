// Stand-in for the Wildfire IM client SDK's ChatManager: user info and media upload over HTTP against the IM server.
package cn.wildfirechat.remote;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.wildfirechat.model.UserInfo;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Calls run on OkHttp's threads; every callback and listener is called on the main thread.
 */
public class ChatManager {
    private static final String TAG = "ChatManager";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static ChatManager instance;

    private final String imServerHost;
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final List<OnUserInfoUpdateListener> userInfoUpdateListeners = new ArrayList<>();
    private volatile String userId;
    private volatile String token;

    private ChatManager(String imServerHost) {
        this.imServerHost = imServerHost;
    }

    public static void init(Application app, String imServerHost) {
        instance = new ChatManager(imServerHost);
    }

    public static ChatManager Instance() {
        return instance;
    }

    /**
     * Keeps the user and the token; the token is sent with every later IM call.
     */
    public boolean connect(String userId, String token) {
        // This stub only stores the user and token and returns true; the Wildfire SDK's connect
        // also starts connecting to its IM server.
        this.userId = userId;
        this.token = token;
        return true;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns the cached info, or one holding only the uid. When refresh is asked or nothing is cached,
     * the info is fetched in the background and handed to the listeners.
     */
    public UserInfo getUserInfo(String userId, boolean refresh) {
        UserInfo info = userInfoCache.get(userId);
        if (info == null || refresh) {
            fetchUserInfo(userId);
        }
        if (info == null) {
            info = new UserInfo();
            info.uid = userId;
        }
        return info;
    }

    public void addOnUserInfoUpdateListener(OnUserInfoUpdateListener listener) {
        userInfoUpdateListeners.add(listener);
    }

    public void removeOnUserInfoUpdateListener(OnUserInfoUpdateListener listener) {
        userInfoUpdateListeners.remove(listener);
    }

    public void uploadMediaFile(String path, int mediaType, UploadMediaCallback callback) {
        post("/im/upload?type=" + mediaType, new UploadBody(new File(path), callback), new Answer() {
            @Override
            public void onResult(JsonElement result) {
                callback.onSuccess(gson.fromJson(result, String.class));
            }

            @Override
            public void onError(int code) {
                callback.onFail(code);
            }
        });
    }

    private void fetchUserInfo(String userId) {
        String body = gson.toJson(Collections.singletonMap("userId", userId));
        post("/im/user/info", RequestBody.create(body, JSON), new Answer() {
            @Override
            public void onResult(JsonElement result) {
                UserInfo info = gson.fromJson(result, UserInfo.class);
                userInfoCache.put(userId, info);
                List<UserInfo> infos = Collections.singletonList(info);
                for (OnUserInfoUpdateListener listener : userInfoUpdateListeners) {
                    listener.onUserInfoUpdate(infos);
                }
            }

            @Override
            public void onError(int code) {
                Log.e(TAG, "getUserInfo " + userId + " failed, code=" + code);
            }
        });
    }

    private interface Answer {
        void onResult(JsonElement result);

        void onError(int code);
    }

    /**
     * Posts to the IM server. An answer with code 0 hands its "result" to onResult; an HTTP error, a
     * network error (-1) or another code goes to onError. Both run on the main thread.
     */
    private void post(String path, RequestBody body, Answer answer) {
        Request.Builder builder = new Request.Builder().url("http://" + imServerHost + path).post(body);
        if (token != null) {
            builder.header("token", token);
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, path + " failed", e);
                runOnMain(() -> answer.onError(-1));
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code;
                JsonElement result = null;
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        JsonObject json = JsonParser.parseString(r.body().string()).getAsJsonObject();
                        code = json.get("code").getAsInt();
                        result = json.get("result");
                    } else {
                        code = r.code();
                    }
                } catch (IOException | RuntimeException e) {
                    Log.e(TAG, path + " bad answer", e);
                    code = -1;
                }
                int finalCode = code;
                JsonElement finalResult = result;
                runOnMain(() -> {
                    if (finalCode == 0) {
                        answer.onResult(finalResult);
                    } else {
                        answer.onError(finalCode);
                    }
                });
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * The file's bytes as the request body, reporting the bytes sent to onProgress.
     */
    private static class UploadBody extends RequestBody {
        private final File file;
        private final UploadMediaCallback callback;

        UploadBody(File file, UploadMediaCallback callback) {
            this.file = file;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return MediaType.get("application/octet-stream");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = file.length();
            long sent = 0;
            try (InputStream in = new FileInputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    sink.write(buffer, 0, n);
                    sent += n;
                    long uploaded = sent;
                    runOnMain(() -> callback.onProgress(uploaded, total));
                }
            }
        }
    }
}
