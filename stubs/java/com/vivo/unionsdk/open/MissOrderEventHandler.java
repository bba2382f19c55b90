/* Stand-in for the vivo union SDK (account and billing services, not rebuilt): a plain stand-in with only what servicecore calls. */
package com.vivo.unionsdk.open;

import java.util.List;

public interface MissOrderEventHandler {
    /** Orders that were paid and are not yet reported complete. */
    void process(List<OrderResultInfo> orderResultInfos);
}
