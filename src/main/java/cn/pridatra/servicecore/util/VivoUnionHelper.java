/*
 * Static wrappers that forward initialization, privacy consent, login, payment, role reporting and
 * missed-order handling to VivoUnionSDK, so callers reach the SDK through one class. Only initSdk
 * adds setup: it builds a config object and reads the app id from CommonTools. The
 * reportOrderComplete overloads funnel single order numbers and default-flag lists into one
 * three-argument call.
 */
package cn.pridatra.servicecore.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.pridatra.servicecore.tools.CommonTools;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

public class VivoUnionHelper {

    private static final String TAG = "VivoUnionHelper";
    /**
     * 是否属于联运的隐私弹窗场景
     */
    private static final boolean PRIVACY_EXIT = true;

    /**
     * Builds the config first because VivoUnionSDK.initSdk takes it as an argument. The app id is
     * looked up from CommonTools twice, once for the log and once for the call, and debug is
     * passed through unchanged.
     */
    public static void initSdk(Context context, boolean debug){
        VivoConfigInfo vivoConfigInfo = new VivoConfigInfo();
        //游戏需根据自己所处的隐私政策弹窗场景，来设置对应的参数
        vivoConfigInfo.setPassPrivacy(false);
        Log.i(TAG, "initSdk: VivoUnionSDK.initSdk start appId: " + CommonTools.getAppId(context));
        VivoUnionSDK.initSdk(context, CommonTools.getAppId(context), debug, vivoConfigInfo);
        Log.i(TAG, "initSdk: VivoUnionSDK.initSdk end");
    }

    public static void onPrivacyAgreed(Application application){
        VivoUnionSDK.onPrivacyAgreed(application);
    }

    public static void queryMissOrderResult(String cpOrderNumber){
        VivoUnionSDK.queryMissOrderResult(cpOrderNumber);
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo){
        VivoUnionSDK.reportRoleInfo(roleInfo);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler missOrderEventHandler){
        VivoUnionSDK.registerMissOrderEventHandler(context, missOrderEventHandler);
    }

    public static void payNowV2(Activity activity, VivoPayInfo vivoPayInfo,  VivoPayCallback vivoPayCallback,int accountType){
        VivoUnionSDK.payNowV2(activity, vivoPayInfo, vivoPayCallback, accountType);
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback){
        VivoUnionSDK.payV2(activity, payInfo, callback);
    }

    public static void login(Activity activity){
        VivoUnionSDK.login(activity);
    }

    /**
     * 订单缺失补发
     */
    public static void reportOrderComplete(List<String> orderList){
        // Null or empty lists are dropped here, so the SDK never sees them. A caller of this
        // overload always gets isRepair set to true.
        if(orderList != null && !orderList.isEmpty()){
            reportOrderComplete(orderList, true);
        }
    }
    /**
     * 订单缺失补发
     */
    public static void reportOrderComplete(String vivoOrderNumber,boolean isRepair){
        // Null and empty strings return early. Otherwise the number is wrapped in a one-element
        // list, so "A1" becomes ["A1"], and the caller's isRepair is kept.
        if(TextUtils.isEmpty(vivoOrderNumber)){
            return;
        }
        List<String> list = new ArrayList<>();
        list.add(vivoOrderNumber);
        reportOrderComplete(list,isRepair);
    }
    /**
     * 订单缺失补发
     */
    public static void reportOrderComplete(List<String> vivoOrderNumberList,boolean isRepair){
        // Unlike the other two overloads, this one does no checking, so a null or empty list goes
        // to the SDK as given.
        VivoUnionSDK.reportOrderComplete(vivoOrderNumberList, isRepair);
    }


}
