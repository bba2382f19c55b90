package cn.pridatra.servicecore.tools;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import cn.pridatra.servicecore.base.BaseTools;
import cn.pridatra.servicecore.callback.MediaCallback;
import cn.pridatra.servicecore.callback.UnifiedVivoRewardVideoAdCallback;
import cn.pridatra.servicecore.dialog.BiddingAdExchangeDialog;
import cn.pridatra.servicecore.util.LogUtil;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

/**
 * @functions：激励视频广告
 */
public class RewardVideoTools  extends BaseTools {

    /**
     * Replaced on every load. It is cleared after showing, after a failed load and after a lost
     * bid, so the next show call starts a fresh load instead of reusing a shown ad.
     */
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    /**
     * True once vivoRewardVideoAd has loaded; until then a show call waits for onAdReady.
     */
    private boolean adReady;
    /**
     * 激励视频广告播放状态的回调接口注册
     */
    private UnifiedVivoRewardVideoAdCallback mAdCallback;

    /**
     * 激励视频视频操作回调
     */
    private MediaCallback mMediaCallback;

    /**
     * Ad events are logged, then forwarded to mAdCallback when one is set. Events that arrive
     * before showRewardVideoAd stores a callback are only logged.
     */
    private UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            adReady = true;
            // A positive price or a non-empty price level marks a bidding ad. These go through the
            // exchange dialog, which shows the ad only on a win. The ready callback below fires
            // either way.
            if (vivoRewardVideoAd.getPrice() > 0 || !TextUtils.isEmpty(vivoRewardVideoAd.getPriceLevel())) {
                handlerBidding();
            }
            LogUtil.i("rewardVideoAdListener onAdReady");
            if (mAdCallback!=null){
                mAdCallback.onAdReady();
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            LogUtil.i("rewardVideoAdListener onAdFailed: " + vivoAdError.toString());
            vivoRewardVideoAd = null;
            if (mAdCallback!=null){
                mAdCallback.onAdFailed(vivoAdError.getCode(),vivoAdError.getMsg());
            }
        }

        @Override
        public void onAdClick() {
            LogUtil.i("rewardVideoAdListener onAdClick");
            if (mAdCallback!=null){
                mAdCallback.onAdClick();
            }
        }

        @Override
        public void onAdShow() {
            LogUtil.i("rewardVideoAdListener onAdShow");
            if (mAdCallback!=null){
                mAdCallback.onAdShow();
            }
        }

        @Override
        public void onAdClose() {
            LogUtil.i("rewardVideoAdListener onAdClose");
            // Starts loading the next ad as soon as this one closes, so a later show call can find
            // one ready.
            loadAd();
            if (mAdCallback!=null){
                mAdCallback.onAdClose();
            }
        }

        @Override
        public void onRewardVerify() {
            LogUtil.i("rewardVideoAdListener onRewardVerify");
            if (mAdCallback!=null){
                mAdCallback.onRewardVerify();
            }
        }
    };

    /**
     * Playback events are logged, then forwarded to mMediaCallback when one is set.
     */
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            LogUtil.i("mediaListener onVideoStart");
            if (mMediaCallback!=null){
                mMediaCallback.onVideoStart();
            }
        }

        @Override
        public void onVideoPause() {
            LogUtil.i("mediaListener onVideoPause");
            if (mMediaCallback!=null){
                mMediaCallback.onVideoPause();
            }
        }

        @Override
        public void onVideoPlay() {
            LogUtil.i("mediaListener onVideoPlay");
            if (mMediaCallback!=null){
                mMediaCallback.onVideoPlay();
            }
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            LogUtil.i("mediaListener onVideoError: " + vivoAdError.toString());
            if (mMediaCallback!=null){
                mMediaCallback.onVideoError(vivoAdError.getCode(),vivoAdError.getMsg());
            }
        }

        @Override
        public void onVideoCompletion() {
            LogUtil.i("mediaListener onVideoCompletion");
            if (mMediaCallback!=null){
                mMediaCallback.onVideoCompletion();
            }
        }

        @Override
        public void onVideoCached() {
            LogUtil.i("mediaListener onVideoCached");
            if (mMediaCallback!=null){
                mMediaCallback.onVideoCached();
            }
        }
    };

    private AdParams.Builder builder;

    public RewardVideoTools(ViewGroup adParentLayout, Activity mActivity) {
        super(adParentLayout, mActivity);
    }

    public RewardVideoTools(String adId,ViewGroup adParentLayout, Activity mActivity) {
        super(adId,adParentLayout, mActivity);
    }

    @Override
    public void initAdParams() {
        //这里是初始化广告位的id
        builder = new AdParams.Builder(CommonTools.getRewardAdId(mActivity));
        builder.setWxAppid("开发者自己的微信appid");
    }

    @Override
    protected void loadAdData() {
        // floorPrice is applied on every load, so a change takes effect at the next load.
        builder.setFloorPrice(floorPrice);
        // A new ad object is built per load. The same two listeners serve every ad object.
        adReady = false;
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(mActivity,builder.build(), rewardVideoAdListener);

        vivoRewardVideoAd.setMediaListener(mediaListener);
        vivoRewardVideoAd.loadAd();
    }

    /**
     * Lets the user pick the bidding outcome. A win reports the price first and then shows the ad,
     * unless the caller has shown it already. A loss reports price and reason and never shows it.
     * Both answer for the ad that opened the dialog, even after a show or load replaced the field.
     */
    private void handlerBidding() {
        final UnifiedVivoRewardVideoAd biddingAd = vivoRewardVideoAd;
        BiddingAdExchangeDialog dialog = new BiddingAdExchangeDialog(mActivity);
        dialog.setBiddingAd(new BiddingAdExchangeDialog.IBiddingAd() {
            @Override
            public void sendWinNotification(int price) {
                // 竞胜时回传价格并展示广告
                biddingAd.sendWinNotification(price);
                if (vivoRewardVideoAd == biddingAd) {
                    biddingAd.showAd(mActivity);
                }
            }

            @Override
            public void sendLossNotification(int lossReason, int winPrice) {
                // 竞价失败时回传价格与原因
                biddingAd.sendLossNotification(lossReason, winPrice);
                if (vivoRewardVideoAd == biddingAd) {
                    vivoRewardVideoAd = null;
                }
            }

            @Override
            public int getPrice() {
                // 获取此次竞价广告的报价
                return biddingAd.getPrice();
            }

            @Override
            public String getPriceLevel() {
                // 获取此次竞价广告的价格组
                return biddingAd.getPriceLevel();
            }
        });
        dialog.show();
    }

    /**
     * 展示已加载的激励视频广告，尚未加载时重新拉取
     */
    public void showRewardVideoAd(UnifiedVivoRewardVideoAdCallback iAdCallback,MediaCallback mediaCallback){
        // Callbacks are stored before showing or loading, so events from this call reach them.
        mAdCallback = iAdCallback;
        mMediaCallback = mediaCallback;
        // With no loaded ad, this starts a load instead of showing anything. While a load is still
        // running, it only waits: onAdReady tells the callback, and the next call shows the ad.
        if (vivoRewardVideoAd!=null && adReady){
            vivoRewardVideoAd.showAd(mActivity);
            // 需要重新拉取
            vivoRewardVideoAd = null;
        }else if (vivoRewardVideoAd==null){
            loadAd();
        }
    }
}
