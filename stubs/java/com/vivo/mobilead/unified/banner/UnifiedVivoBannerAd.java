/* Stand-in for the vivo ad SDK (an ad service, not served by any registry): only what servicecore calls. */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Serves a banner that is a plain view answered on the main looper. Once destroy() runs, neither a
 * ready ad nor a failure reaches the listener. Close detaches the banner before onAdClose.
 */
public class UnifiedVivoBannerAd extends StandInAd {
    private final UnifiedVivoBannerAdListener listener;
    private boolean destroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
        super(activity, adParams.getPositionId());
        this.listener = listener;
    }

    public void loadAd() {
        load();
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    protected void onReady() {
        if (destroyed) {
            return;
        }
        FrameLayout banner = new FrameLayout(activity);
        listener.onAdReady(fill(banner, positionId, listener::onAdClick, "关闭", () -> {
            if (banner.getParent() != null) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }
            listener.onAdClose();
        }, listener::onAdShow));
    }

    @Override
    protected void onFailed(VivoAdError error) {
        if (!destroyed) {
            listener.onAdFailed(error);
        }
    }
}
