/* Stand-in for the vivo union SDK (account and billing services, not rebuilt): a plain stand-in with only what servicecore calls. */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Login is cancelled until privacy is agreed and a test signs an account in; a payment answers
 * unpaid (-1) unless a test set the next one to succeed. Paid orders stay missing until reported
 * complete. initSdk starts all of this afresh.
 */
public class VivoUnionSDK {
    public static final int UNPAID = -1;
    private static boolean privacyAgreed;
    private static String[] account;
    private static boolean nextPaymentPaid;
    private static VivoAccountCallback accountCallback;
    private static MissOrderEventHandler missOrderEventHandler;
    private static final Map<String, OrderResultInfo> MISSING = new LinkedHashMap<>();

    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo configInfo) {
        privacyAgreed = configInfo.isPassPrivacy();
        account = null;
        nextPaymentPaid = false;
        accountCallback = null;
        missOrderEventHandler = null;
        MISSING.clear();
    }

    /** Test-only: the account that login signs in. */
    public static void setSignedInAccount(String username, String openid, String authToken) {
        account = new String[]{username, openid, authToken};
    }

    /** Test-only: the account is logged out with this code. */
    public static void logout(int code) {
        account = null;
        if (accountCallback != null) {
            accountCallback.onVivoAccountLogout(code);
        }
    }

    /** Test-only: the next payment succeeds. */
    public static void setNextPaymentPaid() {
        nextPaymentPaid = true;
    }

    public static void onPrivacyAgreed(Context context) {
        privacyAgreed = true;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        if (accountCallback == null) {
            return;
        }
        if (privacyAgreed && account != null) {
            accountCallback.onVivoAccountLogin(account[0], account[1], account[2]);
        } else {
            accountCallback.onVivoAccountLoginCancel();
        }
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        if (!nextPaymentPaid) {
            callback.onVivoPayResult(UNPAID, new OrderResultInfo(payInfo.getCpOrderNo(), null));
            return;
        }
        nextPaymentPaid = false;
        OrderResultInfo order = new OrderResultInfo(payInfo.getCpOrderNo(), UUID.randomUUID().toString());
        MISSING.put(order.getTransNo(), order);
        callback.onVivoPayResult(0, order);
    }

    public static void payNowV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback, int accountType) {
        payV2(activity, payInfo, callback);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        missOrderEventHandler = handler;
    }

    /** Hands the missing orders of this cp order number (all of them for an empty one) to the handler. */
    public static void queryMissOrderResult(String cpOrderNumber) {
        List<OrderResultInfo> orders = new ArrayList<>();
        for (OrderResultInfo order : MISSING.values()) {
            if (TextUtils.isEmpty(cpOrderNumber) || cpOrderNumber.equals(order.getCpOrderNumber())) {
                orders.add(order);
            }
        }
        if (missOrderEventHandler != null && !orders.isEmpty()) {
            missOrderEventHandler.process(orders);
        }
    }

    public static void reportOrderComplete(List<String> transNos, boolean isRepair) {
        for (String transNo : transNos) {
            MISSING.remove(transNo);
        }
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
