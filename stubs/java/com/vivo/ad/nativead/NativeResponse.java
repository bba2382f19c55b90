/* Stand-in for the vivo ad SDK (an ad service, not served by any registry): only what servicecore calls. */
package com.vivo.ad.nativead;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.ad.model.AppElement;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.Collections;
import java.util.List;

/** One feed ad: its title is the position id; it carries no images, icon or logo to fetch. */
public class NativeResponse {
    private final int materialMode;
    private final int adType;
    private final int appStatus;
    private final int price;
    private final String priceLevel;
    private String title;
    private NativeAdListener listener;
    private StandInAd loader;

    /** Test-only when queued: any material mode, ad type, app status and price. */
    public NativeResponse(int materialMode, int adType, int appStatus, int price, String priceLevel) {
        this.materialMode = materialMode;
        this.adType = adType;
        this.appStatus = appStatus;
        this.price = price;
        this.priceLevel = priceLevel;
    }

    /** Called by the load that answers this response; its bidding reports are the loader's. */
    public void loadedBy(StandInAd loader, String positionId, NativeAdListener listener) {
        this.loader = loader;
        this.title = positionId;
        this.listener = listener;
    }

    public int getMaterialMode() {
        return materialMode;
    }

    public int getAdType() {
        return adType;
    }

    public int getAPPStatus() {
        return appStatus;
    }

    public int getPrice() {
        return price;
    }

    public String getPriceLevel() {
        return priceLevel;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return null;
    }

    public List<String> getImgUrl() {
        return Collections.emptyList();
    }

    public int[] getImgDimensions() {
        return new int[]{640, 320};
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public String getAdMarkUrl() {
        return null;
    }

    public String getAdMarkText() {
        return null;
    }

    public String getAdTag() {
        return null;
    }

    /** Only an app download ad (type 2) names its app. */
    public AppElement getAppMiitInfo() {
        return adType == 2 ? new AppElement(title, "1.0", 2048, "developer") : null;
    }

    public void sendWinNotification(int secondPrice) {
        loader.sendWinNotification(secondPrice);
    }

    public void sendLossNotification(int reason, int winPrice) {
        loader.sendLossNotification(reason, winPrice);
    }

    public void bindPrivacyView(FrameLayout.LayoutParams layoutParams) {
    }

    public void bindLogoView(FrameLayout.LayoutParams layoutParams) {
    }

    public void registerView(VivoNativeAdContainer container, View clickView) {
        registerView(container, clickView, null);
    }

    /** The ad counts as shown now; a tap on the container or the click view is a click. */
    public void registerView(VivoNativeAdContainer container, View clickView, NativeVideoView videoView) {
        View.OnClickListener click = v -> listener.onClick(this);
        container.setOnClickListener(click);
        if (clickView != null) {
            clickView.setOnClickListener(click);
        }
        listener.onAdShow(this);
    }
}
