/*
 * Receives native ad load, show and click events, and failures.
 */
package cn.pridatra.servicecore.callback;

public interface NativeAdCallback {
    void onNoAD(int code,String msg);
    void onAdShow();
    void onClick();
    void onADLoaded();
}
