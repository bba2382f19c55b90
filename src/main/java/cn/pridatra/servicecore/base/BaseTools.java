/*
 * Base for ad loaders that keep a target container, an activity and the loaded ad view. loadAd
 * runs the two subclass hooks in a fixed order, initAdParams then loadAdData. showAd attaches
 * adView to a container once a subclass has set it, and otherwise starts a load instead.
 */
package cn.pridatra.servicecore.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.pridatra.servicecore.util.LogUtil;

public abstract class BaseTools {

    protected String mPositionId;
    protected ViewGroup adParentLayout;
    protected Activity mActivity;
    protected View adView;
    /**
     * Defaults to 0 until setFloorPrice is called.
     */
    protected int floorPrice = 0;

    public BaseTools(ViewGroup adParentLayout, Activity activity) {
        this.adParentLayout = adParentLayout;
        this.mActivity = activity;
    }

    public BaseTools(String positionId, ViewGroup adParentLayout, Activity activity) {
        this.mPositionId = positionId;
        this.adParentLayout = adParentLayout;
        this.mActivity = activity;
    }
    /**
     *  抽象方法，写在子类中，初始化广告参数
     */
    public abstract void initAdParams();

    /**
     * 抽象方法，写在子类中，去执行子类的加载逻辑
     */
    protected abstract void loadAdData();

    /**
     * 执行加载
     */
    public void loadAd(){
        // Parameters are set up first so that loadAdData runs with them in place.
        initAdParams();
        loadAdData();
    }

    public void showAd(ViewGroup viewGroup){
        if (adView != null) {
            LogUtil.i("showAd-adView show");
            ViewGroup adParent = viewGroup;
            // With no container passed, it falls back to the constructor's layout and raises it
            // above its siblings, so that layout must be non-null here.
            if (adParent == null) {
                adParent = this.adParentLayout;
                adParent.bringToFront();
            }
            adParent.setVisibility(View.VISIBLE);
            // Clearing first leaves adView as the only child, so repeated calls never stack copies
            // of it. A view can have only one parent, so it leaves an earlier container first.
            adParent.removeAllViews();
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            adParent.addView(adView);
        } else {
            LogUtil.i("showAd-loadAd()");
            // With no view yet, this call only loads and attaches nothing itself.
            loadAd();
        }
    }

    public void setFloorPrice(int floorPrice) {
        this.floorPrice = floorPrice;
    }

}
