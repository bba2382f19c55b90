package cn.pridatra.servicecore.bean;

/**
 * Payment result states handed to SubscribeHandler.onResult together with a message and an order
 * number.
 */
public enum OrderStatusCode {

    SUCCESS, // 成功
    FAIL, // 失败
    WAITTOPAY,  // 稍后支付订单
    ERR, // 支付出错
    TIP // 提示信息
}
