package cn.pridatra.servicecore.callback;

import android.view.View;

/**
 * 开屏广告回调
 */
public interface SplashCallback {
    /**
     * 广告展示回调
     */
    void onAdShow();

    /**
     * 广告加载时超时的回调
     */
    void onAdTimeOver();

    /**
     * 加载失败回调
     */
    void onAdFailed(int code, String errorLog);

    /**
     * 广告准备就绪回调
     */
    void onAdReady(View adView);

    /**
     * 广告点击的回调
     */
    void onAdClick();

    /**
     * 跳过按钮关闭的回调
     */
    void onAdSkip();
}
