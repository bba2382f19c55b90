/* Stand-in for the vivo ad SDK (an ad service, not served by any registry): only what servicecore calls. */
package com.vivo.mobilead.unified.nativead;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/** The view of a ready native express ad; price and bidding reports are its ad's. */
public class VivoNativeExpressView extends FrameLayout {
    private final StandInAd ad;

    VivoNativeExpressView(UnifiedVivoNativeExpressAd ad, UnifiedVivoNativeExpressAdListener listener) {
        super(ad.activity());
        this.ad = ad;
        StandInAd.fill(this, ad.positionId(), () -> listener.onAdClick(this), "关闭",
                () -> listener.onAdClose(this), () -> listener.onAdShow(this));
    }

    public int getPrice() {
        return ad.getPrice();
    }

    public String getPriceLevel() {
        return ad.getPriceLevel();
    }

    public void sendWinNotification(int secondPrice) {
        ad.sendWinNotification(secondPrice);
    }

    public void sendLossNotification(int reason, int winPrice) {
        ad.sendLossNotification(reason, winPrice);
    }

    /** Not a video ad here, so no media events come. */
    public void setMediaListener(MediaListener mediaListener) {
    }

    public void destroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
