/*
 * Reads ad configuration from two JSON files in the app's assets and returns string values for
 * given keys. getAppId reads from supplierconfig.json through getAdData, and every other getter
 * reads from supplierconfig_ad_id.json through getAdIdData. Each file's text is cached in a public
 * static string after the first successful read. Each lookup parses the cached text again and
 * takes the value under supplier, then vivo, then the key. A missing file, unparsable text,
 * missing object or missing key yields an empty string rather than an error.
 */
package cn.pridatra.servicecore.tools;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import cn.pridatra.servicecore.util.LogUtil;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonTools {
    /**
     * Cached text of supplierconfig.json; while it is empty, the next getAdData call reads the
     * asset again.
     */
    public static String sdkParams = "";
    /**
     * Cached text of supplierconfig_ad_id.json, filled lazily by getAdIdData under the same
     * empty-means-reload rule.
     */
    public static String sdkAdIdParams = "";

    public static boolean isPortrait(Context context) {
        // Starts false, so a failure reading the configuration, a landscape orientation or an
        // undefined one all report not portrait.
        boolean isPortrait = false;
        try {
            isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isPortrait;
    }

    /**
     * The app id is the only value taken from supplierconfig.json; every other getter uses the
     * second file.
     */
    public static String getAppId(Context cx) {
        return getAdData(cx, "appid");
    }

    public static String getAppKey(Context cx) {
        return getAdIdData(cx, "appKey");
    }

    public static String getAppSecret(Context cx) {
        return getAdIdData(cx, "appSecret");
    }

    public static String getMediaId(Context cx) {
        return getAdIdData(cx, "mediaId");
    }

    public static String getSplashAdId(Context cx) {
        return getAdIdData(cx, "splashAdId");
    }

    public static String getBannerAdId(Context cx) {
        return getAdIdData(cx, "bannerAdId");
    }

    public static String getInterstitialAdId(Context cx) {
        return getAdIdData(cx, "interstitialAdId");
    }

    public static String getVideoInterstitialAdId(Context cx) {
        return getAdIdData(cx, "videoInterstitialAdId");
    }

    public static String getNativeAdId(Context cx) {
        return getAdIdData(cx, "nativeAdId");
    }

    public static String getRewardAdId(Context cx) {
        return getAdIdData(cx, "rewardAdId");
    }

    public static String getNativeMaterialId(Context cx) {
        return getAdIdData(cx, "nativeMaterialId");
    }

    public static String getNativeMaterialGroupId(Context cx) {
        return getAdIdData(cx, "nativeMaterialGroupId");
    }

    public static String getNativeMaterialRightId(Context cx) {
        return getAdIdData(cx, "nativeMaterialRightId");
    }

    public static String getNativeMaterialLeftId(Context cx) {
        return getAdIdData(cx, "nativeMaterialLeftId");
    }

    public static String getNativeMaterialTopId(Context cx) {
        return getAdIdData(cx, "nativeMaterialTopId");
    }

    public static String getNativeMaterialBottomId(Context cx) {
        return getAdIdData(cx, "nativeMaterialBottomId");
    }

    public static String getNativeVerticalMaterialId(Context cx) {
        return getAdIdData(cx, "nativeVerticalMaterialId");
    }

    public static String getNativeAdIdBigImage(Context cx) {
        return getAdIdData(cx, "nativeAdIdBigImage");
    }

    public static String getNativeAdIdSmallImage(Context cx) {
        return getAdIdData(cx, "nativeAdIdSmallImage");
    }

    public static String getNativeAdIdThreeImage(Context cx) {
        return getAdIdData(cx, "nativeAdIdThreeImage");
    }

    public static String getNativeAdIdVideoWithText(Context cx) {
        return getAdIdData(cx, "nativeAdIdVideoWithText");
    }

    public static String getNativeAdIdAppDownload(Context cx) {
        return getAdIdData(cx, "nativeAdIdAppDownload");
    }

    public static String getAdData(Context cx, String key) {
        // The asset is read only while the cache is empty, and a read failure resets it to empty,
        // so the next call tries again.
        if (TextUtils.isEmpty(sdkParams)) {
            try {
                InputStream is = cx.getAssets().open("supplierconfig.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                sdkParams = new String(buffer, "utf-8");
            } catch (Exception e) {
                sdkParams = "";
            }
        }
        if (TextUtils.isEmpty(sdkParams)) {
            return "";
        }
        try {
            // The cached text is parsed on every call. For example,
            // {"supplier":{"vivo":{"appid":"x"}}} with key appid returns x, while a missing
            // supplier or vivo object falls through to the empty string.
            JSONObject jsonObject = new JSONObject(sdkParams);
            JSONObject supplier = jsonObject.optJSONObject("supplier");
            if (supplier != null) {
                JSONObject vivo = supplier.optJSONObject("vivo");
                if (vivo != null) {
                    LogUtil.i(key + "=" + vivo.optString(key));
                    // optString gives an empty string for an absent key, so callers cannot tell a
                    // missing key from an empty value.
                    return vivo.optString(key);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getAdIdData(Context cx, String key) {
        // Same lazy load as getAdData but with its own cache, so the two files are read and
        // retried independently.
        if (TextUtils.isEmpty(sdkAdIdParams)) {
            try {
                InputStream is = cx.getAssets().open("supplierconfig_ad_id.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                sdkAdIdParams = new String(buffer, "utf-8");
            } catch (Exception e) {
                sdkAdIdParams = "";
            }
        }
        if (TextUtils.isEmpty(sdkAdIdParams)) {
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject(sdkAdIdParams);
            JSONObject supplier = jsonObject.optJSONObject("supplier");
            if (supplier != null) {
                JSONObject vivo = supplier.optJSONObject("vivo");
                if (vivo != null) {
                    // values here include the app secret, so only the key is logged
                    LogUtil.i(key + " loaded");
                    return vivo.optString(key);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
}
