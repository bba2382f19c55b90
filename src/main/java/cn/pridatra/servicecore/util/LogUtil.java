/*
 * Sends every message to Android's log under one fixed tag, at info, debug or error level.
 */
package cn.pridatra.servicecore.util;

import android.util.Log;

public class LogUtil {

    public static final String TAG = "VivoPushSdk";

    public static void i(String msg){
        Log.i(TAG,msg);
    }

    public static void d(String msg){
        Log.d(TAG,msg);
    }

    public static void e(String msg){
        Log.e(TAG,msg);
    }

}
