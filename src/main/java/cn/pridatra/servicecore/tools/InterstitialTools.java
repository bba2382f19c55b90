/*
 * Loads and shows a vivo interstitial ad, either a plain interstitial or an interstitial video.
 * The kind is chosen by comparing the position id with the configured interstitialAdId, both when
 * loading and when showing. loadAdData creates the ad and clears adReady. onAdReady sets adReady
 * and, if the ad carries a price, opens a bidding dialog whose answer either shows the ad at once
 * or drops it. showInterstitialAd shows a ready ad and then drops the reference, and onAdClose
 * requests the next ad. Ad and video events go to the callbacks last given to showInterstitialAd.
 */
package cn.pridatra.servicecore.tools;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import cn.pridatra.servicecore.base.BaseTools;
import cn.pridatra.servicecore.callback.MediaCallback;
import cn.pridatra.servicecore.callback.UnifiedVivoInterstitialAdCallback;
import cn.pridatra.servicecore.dialog.BiddingAdExchangeDialog;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class InterstitialTools extends BaseTools {
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    private AdParams adParams;
    // 1:插屏广告 2:插屏视频广告
    private int materialType;
    /**
     * Set only by showInterstitialAd; the listeners null-check them because events can arrive
     * before any show call.
     */
    private UnifiedVivoInterstitialAdCallback mAdCallback;
    private MediaCallback mMediaCallback;
    // True once vivoInterstitialAd has loaded; until then a show call waits for onAdReady.
    private boolean adReady;

    public InterstitialTools(String positionId, ViewGroup adParentLayout, Activity activity) {
        super(positionId, adParentLayout, activity);
    }

    @Override
    public void initAdParams() {
        // Unlike BannerTools, the id here is the position id given to the constructor, and
        // floorPrice is inherited.
        AdParams.Builder builder = new AdParams.Builder(mPositionId);
        builder.setWxAppid("开发者自己的微信appid");
        builder.setFloorPrice(floorPrice);
        adParams = builder.build();
    }

    @Override
    public void loadAdData() {
        // Clearing the flag first means a show call that arrives during this load returns without
        // showing.
        adReady = false;
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(mActivity, adParams, interstitialAdListener);
        // Any position id that differs from the configured interstitial id is loaded as a video
        // ad.
        if (TextUtils.equals(mPositionId, CommonTools.getInterstitialAdId(mActivity))) {
            //插屏广告单独请求
            vivoInterstitialAd.loadAd();
            materialType = 1;
        } else {
            //插屏视频广告单独请求
            vivoInterstitialAd.loadVideoAd();
            materialType = 2;
        }
        vivoInterstitialAd.setMediaListener(mediaListener);
    }

    private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {

        /**
         * 插屏广告请求成功回调
         */
        @Override
        public void onAdReady() {
            adReady = true;
            // Bidding runs only when the price is above zero or the price level is non-empty;
            // otherwise the ad just waits for a show call.
            if (vivoInterstitialAd.getPrice() > 0 || !TextUtils.isEmpty(vivoInterstitialAd.getPriceLevel())) {
                handlerBidding(materialType);
            }
            Log.i("VivoPushSdk", "interstitialAdListener onAdReady");
            if (mAdCallback != null) {
                mAdCallback.onAdReady();
            }
        }

        /**
         * 插屏广告请求失败回调
         * @param adError 广告异常对象
         */
        @Override
        public void onAdFailed(VivoAdError adError) {
            // Dropping the failed ad matters because adReady stays false, so a held ad that never
            // becomes ready would make every show call return without loading.
            Log.i("VivoPushSdk", "interstitialAdListener onAdFailed: " + adError.toString());
            // The next show call loads again.
            vivoInterstitialAd = null;
            if (mAdCallback != null) {
                mAdCallback.onAdFailed(adError.getCode(), adError.getMsg());
            }
        }

        /**
         * 插屏广告点击回调
         */
        @Override
        public void onAdClick() {
            Log.i("VivoPushSdk", "interstitialAdListener onAdClick");
            if (mAdCallback != null) {
                mAdCallback.onAdClick();
            }
        }

        /**
         * 插屏广告展示回调
         */
        @Override
        public void onAdShow() {
            Log.i("VivoPushSdk", "interstitialAdListener onAdShow");
            if (mAdCallback != null) {
                mAdCallback.onAdShow();
            }
        }

        /**
         * 插屏广告关闭回调
         */
        @Override
        public void onAdClose() {
            Log.i("VivoPushSdk", "interstitialAdListener onAdClose");
            // 当广告被用户关闭后，重新请求广告
            vivoInterstitialAd = null;
            // Because the field was nulled just above, a pending bidding answer no longer matches
            // the closed ad, and loadAd fetches the next one.
            loadAd();
            if (mAdCallback != null) {
                mAdCallback.onAdClose();
            }
        }
    };

    private MediaListener mediaListener = new MediaListener() {
        /**
         * 视频开始处理
         */
        @Override
        public void onVideoStart() {
            Log.i("VivoPushSdk", "mediaListener onVideoStart");
            if (mMediaCallback != null) {
                mMediaCallback.onVideoStart();
            }
        }

        /**
         * 视频播放暂停
         */
        @Override
        public void onVideoPause() {
            Log.i("VivoPushSdk", "mediaListener onVideoPause");
            if (mMediaCallback != null) {
                mMediaCallback.onVideoPause();
            }
        }

        /**
         * 视频播放中
         */
        @Override
        public void onVideoPlay() {
            Log.i("VivoPushSdk", "mediaListener onVideoPlay");
            if (mMediaCallback != null) {
                mMediaCallback.onVideoPlay();
            }
        }

        /**
         * 视频播放出错
         * @param adError 广告异常对象
         */
        @Override
        public void onVideoError(VivoAdError adError) {
            Log.i("VivoPushSdk", "mediaListener onVideoError: " + adError.toString());
            if (mMediaCallback != null) {
                mMediaCallback.onVideoError(adError.getCode(), adError.getMsg());
            }
        }

        /**
         * 视频播放完成
         */
        @Override
        public void onVideoCompletion() {
            Log.i("VivoPushSdk", "mediaListener onVideoCompletion");
            if (mMediaCallback != null) {
                mMediaCallback.onVideoCompletion();
            }
        }

        /**
         * 视频缓存成功
         */
        @Override
        public void onVideoCached() {
            Log.i("VivoPushSdk", "mediaListener onVideoCached");
            if (mMediaCallback != null) {
                mMediaCallback.onVideoCached();
            }
        }
    };

    /**
     * Hands the price data to the dialog. On a win, it reports the price and shows the ad at once,
     * unless the caller has shown it already. On a loss, it reports and drops the ad, so no later
     * show call shows it.
     */
    private void handlerBidding(int materialType) {
        // The dialog answers for the ad that opened it, even after showInterstitialAd or onAdClose
        // has moved vivoInterstitialAd on.
        final UnifiedVivoInterstitialAd biddingAd = vivoInterstitialAd;
        BiddingAdExchangeDialog biddingAdExchangeDialog = new BiddingAdExchangeDialog(mActivity);
        biddingAdExchangeDialog.setBiddingAd(new BiddingAdExchangeDialog.IBiddingAd() {
            @Override
            public void sendWinNotification(int price) {
                biddingAd.sendWinNotification(price);
                // adReady is already true by this point, so showInterstitialAd shows this ad
                // straight away instead of waiting.
                if (vivoInterstitialAd == biddingAd) {
                    showInterstitialAd(mAdCallback, mMediaCallback);
                }
            }

            @Override
            public void sendLossNotification(int lossReason, int winPrice) {
                biddingAd.sendLossNotification(lossReason, winPrice);
                // After a loss the field is null, so the next showInterstitialAd goes to loadAd.
                if (vivoInterstitialAd == biddingAd) {
                    vivoInterstitialAd = null;
                }
            }

            @Override
            public int getPrice() {
                return biddingAd.getPrice();
            }

            @Override
            public String getPriceLevel() {
                return biddingAd.getPriceLevel();
            }
        });
        biddingAdExchangeDialog.show();
    }

    /**
     * The callbacks are stored first, so events from a load started here still reach them. With no
     * ad held, it only starts a load; while one is loading, it only waits. Either way the caller has
     * to call again after onAdReady.
     */
    public void showInterstitialAd(UnifiedVivoInterstitialAdCallback adCallback, MediaCallback mediaCallback) {
        this.mAdCallback = adCallback;
        this.mMediaCallback = mediaCallback;
        if (vivoInterstitialAd == null) {
            loadAd();
            return;
        }
        if (!adReady) {
            return;
        }
        // The same id comparison as in loadAdData picks the show method, so it matches the kind
        // that was loaded as long as the configured id is unchanged.
        if (TextUtils.equals(mPositionId, CommonTools.getInterstitialAdId(mActivity))) {
            //插屏广告单独展示
            vivoInterstitialAd.showAd();
        } else {
            //插屏视频广告单独展示
            vivoInterstitialAd.showVideoAd(mActivity);
        }
        // A show call made after this and before onAdClose finds no ad and starts a load of its
        // own.
        vivoInterstitialAd = null;
    }
}
