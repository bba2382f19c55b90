/* Stand-in for the vivo push SDK (outside code and a server that can't be had): a small working replacement with only what servicecore calls. */
package com.vivo.push.ups;

public class TokenResult extends CodeResult {
    private final String token;

    public TokenResult(int returnCode, String token) {
        super(returnCode);
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
