/* Stand-in for the vivo union SDK (account and billing services, not rebuilt): a plain stand-in with only what servicecore calls. */
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String username, String openid, String authToken);

    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();
}
