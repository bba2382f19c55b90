/* Stand-in for the vivo push SDK (outside code and a server that can't be had): a small working replacement with only what servicecore calls. */
package com.vivo.push.ups;

public interface UPSRegisterCallback {
    void onResult(TokenResult tokenResult);
}
