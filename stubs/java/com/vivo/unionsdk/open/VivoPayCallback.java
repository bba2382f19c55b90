/* Stand-in for the vivo union SDK (account and billing services, not rebuilt): a plain stand-in with only what servicecore calls. */
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
    void onVivoPayResult(int code, OrderResultInfo orderResultInfo);
}
