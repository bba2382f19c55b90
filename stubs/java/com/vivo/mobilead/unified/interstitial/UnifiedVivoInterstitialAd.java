/* Stand-in for the vivo ad SDK (an ad service, not served by any registry): only what servicecore calls. */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/** An image interstitial (loadAd, showAd) or a video one (loadVideoAd, showVideoAd). */
public class UnifiedVivoInterstitialAd extends StandInAd {
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams adParams, UnifiedVivoInterstitialAdListener listener) {
        super(activity, adParams.getPositionId());
        this.listener = listener;
    }

    public void loadAd() {
        load();
    }

    public void loadVideoAd() {
        load();
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void showAd() {
        showDialog(listener::onAdShow, listener::onAdClick, listener::onAdClose);
    }

    public void showVideoAd(Activity activity) {
        showDialog(() -> {
            listener.onAdShow();
            playVideo(mediaListener, () -> { });
        }, listener::onAdClick, listener::onAdClose);
    }

    @Override
    protected void onReady() {
        listener.onAdReady();
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}
