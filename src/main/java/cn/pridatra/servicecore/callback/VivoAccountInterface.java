package cn.pridatra.servicecore.callback;

/**
 * 说明：VIVO账号功能回调
 */

public interface VivoAccountInterface {

    /**
     * 退出账户
     *
     * @param code 退出状态码
     */
    void onVivoAccountLogout(int code);

    /**
     * 登录回调
     */
    void onVivoAccountLogin(String authAccount,String openid, String authToken);

    /**
     * 取消登录回调
     */
    void onVivoAccountLoginCancel();
}
