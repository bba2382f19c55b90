/* Stand-in for the vivo push SDK (outside code and a server that can't be had): a small working replacement with only what servicecore calls. */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

/**
 * The app's push receiver, declared in its manifest for ACTION. An intent's EXTRA_TYPE says what it
 * carries: TYPE_REG_ID (EXTRA_CONTENT is the regId), TYPE_MESSAGE (EXTRA_CONTENT is the message) or
 * TYPE_CLICK (EXTRA_TITLE and EXTRA_CONTENT are the clicked notification's).
 */
public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.vivo.push.action.RECEIVE";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String TYPE_REG_ID = "regId";
    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_CLICK = "click";

    @Override
    public void onReceive(Context context, Intent intent) {
        String content = intent.getStringExtra(EXTRA_CONTENT);
        String type = String.valueOf(intent.getStringExtra(EXTRA_TYPE));
        switch (type) {
            case TYPE_REG_ID:
                onReceiveRegId(context, content);
                break;
            case TYPE_MESSAGE:
                onTransmissionMessage(context, new UnvarnishedMessage(content));
                break;
            case TYPE_CLICK:
                onNotificationMessageClicked(context, new UPSNotificationMessage(intent.getStringExtra(EXTRA_TITLE), content));
                break;
            default:
                break;
        }
    }

    public abstract void onReceiveRegId(Context context, String regId);

    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }
}
