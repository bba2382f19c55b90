/* Stand-in for the vivo push SDK (outside code and a server that can't be had): a small working replacement with only what servicecore calls. */
package com.vivo.push.ups;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;

/** The unified push entry: the token is the app's push regId, the switch is the push client's. */
public class VUpsManager {
    public static final int NO_CREDENTIALS = 103;
    public static final int NOT_REGISTERED = 104;
    private static final VUpsManager INSTANCE = new VUpsManager();
    private String token;

    public static VUpsManager getInstance() {
        return INSTANCE;
    }

    public void registerToken(Context context, String appId, String appKey, String appSecret, UPSRegisterCallback callback) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            callback.onResult(new TokenResult(NO_CREDENTIALS, null));
            return;
        }
        try {
            PushClient.getInstance(context).initialize();
        } catch (VivoPushException e) {
            callback.onResult(new TokenResult(PushClient.NOT_INITIALISED, null));
            return;
        }
        token = PushClient.getInstance(context).getRegId();
        callback.onResult(new TokenResult(0, token));
    }

    public void unRegisterToken(Context context, UPSRegisterCallback callback) {
        int code = token == null ? NOT_REGISTERED : 0;
        token = null;
        callback.onResult(new TokenResult(code, null));
    }

    public void turnOnPush(Context context, UPSTurnCallback callback) {
        PushClient.getInstance(context).turnOnPush(state -> callback.onResult(new CodeResult(state)));
    }

    public void turnOffPush(Context context, UPSTurnCallback callback) {
        PushClient.getInstance(context).turnOffPush(state -> callback.onResult(new CodeResult(state)));
    }
}
