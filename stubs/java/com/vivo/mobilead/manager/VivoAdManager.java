/* Stand-in for the vivo ad SDK (an ad service, not served by any registry): only what servicecore calls. */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private Context initialised;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    /** Succeeds for a non-empty media id; the SDK then serves ads to that application only. */
    public void init(Application application, VAdConfig config, VInitCallback callback) {
        if (TextUtils.isEmpty(config.getMediaId())) {
            initialised = null;
            callback.failed(new VivoAdError(4001, "media id is empty"));
        } else {
            initialised = application;
            callback.suceess();
        }
    }

    /** Why a load for this position fails, or null when it can be served. */
    public VivoAdError loadError(Context context, String posId) {
        if (initialised == null || initialised != context.getApplicationContext()) {
            return new VivoAdError(4002, "SDK not initialised");
        }
        return TextUtils.isEmpty(posId) ? new VivoAdError(4003, "position id is empty") : null;
    }
}
