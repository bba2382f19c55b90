/*
 * Loads a vivo unified splash ad in a full-screen activity, attaches its view when the ad is
 * ready, and finishes the activity when the ad is skipped, runs out, fails to load, loses a bid,
 * or the user returns after a pause. Control starts in onCreate, which builds the parameters and
 * starts loading. From then on the SDK listener drives the flow, and onAdReady either shows the
 * view directly or hands price data to a bidding dialog whose win or loss callback carries it on.
 * Each listener event is forwarded to the static splashCallback if one has been set, and is also
 * shown as a Toast through showTip.
 */
package cn.pridatra.servicecore.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.pridatra.servicecore.R;
import cn.pridatra.servicecore.callback.SplashCallback;
import cn.pridatra.servicecore.dialog.BiddingAdExchangeDialog;
import cn.pridatra.servicecore.tools.CommonTools;
import cn.pridatra.servicecore.util.SettingSp;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

public class PortraitSplashActivity extends Activity {

    /**
     * A static field, so it is shared by all instances and survives the activity finishing; every
     * call site checks it for null, so an unset callback just means no notifications.
     */
    public static SplashCallback splashCallback;

    /**
     * The SDK ad object, built in loadAd, queried and notified during bidding, and destroyed in
     * onDestroy.
     */
    private UnifiedVivoSplashAd splashAd;

    /**
     * Holds the view from onAdReady until skip or time-over clears it; onBackPressed uses it as
     * the "ad on screen" flag.
     */
    private View adView;

    private AdParams adParams;
    private FrameLayout mContainerView;

    /**
     * Set once the activity has been paused; on return the splash is left
     */
    private boolean isForceMain = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_new);
        mContainerView = findViewById(R.id.container_splash_ad_view);
        loadAd();
    }

    private void loadAd() {
        // Any earlier ad is destroyed before a new one replaces it; when called from onCreate the
        // field is still null.
        if (splashAd != null) {
            splashAd.destroy();
        }
        initPortraitParams();
        splashAd = new UnifiedVivoSplashAd(this, unifiedVivoSplashAdListener, adParams );
        splashAd.loadAd();
    }

    protected void showAd(){
        // Only one ad view is ever a child, because the container is emptied before adding; with
        // adView null the call is a no-op.
        if (adView != null) {
            mContainerView.setVisibility(View.VISIBLE);
            mContainerView.removeAllViews();
            mContainerView.addView(adView);
        }
    }
    private void initPortraitParams(){
        AdParams.Builder builder = new AdParams.Builder(CommonTools.getSplashAdId(this));
        // The load timeout is read from the splash_ad_time setting, falling back to 3.
        builder.setFetchTimeout(SettingSp.getInstance().getInt("splash_ad_time",3));
        builder.setSplashOrientation(1);
        builder.setWxAppid("开发者自己的微信appid");
        builder.setFloorPrice(0);
        adParams = builder.build();
    }

    private UnifiedVivoSplashAdListener unifiedVivoSplashAdListener = new UnifiedVivoSplashAdListener() {

        @Override
        public void onAdShow() {
            Log.i("VivoPushSdk", "onAdShow");
            showTip("onAdShow");
            if (splashCallback != null) {
                splashCallback.onAdShow();
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.i("VivoPushSdk", "onAdFailed");
            // Unlike the landscape activity, the failure text goes through showTip, then the
            // callback gets the SDK code and message and the activity finishes.
            showTip("onAdFailed " + vivoAdError.getMsg());
            if (splashCallback != null) {
                splashCallback.onAdFailed(vivoAdError.getCode(), vivoAdError.getMsg());
            }
            goToMainActivity();
        }

        @Override
        public void onAdReady(View view) {
            Log.i("VivoPushSdk", "onAdReady");
            showTip("onAdReady");
            adView = view;
            // Price 0 with an empty price level shows the ad right away; a positive price such as
            // 80, or a non-empty level even with price 0, goes to bidding, and the view is
            // attached only if the dialog reports a win.
            if (splashAd.getPrice() <= 0 && TextUtils.isEmpty(splashAd.getPriceLevel())) { // 未返回价格，直接展示
                showAd();
            } else { // 返回价格，进入竞价
                handlerBidding();
            }
            // Runs after either branch, so the callback sees readiness once the view is shown or
            // the dialog is up.
            if (splashCallback != null) {
                splashCallback.onAdReady(view);
            }
        }

        @Override
        public void onAdClick() {
            Log.i("VivoPushSdk", "onAdClick");
            showTip("onAdClick");
            if (splashCallback != null) {
                splashCallback.onAdClick();
            }
        }

        @Override
        public void onAdSkip() {
            Log.i("VivoPushSdk", "onAdSkip");
            showTip("onAdSkip");
            // Hides and detaches the view and nulls the reference, which re-enables back; skipped
            // if onAdReady never delivered a view.
            if (adView != null) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
            }
            if (splashCallback != null) {
                splashCallback.onAdSkip();
            }
            goToMainActivity();
        }

        @Override
        public void onAdTimeOver() {
            Log.i("VivoPushSdk", "onAdTimeOver");
            showTip("onAdTimeOver");
            // Identical teardown to onAdSkip before the time-over callback and finish.
            if (adView != null) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
            }
            if (splashCallback != null) {
                splashCallback.onAdTimeOver();
            }
            goToMainActivity();
        }
    };
    private void handlerBidding(){
        // The dialog receives this IBiddingAd to read price and price level and to report win or
        // loss; a win attaches the view, a loss finishes the activity.
        BiddingAdExchangeDialog dialog = new BiddingAdExchangeDialog(PortraitSplashActivity.this);
        dialog.setBiddingAd(new BiddingAdExchangeDialog.IBiddingAd() {
            @Override
            public void sendWinNotification(int price) {
                // The SDK is told about the win first, then the view goes into the container.
                splashAd.sendWinNotification(price);
                showAd();
            }

            @Override
            public void sendLossNotification(int lossReason, int winPrice) {
                // A loss is reported to the SDK, nothing is added to the container, and the
                // splash is left.
                splashAd.sendLossNotification(lossReason, winPrice);
                goToMainActivity();
            }

            @Override
            public int getPrice() {
                return splashAd.getPrice();
            }

            @Override
            public String getPriceLevel() {
                return splashAd.getPriceLevel();
            }
        });
        dialog.show();
    }

    private void showTip(String msg) {
        // Each listener event appears as a short Toast, so the user sees the ad lifecycle as it
        // happens.
        Toast.makeText(PortraitSplashActivity.this, msg, Toast.LENGTH_SHORT).show();
    }



    /**
     * Back is ignored while the ad view is shown
     */
    @Override
    public void onBackPressed() {
        // From onAdReady onward, including while the bidding dialog is showing, back does nothing
        // until skip or time-over resets adView.
        if (adView == null) {
            super.onBackPressed();
        }
    }

    /**
     * Returning after the activity was paused leaves the splash
     */
    @Override
    protected void onResume() {
        super.onResume();
        // False on the first resume after onCreate since onPause has not yet run; after any pause,
        // coming back tells the callback the ad was skipped and finishes, though the SDK reported
        // no skip.
        if (isForceMain) {
            if (splashCallback != null) {
                splashCallback.onAdSkip();
            }
            goToMainActivity();
        }
    }

    /**
     * Marks that the activity went to the background
     */
    @Override
    protected void onPause() {
        super.onPause();
        isForceMain = true;
    }

    /**
     * Releases the splash ad
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only when destruction happens before loadAd assigned the ad.
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    /**
     * Leaves the splash by finishing this activity
     */
    private void goToMainActivity() {
        // Nothing new is launched; finish hands control back to the screen below in the task.
        finish();
    }

    public static void setSplashCallback(SplashCallback callback) {
        // Overwrites the callback for every instance; null disables forwarding.
        splashCallback = callback;
    }
}
