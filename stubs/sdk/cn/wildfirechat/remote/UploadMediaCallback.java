// Stand-in for the Wildfire IM client SDK's media upload callback (called on the main thread).
package cn.wildfirechat.remote;

public interface UploadMediaCallback {
    void onSuccess(String url);

    void onProgress(long uploaded, long total);

    void onFail(int errorCode);
}
