/* Stand-in for the vivo push SDK (outside code and a server that can't be had): a small working replacement with only what servicecore calls. */
package com.vivo.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.vivo.push.util.VivoPushException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The push client of one application. initialize() gives the app its regId, kept in preferences,
 * and delivers it to the app's push receiver; the switch, alias and topics are this client's state.
 */
public class PushClient {
    public static final int NOT_INITIALISED = 101;
    public static final int EMPTY_NAME = 102;
    private static PushClient instance;

    private final Context context;
    private final SharedPreferences preferences;
    private boolean initialised;
    private boolean pushOn;
    private String alias;
    private final List<String> topics = new ArrayList<>();

    private PushClient(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("vivo_push", Context.MODE_PRIVATE);
    }

    public static synchronized PushClient getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new PushClient(application);
        }
        return instance;
    }

    public void initialize() throws VivoPushException {
        checkManifest();
        String regId = getRegId();
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("regId", regId).apply();
        }
        initialised = true;
        pushOn = true;
        context.sendBroadcast(new Intent(OpenClientPushMessageReceiver.ACTION).setPackage(context.getPackageName())
                .putExtra(OpenClientPushMessageReceiver.EXTRA_TYPE, OpenClientPushMessageReceiver.TYPE_REG_ID)
                .putExtra(OpenClientPushMessageReceiver.EXTRA_CONTENT, regId));
    }

    /** Throws when the app declares no receiver for the push action. */
    public void checkManifest() throws VivoPushException {
        Intent intent = new Intent(OpenClientPushMessageReceiver.ACTION).setPackage(context.getPackageName());
        if (context.getPackageManager().queryBroadcastReceivers(intent, 0).isEmpty()) {
            throw new VivoPushException("no receiver declared for " + OpenClientPushMessageReceiver.ACTION);
        }
    }

    public String getRegId() {
        return preferences.getString("regId", null);
    }

    public boolean isSupport() {
        return true;
    }

    public void turnOnPush(IPushActionListener listener) {
        answer(listener, initialised ? 0 : NOT_INITIALISED, () -> pushOn = true);
    }

    public void turnOffPush(IPushActionListener listener) {
        answer(listener, initialised ? 0 : NOT_INITIALISED, () -> pushOn = false);
    }

    public void bindAlias(String alias, IPushActionListener listener) {
        answer(listener, check(alias), () -> this.alias = alias);
    }

    public void unBindAlias(String alias, IPushActionListener listener) {
        answer(listener, check(alias), () -> {
            if (alias.equals(this.alias)) {
                this.alias = null;
            }
        });
    }

    public String getAlias() {
        return alias;
    }

    public void setTopic(String topic, IPushActionListener listener) {
        answer(listener, check(topic), () -> {
            if (!topics.contains(topic)) {
                topics.add(topic);
            }
        });
    }

    public void delTopic(String topic, IPushActionListener listener) {
        answer(listener, check(topic), () -> topics.remove(topic));
    }

    public List<String> getTopics() {
        return new ArrayList<>(topics);
    }

    private int check(String name) {
        return !initialised ? NOT_INITIALISED : TextUtils.isEmpty(name) ? EMPTY_NAME : 0;
    }

    private void answer(IPushActionListener listener, int state, Runnable change) {
        if (state == 0) {
            change.run();
        }
        listener.onStateChanged(state);
    }
}
