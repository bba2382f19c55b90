/*
 * Wraps the vivo push SDK in static calls that keep no state of their own. PushClient covers
 * initialisation, the push switch, alias and topic binding, the registration id and the manifest
 * check. VUpsManager covers device token registration and a second on/off path that reports a
 * CodeResult. Each asynchronous call wraps the caller's interface in an SDK listener and forwards
 * the result code, or a bean built from the result. Nothing is forwarded when that interface is
 * null.
 */
package cn.pridatra.servicecore.util;

import android.content.Context;
import android.util.Log;

import cn.pridatra.servicecore.bean.CodeResultBean;
import cn.pridatra.servicecore.bean.TokenResultBean;
import cn.pridatra.servicecore.callback.IPushActionCallback;
import cn.pridatra.servicecore.callback.UPSRegisterInterface;
import cn.pridatra.servicecore.callback.UPSTurnInterface;
import cn.pridatra.servicecore.tools.CommonTools;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.ups.CodeResult;
import com.vivo.push.ups.TokenResult;
import com.vivo.push.ups.UPSRegisterCallback;
import com.vivo.push.ups.UPSTurnCallback;
import com.vivo.push.ups.VUpsManager;
import com.vivo.push.util.VivoPushException;

import java.util.List;

/**
 * vivo 推送接口的封装
 */
public class VivoPushHelper {
    /**
     * This tag is used only by the alias and topic logs, which call Log directly; initSdk and the
     * others log through LogUtil under its own tag.
     */
    private static final String TAG = "VivoPushHelper";

    /**
     * 初始化推送SDK
     * @param context
     */
    public static void initSdk(Context context) {
        try {
            // Takes the application context, so passing an Activity gives the same app-wide
            // context as passing the Application.
            PushClient.getInstance(context.getApplicationContext()).initialize();
            LogUtil.i("initSdk initialize成功 ");
        } catch (VivoPushException e) {
            LogUtil.i("initSdk VivoPushException e: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 通过开关接口调用开启关闭Push功能
     *
     * @param context
     * @param on
     * @param pushActionCallback
     */
    public static void switchPush(Context context, boolean on, IPushActionCallback pushActionCallback) {
        // true calls turnOnPush and false calls turnOffPush; both hand the SDK's state code on
        // unchanged.
        if (on) {
            // 打开push
            PushClient.getInstance(context.getApplicationContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {

                    // A null callback is allowed; the state code is then dropped.
                    if (pushActionCallback != null) {
                        pushActionCallback.onStateChanged(state);
                    }
                }
            });
        } else {
            // 关闭push
            PushClient.getInstance(context.getApplicationContext()).turnOffPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {

                    if (pushActionCallback != null) {
                        pushActionCallback.onStateChanged(state);
                    }
                }
            });
        }
    }

    /**
     * 获取RegId（客户端唯一标识）
     *
     * @param context
     */
    public static String getRegId(Context context) {
        // Uses the caller's context directly, unlike initSdk and switchPush, which take the
        // application context first.
        return PushClient.getInstance(context).getRegId();
    }

    /**
     * 检查AndroidManifest
     *
     * @param context
     */
    public static void checkManifest(Context context) {
        try {
            // 检测Manifest组件是否存在
            PushClient.getInstance(context).checkManifest();
        } catch (VivoPushException e) {
            // A manifest problem only prints a stack trace; no exception reaches the caller.
            e.printStackTrace();
        }
    }

    /**
     * 绑定别名
     *
     * @param alias
     * @param pushActionCallback
     */
    public static void bindAlias(Context context, String alias, IPushActionCallback pushActionCallback) {
        // The outcome arrives later through the listener, not as a return value; the state is
        // logged under TAG and then forwarded.
        PushClient.getInstance(context).bindAlias(alias, new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {

                Log.i(TAG, " bindAlias= " + state);
                if (pushActionCallback != null) {
                    pushActionCallback.onStateChanged(state);
                }
            }
        });

    }

    /**
     * 解绑别名
     *
     * @param context
     */
    public static void unBindAlias(Context context, String alias, IPushActionCallback pushActionCallback) {
        // Reports the same way as bindAlias: the state is logged and then passed to the callback
        // if one was given.
        PushClient.getInstance(context).unBindAlias(alias, new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {

                Log.i(TAG, " unBindAlias= " + state);
                if (pushActionCallback != null) {
                    pushActionCallback.onStateChanged(state);
                }
            }
        });
    }

    /**
     * 获取当前绑定的别名
     *
     * @param context
     * @return
     */
    public static String getAlias(Context context) {
        return PushClient.getInstance(context).getAlias();
    }

    /**
     * 设置标签、分类或主题
     */
    public static void setTopic(Context context, String topic, IPushActionCallback pushActionCallback) {
        // The SDK's state code for the topic change is logged and passed on unchanged.
        PushClient.getInstance(context).setTopic(topic, new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {

                Log.i(TAG, " setTopic= " + state);
                if (pushActionCallback != null) {
                    pushActionCallback.onStateChanged(state);
                }
            }
        });
    }

    /**
     * 删除一个标签、分类、主题
     */
    public static void delTopic(Context context, String topic, IPushActionCallback pushActionCallback) {
        // Mirrors setTopic: the state code is logged and forwarded only when a callback exists.
        PushClient.getInstance(context).delTopic(topic, new IPushActionListener() {

            @Override
            public void onStateChanged(int state) {

                Log.i(TAG, " delTopic= " + state);
                if (pushActionCallback != null) {
                    pushActionCallback.onStateChanged(state);
                }
            }
        });
    }

    /**
     * 获取标签、分类、主题列表
     */
    public static List<String> getTopics(Context context) {
        // 查询已设置的标签、分类、主题
        return PushClient.getInstance(context).getTopics();
    }

    /**
     * 判断是否支持push
     */
    public static boolean isSupport(Context context) {

        // 判断终端是否支持vivopush
        return PushClient.getInstance(context).isSupport();
    }

    /**
     * 单个设备注册，只能接收此设备上的消息
     */
    public static void registerToken(Context context, UPSRegisterInterface upsRegisterInterface) {

        // 调用单个设备注册接口，结果以TokenResult返回
        VUpsManager.getInstance().registerToken(context, CommonTools.getAppId(context), CommonTools.getAppKey(context), CommonTools.getAppSecret(context), new UPSRegisterCallback() {
            // App id, key and secret are read from CommonTools on every call, so they must be
            // available before registration.
            @Override
            public void onResult(TokenResult tokenResult) {

                // The result is forwarded only when both the interface and the TokenResult are
                // non-null; a null result means the caller is never called.
                if (upsRegisterInterface != null && tokenResult != null) {
                    // Copies the return code and token into the app's bean, so callers see only
                    // the bean type and not the SDK's TokenResult.
                    TokenResultBean tokenResultBean = new TokenResultBean(tokenResult.getReturnCode(), tokenResult.getToken());
                    upsRegisterInterface.onResult(tokenResultBean);
                }
            }
        });

    }

    /**
     * 注销设备Token
     */
    public static void unRegisterToken(Context context, UPSRegisterInterface upsRegisterInterface) {

        // 调用单个设备解注册接口，结果以TokenResult返回
        VUpsManager.getInstance().unRegisterToken(context, new UPSRegisterCallback() {
            @Override
            public void onResult(TokenResult tokenResult) {

                // Unregistering reports through the same interface and bean as registration, so
                // the receiver cannot tell the two apart from the type alone.
                if (upsRegisterInterface != null && tokenResult != null) {
                    TokenResultBean tokenResultBean = new TokenResultBean(tokenResult.getReturnCode(), tokenResult.getToken());
                    upsRegisterInterface.onResult(tokenResultBean);
                }
            }
        });
    }

    /**
     * 开启推送接口
     */
    public static void turnOnPush(Context context, UPSTurnInterface upsTurnInterface) {

        // 结果以CodeResult返回
        VUpsManager.getInstance().turnOnPush(context, new UPSTurnCallback() {
            @Override
            public void onResult(CodeResult codeResult) {

                // Like the token calls, a null CodeResult or interface means no report; only the
                // return code is kept.
                if (upsTurnInterface != null && codeResult != null) {
                    CodeResultBean codeResultBean = new CodeResultBean(codeResult.getReturnCode());
                    upsTurnInterface.onResult(codeResultBean);
                }
            }
        });
    }

    /**
     * 关闭推送接口
     */
    public static void turnOffPush(Context context, UPSTurnInterface upsTurnInterface) {

        // 结果以CodeResult返回
        VUpsManager.getInstance().turnOffPush(context, new UPSTurnCallback() {
            @Override
            public void onResult(CodeResult codeResult) {

                // Same as turnOnPush: the return code is copied into a CodeResultBean and
                // forwarded only when both objects are non-null.
                if (upsTurnInterface != null && codeResult != null) {
                    CodeResultBean codeResultBean = new CodeResultBean(codeResult.getReturnCode());
                    upsTurnInterface.onResult(codeResultBean);
                }
            }
        });
    }

}
