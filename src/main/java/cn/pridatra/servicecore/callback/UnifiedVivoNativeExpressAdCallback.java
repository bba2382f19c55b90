package cn.pridatra.servicecore.callback;

/**
 * Has the same methods as the interstitial callback but is a separate type, so implementations are
 * not interchangeable.
 */
public interface UnifiedVivoNativeExpressAdCallback {
    /**
     * 返回步骤，已经完成
     */
    void onAdReady();

    /**
     * 广告展示
     */
    void onAdShow();

    /**
     * 广告发生点击
     */
    void onAdClick();

    /**
     * 广告被关闭的回调
     */
    void onAdClose();

    /**
     * 广告失败
     * @param code 错误码
     * @param errorMsg 错误信息
     */
    void onAdFailed(int code, String errorMsg);
}
