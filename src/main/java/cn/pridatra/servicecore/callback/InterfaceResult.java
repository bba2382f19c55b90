/*
 * Generic one-method callback that delivers a single result of type R.
 */
package cn.pridatra.servicecore.callback;

/**
 * 说明：结果的回调接口
 */
public interface InterfaceResult<R> {
    void onResult(R resultBean);
}
