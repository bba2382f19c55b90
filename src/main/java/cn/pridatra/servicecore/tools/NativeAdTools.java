/*
 * Requests a native express ad through the ad SDK and holds the returned view in nativeExpressView
 * until it can be placed in a container. showNativeAd either attaches that held view or, with no
 * view or no container, starts a new load. When a ready ad carries a price or price level, a
 * bidding dialog reports win or loss back to the SDK, and a win attaches the view through showAd.
 * Every SDK and video event is logged and passed on to the optional callbacks, and closing an ad
 * empties the container and loads the next one.
 */
package cn.pridatra.servicecore.tools;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.pridatra.servicecore.base.BaseTools;
import cn.pridatra.servicecore.callback.MediaCallback;
import cn.pridatra.servicecore.callback.UnifiedVivoNativeExpressAdCallback;
import cn.pridatra.servicecore.dialog.BiddingAdExchangeDialog;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class NativeAdTools extends BaseTools {

    /**
     * Rebuilt from scratch by each initAdParams; loadAdData calls build() on it, so initAdParams
     * must have run before any load.
     */
    private AdParams.Builder builder;

    /**
     * Set only by showNativeAd, so it stays null until the first call to that method.
     */
    private ViewGroup container;
    private UnifiedVivoNativeExpressAdCallback mAdCallback;
    private MediaCallback mMediaCallback;

    /**
     * Holds a loaded view between onAdReady and display; showNativeAd clears it after attaching
     * it, and a lost bid destroys and clears it.
     */
    private VivoNativeExpressView nativeExpressView;
    private UnifiedVivoNativeExpressAd nativeExpressAd;
    private UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
            Log.i("VivoPushSdk", "expressListener onAdReady................");
            nativeExpressView = vivoNativeExpressView;
            // A positive price or a non-empty price level marks a bidding ad; with price 0 and an
            // empty level no dialog opens and the view just waits for showNativeAd.
            if(nativeExpressView.getPrice() > 0 || !TextUtils.isEmpty(nativeExpressView.getPriceLevel())){
                handlerBidding();
            }
            // Sent right away, even while a bidding dialog is still open, so the caller hears of
            // readiness before the outcome of the bid.
            if(mAdCallback != null){
                mAdCallback.onAdReady();
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.i("VivoPushSdk", "onAdFailed................error " + vivoAdError.getMsg());
            if(mAdCallback != null){
                mAdCallback.onAdFailed(vivoAdError.getCode(), vivoAdError.getMsg());
            }
        }

        @Override
        public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
            Log.i("VivoPushSdk", "onAdClick................");
            if(mAdCallback != null){
                mAdCallback.onAdClick();
            }
        }

        @Override
        public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
            Log.i("VivoPushSdk", "onAdShow................");
            if(mAdCallback != null){
                mAdCallback.onAdShow();
            }
        }

        @Override
        public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
            Log.i("VivoPushSdk", "onAdClose................");
            // The closed view is removed and a replacement is requested at once, so the slot
            // refills without the caller asking.
            container.removeAllViews();
            loadAd();
            if(mAdCallback != null){
                mAdCallback.onAdClose();
            }
        }
    };

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i("VivoPushSdk", "onVideoStart................");
            if(mMediaCallback != null){
                mMediaCallback.onVideoStart();
            }
        }

        @Override
        public void onVideoPause() {
            Log.i("VivoPushSdk", "onVideoPause................");
            if(mMediaCallback != null){
                mMediaCallback.onVideoPause();
            }
        }

        @Override
        public void onVideoPlay() {
            Log.i("VivoPushSdk", "onVideoPlay................");
            if(mMediaCallback != null){
                mMediaCallback.onVideoPlay();
            }
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.i("VivoPushSdk", "onVideoError:"+vivoAdError.getCode()+"  "+vivoAdError.toString());
            if(mMediaCallback != null){
                mMediaCallback.onVideoError(vivoAdError.getCode(), vivoAdError.getMsg());
            }
        }

        @Override
        public void onVideoCompletion() {
            Log.i("VivoPushSdk", "onVideoCompletion................");
            if(mMediaCallback != null){
                mMediaCallback.onVideoCompletion();
            }
        }

        @Override
        public void onVideoCached() {
            Log.i("VivoPushSdk", "onVideoCached................");
            if(mMediaCallback != null){
                mMediaCallback.onVideoCached();
            }
        }
    };


    public NativeAdTools(ViewGroup container, Activity mActivity) {
        super(container, mActivity);
    }

    public NativeAdTools(String mPositionId, ViewGroup container, Activity mActivity) {
        super(mPositionId, container, mActivity);
    }

    @Override
    public void initAdParams() {
        // A view that was loaded but never handed off by showNativeAd is destroyed before a new
        // request replaces it; the container is cleared only in that case.
        if(nativeExpressView != null){
            nativeExpressView.destroy();
            if(container != null){
                container.removeAllViews();
            }
        }

        builder = new AdParams.Builder(mPositionId);
        builder.setVideoPolicy(2);
        // floorPrice and mPositionId come from the base class.
        builder.setFloorPrice(floorPrice);
        builder.setWxAppid("开发者自己的微信appid");
    }

    @Override
    protected void loadAdData() {
        // A new ad object is made per load, all of them sharing the one expressListener.
        nativeExpressAd = new UnifiedVivoNativeExpressAd(mActivity, builder.build(), expressListener);
        nativeExpressAd.loadAd();
    }

    /**
     * @param container  广告容器
     * @param adCallback 自定义广告回调接口
     */
    public void showNativeAd(ViewGroup container, UnifiedVivoNativeExpressAdCallback adCallback, MediaCallback mediaCallback) {
        this.container = container;
        this.mAdCallback = adCallback;
        this.mMediaCallback = mediaCallback;

        // The media listener is attached before the view goes into the container, so no video
        // events are lost.
        if(nativeExpressView != null){
            nativeExpressView.setMediaListener(mediaListener);
        }
        // Either nowhere to show or nothing ready: a load is started, and the view it yields waits
        // in nativeExpressView for the next call here, or for a bidding win.
        if (container == null || nativeExpressView == null) {
            Log.i("VivoPushSdk", "showBannerAd 加载banner");
            loadAd();
        } else {
            container.removeAllViews();
            // An Android view can have only one parent; adding it while still attached elsewhere
            // would throw IllegalStateException.
            if(nativeExpressView.getParent() != null){
                ((ViewGroup)nativeExpressView.getParent()).removeView(nativeExpressView);
            }
            container.addView(nativeExpressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Dropping the reference means the next showNativeAd loads a fresh ad and a later
            // initAdParams leaves this displayed view alone.
            nativeExpressView = null;
        }

    }

    private void handlerBidding() {
        // The dialog answers for the view that opened it, even after showNativeAd has let go of it.
        final VivoNativeExpressView biddingView = nativeExpressView;
        BiddingAdExchangeDialog dialog = new BiddingAdExchangeDialog(mActivity);

        dialog.setBiddingAd(new BiddingAdExchangeDialog.IBiddingAd() {
            @Override
            public void sendWinNotification(int secondPrice) {
                biddingView.sendWinNotification(secondPrice);// 竞胜，并告知二价
                // showAd works on nativeExpressView, not biddingView; if showNativeAd already
                // attached and released the view, the field is null and nothing more happens.
                showAd();
            }

            @Override
            public void sendLossNotification(int lossReason, int winPrice) {
                biddingView.sendLossNotification(lossReason, winPrice);// 竞价失败，并告知赢家的出价
                // A lost view that is still waiting is released, so no later showNativeAd shows it.
                if (nativeExpressView == biddingView) {
                    nativeExpressView.destroy();
                    nativeExpressView = null;
                }
            }

            @Override
            public int getPrice() {
                // Prices are read from the captured view, so the dialog weighs the same ad it will
                // report on.
                return biddingView.getPrice();
            }

            @Override
            public String getPriceLevel() {
                return biddingView.getPriceLevel();
            }
        });

        dialog.show();
    }

    /**
     * Unlike showNativeAd, this keeps the reference, so a later initAdParams destroys this
     * displayed view. Before any showNativeAd there is no container, and the won view waits for
     * the next showNativeAd.
     */
    private void showAd() {
        // Both a held view and a known container are needed; otherwise the won view stays in the
        // field.
        if(nativeExpressView != null && container != null){
            nativeExpressView.setMediaListener(mediaListener);
            container.removeAllViews();
            container.addView(nativeExpressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

}
