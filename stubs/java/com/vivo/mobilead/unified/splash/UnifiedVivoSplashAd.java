/* Stand-in for the vivo ad SDK (an ad service, not served by any registry): only what servicecore calls. */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

/** A splash: once shown it runs for SHOW_MILLIS, then times over, unless it is skipped first. */
public class UnifiedVivoSplashAd extends StandInAd {
    public static final long SHOW_MILLIS = 5000;
    private final UnifiedVivoSplashAdListener listener;
    private final Runnable timeOver;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams adParams) {
        super(activity, adParams.getPositionId());
        this.listener = listener;
        this.timeOver = listener::onAdTimeOver;
    }

    public void loadAd() {
        load();
    }

    public void destroy() {
        main.removeCallbacks(timeOver);
    }

    @Override
    protected void onReady() {
        listener.onAdReady(fill(new FrameLayout(activity), positionId, listener::onAdClick, "跳过", () -> {
            main.removeCallbacks(timeOver);
            listener.onAdSkip();
        }, () -> {
            listener.onAdShow();
            main.postDelayed(timeOver, SHOW_MILLIS);
        }));
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}
