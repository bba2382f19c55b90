package cn.pridatra.servicecore.callback;

/**
 * onAdReady carries no view here. A failure gives a code and a message through onAdFailed.
 */
public interface UnifiedVivoInterstitialAdCallback {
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
