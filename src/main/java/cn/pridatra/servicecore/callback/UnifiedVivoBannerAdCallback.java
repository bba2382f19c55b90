package cn.pridatra.servicecore.callback;

import android.view.View;

/**
 * Unlike the interstitial and native express callbacks, onAdReady here passes the banner View for
 * the caller to attach.
 */
public interface UnifiedVivoBannerAdCallback {

    /**
     * 返回步骤，已经完成
     */
    void onAdReady(View bannerView);

    /**
     * 广告发生点击
     */
    void onAdClick();

    /**
     * 广告展示
     */
    void onAdShow();

    /**
     * 广告失败
     * @param code 错误码
     * @param errorMsg 错误信息
     */
    void onAdFailed(int code, String errorMsg);

    /**
     * 广告被关闭的回调
     */
    void onAdClose();
}
