/*
 * Single contract that an implementation fills in for ads, account login, payment and exit. Every
 * method returns void, so results reach callers only through the callback and handler arguments
 * passed in. Ad calls pair an ad-specific callback with a MediaCallback where video playback can
 * occur.
 */
package cn.pridatra.servicecore.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import cn.pridatra.servicecore.callback.MediaCallback;
import cn.pridatra.servicecore.callback.NativeAdCallback;
import cn.pridatra.servicecore.callback.SplashCallback;
import cn.pridatra.servicecore.callback.UnifiedVivoBannerAdCallback;
import cn.pridatra.servicecore.callback.UnifiedVivoInterstitialAdCallback;
import cn.pridatra.servicecore.callback.UnifiedVivoNativeExpressAdCallback;
import cn.pridatra.servicecore.callback.UnifiedVivoRewardVideoAdCallback;
import cn.pridatra.servicecore.callback.VivoAccountInterface;
import cn.pridatra.servicecore.callback.VivoExitCallback;
import cn.pridatra.servicecore.handler.SubscribeHandler;

/**
 * 说明：程序统一处理接口
 */
public interface PandaAdSDKInterface {

    void initAd();

    /**
     * Takes both the Application and a separate Context.
     */
    void init(Application application, Context context);

    void showRewardVideoAd(UnifiedVivoRewardVideoAdCallback unifiedVivoRewardVideoAdCallback, MediaCallback mMediaCallback);

    /**
     * Video events go to the separate MediaCallback.
     */
    void showInterstitialAd(boolean isVideoInterstitial, UnifiedVivoInterstitialAdCallback unifiedVivoInterstitialAdCallback, MediaCallback mMediaCallback);

    /**
     * isPortrait selects the screen orientation of the splash ad, and the ready view arrives
     * through the callback.
     */
    void showSplashAd(boolean isPortrait, SplashCallback splashADListener);

    /**
     * Takes only a parent container, unlike showNativeAd, which also takes an ad position id.
     */
    void showNative(ViewGroup parent, NativeAdCallback nativeAdCallback, MediaCallback mMediaCallback);

    void showNativeAd(String adPositionId, ViewGroup container, UnifiedVivoNativeExpressAdCallback unifiedVivoNativeExpressAdCallback, MediaCallback mMediaCallback);

    void showBannerAd(ViewGroup container, UnifiedVivoBannerAdCallback unifiedVivoBannerAdCallback);

    void exit(Activity activity, VivoExitCallback vivoExitCallback);

    //初始化登录支付sdk
    void onPrivacyAgreed();

    //登录
    void login(VivoAccountInterface vivoAccountInterface);

    /**
     * The price is a float while productCount is an int, and the outcome arrives through
     * subscribeHandler together with its order number.
     */
    void payAfterLogin(String cpOrderNumber, String productName, String productDesc,
                       int productCount, float price, SubscribeHandler subscribeHandler);
}
