package cn.brimetec.chat.kit.net;

import android.os.Handler;
import android.os.Looper;

/**
 * Callback of OKHttpHelper. onSuccess and onFailure may be called from any thread; they hand the
 * result to onUiSuccess / onUiFailure on the main thread. The type argument decides what
 * onUiSuccess gets: String gets the raw body, any other type the body parsed into it.
 */
public abstract class SimpleCallback<T> {

    public abstract void onUiSuccess(T t);

    public abstract void onUiFailure(int code, String msg);

    public void onSuccess(T t) {
        // Each result is posted to the main looper, so onUiSuccess never runs on the network
        // thread.
        new Handler(Looper.getMainLooper()).post(() -> onUiSuccess(t));
    }

    public void onFailure(int code, String msg) {
        new Handler(Looper.getMainLooper()).post(() -> onUiFailure(code, msg));
    }
}
