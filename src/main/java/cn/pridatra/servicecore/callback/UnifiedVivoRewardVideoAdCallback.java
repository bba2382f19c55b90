/*
 * Reports the reward video ad lifecycle from ready to close, failures with code and message, and
 * reward verification.
 */
package cn.pridatra.servicecore.callback;

public interface UnifiedVivoRewardVideoAdCallback {

    // 广告素材被成功拉取回来，广告数据准备完毕。
    void onAdReady();

    // 广告展示
    void onAdShow();

    // 广告发生点击
    void onAdClick();

    // 广告被关闭的回调
    void onAdClose();

    // 广告失败
    void onAdFailed(int code, String errorMsg);

    // 奖励验证
    void onRewardVerify();
}
