/*
 * Receives whether the user confirmed or cancelled exiting.
 */
package cn.pridatra.servicecore.callback;

public interface VivoExitCallback {
    /**
     * 确认退出
     */
    void onExitConfirm();

    /**
     * 取消退出
     */
    void onExitCancel();

}
