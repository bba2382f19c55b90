/*
 * Receives video playback lifecycle events, plus errors as an integer code and message.
 */
package cn.pridatra.servicecore.callback;

public interface MediaCallback {

    void onVideoStart();

    void onVideoCompletion();

    void onVideoPause();

    void onVideoPlay();

    void onVideoError(int code, String msg);

    void onVideoCached();
}
