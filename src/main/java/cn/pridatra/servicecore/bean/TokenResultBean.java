/*
 * Adds a token string to the inherited result code, both fixed at construction.
 */
package cn.pridatra.servicecore.bean;

public class TokenResultBean extends CodeResultBean {
    String token;

    public TokenResultBean(int returnCode, String token) {
        super(returnCode);
        this.token = token;
    }

    public String getToken() {
        return token;
    }

}
