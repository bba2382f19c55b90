/* Stand-in for the vivo ad SDK (an ad service, not served by any registry): only what servicecore calls. */
package com.vivo.mobilead.model;

/** What the game lets the SDK use. */
public abstract class VCustomController {
    public abstract boolean isCanUseLocation();

    public abstract boolean isCanUseApplist();

    public abstract boolean isCanUseImsi();

    public abstract boolean isCanUseWifiState();

    public abstract boolean isCanUseWriteExternal();

    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanPersonalRecommend();

    public abstract String getImei();

    public abstract VLocation getLocation();
}
