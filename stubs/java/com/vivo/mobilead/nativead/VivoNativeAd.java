/* Stand-in for the vivo ad SDK (an ad service, not served by any registry): only what servicecore calls. */
package com.vivo.mobilead.nativead;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.ArrayList;
import java.util.List;

/** The self-rendered feed: adCount plain text-only responses, or what a test queued for the next load. */
public class VivoNativeAd extends StandInAd {
    private static final List<NativeResponse> QUEUED = new ArrayList<>();
    private final NativeAdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        super(activity, params.getPositionId());
        this.params = params;
        this.listener = listener;
    }

    /** Test-only: the responses that the next load answers instead of the plain ones. */
    public static void queue(NativeResponse... responses) {
        QUEUED.addAll(List.of(responses));
    }

    public void loadAd() {
        load();
    }

    @Override
    protected void onReady() {
        List<NativeResponse> responses = new ArrayList<>(QUEUED);
        QUEUED.clear();
        if (responses.isEmpty()) {
            for (int i = 0; i < params.getAdCount(); i++) {
                responses.add(new NativeResponse(-1, 1, 0, 0, ""));
            }
        }
        for (NativeResponse response : responses) {
            response.loadedBy(this, positionId, listener);
        }
        listener.onADLoaded(responses);
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onNoAD(new AdError(error.getCode(), error.getMsg()));
    }
}
