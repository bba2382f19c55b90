/*
 * Callback that receives an integer switch state from its caller.
 */
package cn.pridatra.servicecore.callback;

public interface IPushActionCallback {

    /**
     * 返回开关状态
     */
    void onStateChanged(int state);

}
