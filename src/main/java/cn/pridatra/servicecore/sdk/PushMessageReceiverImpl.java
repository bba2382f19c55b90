/*
 * Receives the vivo push SDK's asynchronous callbacks. The registration id is only logged.
 * Pass-through messages and notification clicks first go to the superclass handler, then appear as
 * a long toast and in the log.
 */
package cn.pridatra.servicecore.sdk;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * 自定义PushMessageReceiver，处理异步回调
 */
public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {
    private static final String TAG = "PushMessageReceiverImpl";

    /**
     * 处理注册id回调，成功后获取regId
     */
    @Override
    public void onReceiveRegId(Context context, String regId) {
        Log.i(TAG, " onReceiveRegId= " + regId);
    }

    /**
     * 透传消息回调处理
     */
    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage unvarnishedMessage) {
        // The superclass handler runs first, and the message text is read for the toast and log
        // only after it returns.
        super.onTransmissionMessage(context, unvarnishedMessage);
        Toast.makeText(context, " 收到透传通知： " + unvarnishedMessage.getMessage(), Toast.LENGTH_LONG).show();
        Log.i(TAG, " onTransmissionMessage= " + unvarnishedMessage.getMessage());
    }

    /**
     * 通知消息点击回调处理
     */
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        super.onNotificationMessageClicked(context, msg);
        Toast.makeText(context, " 收到通知点击回调： " + msg.toString(), Toast.LENGTH_LONG).show();
        Log.i(TAG, " onTransmissionMessage= " + msg.toString());
    }


}
