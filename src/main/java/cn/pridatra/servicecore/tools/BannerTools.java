/*
 * Requests a vivo banner ad and moves the returned view into a layout. initAdParams builds
 * parameters from the configured banner id with a 30-second refresh. loadAdData starts a load
 * whose listener stores the view in the shared adView field. showBannerAd places that view on the
 * UI thread and clears adView, or starts a load when there is no view yet. Listener events go to
 * the callback last passed to showBannerAd, and a user close triggers a new load.
 */
package cn.pridatra.servicecore.tools;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.pridatra.servicecore.base.BaseTools;
import cn.pridatra.servicecore.callback.UnifiedVivoBannerAdCallback;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class BannerTools extends BaseTools {
    private UnifiedVivoBannerAd vivoBannerAd;
    private AdParams adParams;
    private UnifiedVivoBannerAdCallback bannerAdCallback;

    public BannerTools(ViewGroup adParentLayout, Activity activity) {
        super(adParentLayout, activity);
    }

    public BannerTools(String positionId, ViewGroup adParentLayout, Activity activity) {
        super(positionId, adParentLayout, activity);
    }

    @Override
    public void initAdParams() {
        // The id comes from getBannerAdId, so a positionId given to the constructor is not used
        // here.
        AdParams.Builder builder = new AdParams.Builder(CommonTools.getBannerAdId(mActivity));
        builder.setWxAppid("开发者自己的微信appid");
        //设置刷新间隔为30秒
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();
    }

    @Override
    public void loadAdData() {
        // The old banner is destroyed before a new one replaces it, so one banner object is held
        // at a time.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd(mActivity, adParams, bannerAdListener);
        vivoBannerAd.loadAd();
    }

    public void showBannerAd(ViewGroup parentLayout, UnifiedVivoBannerAdCallback bannerAdCallback) {
        this.bannerAdCallback = bannerAdCallback;
        // With both layouts null, or no view yet from onAdReady, only a load starts, and the
        // caller has to call again after the callback's onAdReady.
        if (parentLayout == null)
            parentLayout = adParentLayout;
        if (parentLayout == null || adView == null) {
            Log.i("VivoPushSdk", "showBannerAd 加载banner");
            loadAd();
            return;
        }
        final ViewGroup finalParentViewGroup = parentLayout;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adParentLayout != null) {
                    adParentLayout.removeAllViews();
                }
                finalParentViewGroup.removeAllViews();
                // addView throws for a view that still has a parent, so the view is detached
                // first.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                // The casts after addView hold only if the target is a RelativeLayout, and the two
                // rules pin the banner to the bottom centre.
                finalParentViewGroup.addView(adView);
                ((RelativeLayout.LayoutParams) adView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                ((RelativeLayout.LayoutParams) adView.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
                // With adView cleared, the next showBannerAd loads a new banner instead of reusing
                // this view.
                adView = null;
            }
        });
    }

    private UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {
        /**
         * 广告请求成功
         */
        @Override
        public void onAdReady(View view) {
            Log.i("VivoPushSdk", "bannerAdListener onAdReady");
            adView = view;
            if (bannerAdCallback != null) {
                bannerAdCallback.onAdReady(view);
            }
        }

        /**
         * 广告请求失败
         *
         * @param adError 广告异常对象
         */
        @Override
        public void onAdFailed(VivoAdError adError) {
            Log.i("VivoPushSdk", "bannerAdListener onAdFailed Error: " + adError.getMsg());
            if (bannerAdCallback != null) {
                bannerAdCallback.onAdFailed(adError.getCode(), adError.getMsg());
            }
        }

        @Override
        public void onAdShow() {
            Log.i("VivoPushSdk", "bannerAdListener onAdShow");
            if (bannerAdCallback != null) {
                bannerAdCallback.onAdShow();
            }
        }

        @Override
        public void onAdClick() {
            Log.i("VivoPushSdk", "bannerAdListener onAdClick");
            if (bannerAdCallback != null) {
                bannerAdCallback.onAdClick();
            }
        }

        @Override
        public void onAdClose() {
            Log.i("VivoPushSdk", "onAdClose");
            // 当广告被用户关闭后，重新请求广告
            loadAd();
            if (bannerAdCallback != null) {
                bannerAdCallback.onAdClose();
            }
        }
    };
}
