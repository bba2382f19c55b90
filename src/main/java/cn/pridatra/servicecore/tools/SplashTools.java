/*
 * Shows the splash ad by opening a full-screen activity, portrait or landscape, and hands the
 * caller's callback to it. Loading and parameters are left to those activities, so this class
 * needs no setup before showSplashAd.
 */
package cn.pridatra.servicecore.tools;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import cn.pridatra.servicecore.activity.LandSplashActivity;
import cn.pridatra.servicecore.activity.PortraitSplashActivity;
import cn.pridatra.servicecore.base.BaseTools;
import cn.pridatra.servicecore.callback.SplashCallback;

/**
 * @functions：开屏广告
 */
public class SplashTools extends BaseTools {

    public SplashTools(ViewGroup adParentLayout, Activity mActivity) {
        super(adParentLayout, mActivity);
        this.adParentLayout = adParentLayout;
        this.mActivity = mActivity;
    }

    public SplashTools(String adId,ViewGroup adParentLayout, Activity mActivity) {
        super(adId,adParentLayout, mActivity);
    }

    /**
     * Left empty: no AdParams are built here, since showSplashAd passes all work to an activity.
     */
    @Override
    public void initAdParams() {
    }

    @Override
    public void loadAdData() {
    }

    /**
     * 展示开屏时广告
     */
    public void showSplashAd(boolean isPortrait, SplashCallback iSplashCallback){
        // The flag alone picks the activity; it does not check the device's current orientation.
        if (isPortrait){
            //竖屏
            mActivity.startActivity(new Intent(mActivity, PortraitSplashActivity.class));
            // The callback goes through a static setter on the activity class rather than the
            // Intent, so a later showSplashAd call replaces it for that class.
            PortraitSplashActivity.setSplashCallback(iSplashCallback);
        }else {
            //横屏
            mActivity.startActivity(new Intent(mActivity, LandSplashActivity.class));
            LandSplashActivity.setSplashCallback(iSplashCallback);
        }
    }
}
