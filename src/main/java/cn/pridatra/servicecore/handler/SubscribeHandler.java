/*
 * Abstract receiver of a payment outcome: status, message and order number.
 */
package cn.pridatra.servicecore.handler;

import cn.pridatra.servicecore.bean.OrderStatusCode;

public abstract class SubscribeHandler {

    public abstract void onResult(OrderStatusCode status, String msg, String orderNumber);
}
