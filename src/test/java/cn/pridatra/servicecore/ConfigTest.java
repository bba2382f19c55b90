/*
 * Checks the library's setup as a host app sees it: the running Application, the preferences
 * SettingSp reads, the ids CommonTools returns, the orientation check and the vivo payment
 * signature. Every test runs on the Activity and PandaAdSdk from GameTest without calling
 * startGame.
 */
package cn.pridatra.servicecore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.pridatra.servicecore.base.BaseApplication;
import cn.pridatra.servicecore.sdk.PandaAdSdkApplication;
import cn.pridatra.servicecore.tools.CommonTools;
import cn.pridatra.servicecore.util.SettingSp;
import cn.pridatra.servicecore.util.VivoSignUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

public class ConfigTest extends GameTest {

    @Test
    public void hostStartsTheApplicationWithItsPreferences() {
        // The Application is a PandaAdSdkApplication and is the same instance as
        // BaseApplication.baseApp, so its onCreate has run before the test body.
        assertTrue(activity.getApplication() instanceof PandaAdSdkApplication);
        assertSame(activity.getApplication(), BaseApplication.baseApp);
        // With no stored value the default 3 comes back. After the write to the servicecore file,
        // SettingSp reads 5. It can only do that once SpUtil has opened the file, because it
        // returns defaults while sp is null.
        assertEquals(3, SettingSp.getInstance().getInt("splash_ad_time", 3));
        activity.getSharedPreferences("servicecore", Context.MODE_PRIVATE).edit()
                .putInt("splash_ad_time", 5).putBoolean("personal_recommend", false).commit();
        assertEquals(5, SettingSp.getInstance().getInt("splash_ad_time", 3));
        assertFalse(SettingSp.getInstance().getBooleanValue("personal_recommend", true));
    }

    @Test
    public void idsComeFromTheShippedAssetsAndAMissingKeyIsEmpty() {
        // Each getter returns the value stored under its own key in the test build.
        assertEquals("placeholder-appid", CommonTools.getAppId(activity));
        assertEquals("placeholder-appKey", CommonTools.getAppKey(activity));
        assertEquals("placeholder-appSecret", CommonTools.getAppSecret(activity));
        assertEquals("placeholder-mediaId", CommonTools.getMediaId(activity));
        assertEquals("placeholder-splashAdId", CommonTools.getSplashAdId(activity));
        assertEquals("placeholder-bannerAdId", CommonTools.getBannerAdId(activity));
        assertEquals("placeholder-interstitialAdId", CommonTools.getInterstitialAdId(activity));
        assertEquals("placeholder-videoInterstitialAdId", CommonTools.getVideoInterstitialAdId(activity));
        assertEquals("placeholder-nativeAdId", CommonTools.getNativeAdId(activity));
        assertEquals("placeholder-rewardAdId", CommonTools.getRewardAdId(activity));
        assertEquals("placeholder-nativeMaterialId", CommonTools.getNativeMaterialId(activity));
        assertEquals("placeholder-nativeMaterialGroupId", CommonTools.getNativeMaterialGroupId(activity));
        assertEquals("placeholder-nativeMaterialRightId", CommonTools.getNativeMaterialRightId(activity));
        assertEquals("placeholder-nativeMaterialLeftId", CommonTools.getNativeMaterialLeftId(activity));
        assertEquals("placeholder-nativeMaterialTopId", CommonTools.getNativeMaterialTopId(activity));
        assertEquals("placeholder-nativeMaterialBottomId", CommonTools.getNativeMaterialBottomId(activity));
        assertEquals("placeholder-nativeVerticalMaterialId", CommonTools.getNativeVerticalMaterialId(activity));
        assertEquals("placeholder-nativeAdIdBigImage", CommonTools.getNativeAdIdBigImage(activity));
        assertEquals("placeholder-nativeAdIdSmallImage", CommonTools.getNativeAdIdSmallImage(activity));
        assertEquals("placeholder-nativeAdIdThreeImage", CommonTools.getNativeAdIdThreeImage(activity));
        assertEquals("placeholder-nativeAdIdVideoWithText", CommonTools.getNativeAdIdVideoWithText(activity));
        assertEquals("placeholder-nativeAdIdAppDownload", CommonTools.getNativeAdIdAppDownload(activity));
        // An unknown key yields an empty string, not null or an exception. getAdData also yields
        // empty for mediaId, even though getMediaId finds a value.
        assertEquals("", CommonTools.getAdIdData(activity, "noSuchKey"));
        assertEquals("", CommonTools.getAdData(activity, "mediaId"));
    }

    @Test
    public void portraitIsToldFromTheConfiguration() {
        // Tests run in portrait unless a qualifier says otherwise; land, below, turns the same
        // check false.
        assertTrue(CommonTools.isPortrait(activity));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeIsNotPortrait() {
        assertFalse(CommonTools.isPortrait(activity));
    }

    @Test
    public void vivoSignSkipsEmptyValuesAndTheSignatureItself() {
        // TreeMap sorts the keys, extInfo is dropped as empty and signature is skipped. The hashed
        // text is appId=105&cpOrderNumber=A1&orderAmount=100&productName=gem& followed by the
        // lower-case hex MD5 of k1.
        Map<String, String> params = new HashMap<>();
        params.put("appId", "105");
        params.put("cpOrderNumber", "A1");
        params.put("extInfo", "");
        params.put("orderAmount", "100");
        params.put("productName", "gem");
        params.put("signature", "x");
        assertEquals("898b33a38665f2873f527d23bfc9e00d", VivoSignUtils.getVivoSign(params, "k1"));
    }
}
