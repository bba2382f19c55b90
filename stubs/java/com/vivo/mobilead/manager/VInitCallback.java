/* Stand-in for the vivo ad SDK (an ad service, not served by any registry): only what servicecore calls. */
package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface VInitCallback {
    void suceess();

    void failed(VivoAdError vivoAdError);
}
