/*
 * Wraps the vivo ad, union (account and payment) and push SDKs behind PandaAdSDKInterface for one
 * host Activity. The Activity constructor lays a RelativeLayout over the window, and every ad
 * helper is built against that layout and the Activity. initAd preloads each ad kind by ad IDs
 * from CommonTools and keeps one helper per slot. The show methods pick the stored helper by the
 * same ID comparison and do nothing while it is null. login records the account openid and token,
 * and payAfterLogin needs them before it builds a signed order; one shared pay callback reports
 * the outcome to the latest SubscribeHandler.
 */
package cn.pridatra.servicecore.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.pridatra.servicecore.bean.OrderBean;
import cn.pridatra.servicecore.bean.OrderStatusCode;
import cn.pridatra.servicecore.bean.RoleInfoBean;
import cn.pridatra.servicecore.callback.MediaCallback;
import cn.pridatra.servicecore.callback.NativeAdCallback;
import cn.pridatra.servicecore.callback.SplashCallback;
import cn.pridatra.servicecore.callback.UnifiedVivoBannerAdCallback;
import cn.pridatra.servicecore.callback.UnifiedVivoInterstitialAdCallback;
import cn.pridatra.servicecore.callback.UnifiedVivoNativeExpressAdCallback;
import cn.pridatra.servicecore.callback.UnifiedVivoRewardVideoAdCallback;
import cn.pridatra.servicecore.callback.VivoAccountInterface;
import cn.pridatra.servicecore.callback.VivoExitCallback;
import cn.pridatra.servicecore.handler.SubscribeHandler;
import cn.pridatra.servicecore.tools.BannerTools;
import cn.pridatra.servicecore.tools.CommonTools;
import cn.pridatra.servicecore.tools.InterstitialTools;
import cn.pridatra.servicecore.tools.NativeAdTools;
import cn.pridatra.servicecore.tools.NativeTools;
import cn.pridatra.servicecore.tools.RewardVideoTools;
import cn.pridatra.servicecore.tools.SplashTools;
import cn.pridatra.servicecore.util.SettingSp;
import cn.pridatra.servicecore.util.SpUtil;
import cn.pridatra.servicecore.util.VivoPushHelper;
import cn.pridatra.servicecore.util.VivoUnionHelper;
import cn.pridatra.servicecore.vivo.VivoSign;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds per-Activity state: the overlay layout, the ad helpers, the logged-in account and the
 * current order. The ad, login, pay and exit methods read mActivity, so with the no-argument
 * constructor it stays null until it is assigned.
 */
public class PandaAdSdk implements PandaAdSDKInterface {

    private BannerTools bannerTools;
    private InterstitialTools interstitialTools;
    /**
     * loadInterstitialAd routes any ID other than the plain interstitial ID here, so this field
     * holds the video interstitial helper after initAd.
     */
    private InterstitialTools videoAdInterstitialTools;
    private RewardVideoTools rewardVideoTools;
    /**
     * Seven express-native slots, one per material ID from CommonTools; loadNativeAd fills them
     * and showNativeAd reads them, both matching the ID by string equality.
     */
    private NativeAdTools nativeAdToolsMaterialGroup;
    private NativeAdTools nativeAdToolsMaterialLeft;
    private NativeAdTools nativeAdToolsMaterialRight;
    private NativeAdTools nativeAdToolsMaterial;
    private NativeAdTools nativeAdToolsMaterialTop;
    private NativeAdTools nativeAdToolsMaterialBottom;
    private NativeAdTools nativeAdToolsVertical;
    /**
     * Separate native helper used only by loadNative and showNative, with its own ad ID.
     */
    private NativeTools nativeTools;
    private SplashTools splashTools;
    /**
     * Overlay passed to every helper as its host layout; null if the no-argument constructor was
     * used.
     */
    private RelativeLayout adParentLayout;


    /**
     * Leaves mActivity and adParentLayout null; init reads neither, while the load and show
     * methods need both.
     */
    public PandaAdSdk() {
    }


    public PandaAdSdk(Activity activity) {
        mActivity = activity;
        adParentLayout = new RelativeLayout(activity);
        // Attaching to the decor view rather than the content view lets ad views sit above the
        // Activity's whole layout.
        ViewGroup parentView = (ViewGroup) activity.getWindow().getDecorView();
        parentView.addView(adParentLayout);
    }

    @Override
    public void init(Application application, Context context) {
        // Order of start-up: preferences, then push, then the ad SDK.
        SpUtil.getInstance().init(context);
        VivoPushHelper.initSdk(application);
        initVivoAd(application, context);
    }

    @Override
    public void initAd() {
        // Each load call builds a new helper and replaces whatever that slot held, so calling
        // initAd again discards the earlier helpers and starts fresh loads.
        loadBannerAd();
        loadInterstitialAd(CommonTools.getInterstitialAdId(mActivity));
        // The video interstitial ID differs from the plain one, so loadInterstitialAd stores this
        // helper in videoAdInterstitialTools.
        loadInterstitialAd(CommonTools.getVideoInterstitialAdId(mActivity));
        loadRewardVideoAd(CommonTools.getRewardAdId(mActivity));
        loadNativeAd(CommonTools.getNativeMaterialId(mActivity));
        loadNativeAd(CommonTools.getNativeMaterialGroupId(mActivity));
        loadNativeAd(CommonTools.getNativeMaterialLeftId(mActivity));
        loadNativeAd(CommonTools.getNativeMaterialRightId(mActivity));
        loadNativeAd(CommonTools.getNativeMaterialTopId(mActivity));
        loadNativeAd(CommonTools.getNativeMaterialBottomId(mActivity));
        loadNativeAd(CommonTools.getNativeVerticalMaterialId(mActivity));
        loadNative(CommonTools.getNativeAdId(mActivity));
    }

    public void loadBannerAd() {
        bannerTools = new BannerTools(adParentLayout, mActivity);
        bannerTools.loadAd();
    }

    public void loadInterstitialAd(String interstitialAd) {
        // Routing is by string equality: the plain interstitial ID goes to interstitialTools and
        // any other string goes to videoAdInterstitialTools.
        if (TextUtils.equals(interstitialAd, CommonTools.getInterstitialAdId(mActivity))) {
            interstitialTools = new InterstitialTools(interstitialAd, adParentLayout, mActivity);
            interstitialTools.loadAd();
        } else {
            videoAdInterstitialTools = new InterstitialTools(interstitialAd, adParentLayout, mActivity);
            videoAdInterstitialTools.loadAd();
        }

    }

    public void loadRewardVideoAd(String rewardAd) {
        rewardVideoTools = new RewardVideoTools(rewardAd, adParentLayout, mActivity);
        rewardVideoTools.loadAd();
    }

    public void loadNativeAd(String nativeAd) {
        // IDs are compared in order and the first match wins; an ID matching none of the seven
        // material IDs loads nothing, and if two CommonTools IDs were equal only the earlier
        // branch would ever be filled.
        if (TextUtils.equals(nativeAd, CommonTools.getNativeMaterialId(mActivity))) {
            nativeAdToolsMaterial = new NativeAdTools(nativeAd, adParentLayout, mActivity);
            nativeAdToolsMaterial.loadAd();
        } else if (TextUtils.equals(nativeAd, CommonTools.getNativeMaterialGroupId(mActivity))) {
            nativeAdToolsMaterialGroup = new NativeAdTools(nativeAd, adParentLayout, mActivity);
            nativeAdToolsMaterialGroup.loadAd();
        } else if (TextUtils.equals(nativeAd, CommonTools.getNativeMaterialLeftId(mActivity))) {
            nativeAdToolsMaterialLeft = new NativeAdTools(nativeAd, adParentLayout, mActivity);
            nativeAdToolsMaterialLeft.loadAd();
        } else if (TextUtils.equals(nativeAd, CommonTools.getNativeMaterialRightId(mActivity))) {
            nativeAdToolsMaterialRight = new NativeAdTools(nativeAd, adParentLayout, mActivity);
            nativeAdToolsMaterialRight.loadAd();
        } else if (TextUtils.equals(nativeAd, CommonTools.getNativeMaterialTopId(mActivity))) {
            nativeAdToolsMaterialTop = new NativeAdTools(nativeAd, adParentLayout, mActivity);
            nativeAdToolsMaterialTop.loadAd();
        } else if (TextUtils.equals(nativeAd, CommonTools.getNativeMaterialBottomId(mActivity))) {
            nativeAdToolsMaterialBottom = new NativeAdTools(nativeAd, adParentLayout, mActivity);
            nativeAdToolsMaterialBottom.loadAd();
        } else if (TextUtils.equals(nativeAd, CommonTools.getNativeVerticalMaterialId(mActivity))) {
            nativeAdToolsVertical = new NativeAdTools(nativeAd, adParentLayout, mActivity);
            nativeAdToolsVertical.loadAd();
        }

    }

    public void loadNative(String ad) {
        nativeTools = new NativeTools(ad, adParentLayout, mActivity);
        nativeTools.loadAd();
    }

    public void loadSplashAd(String ad) {
        // Shows a short toast on every call, then replaces any earlier SplashTools with a new one.
        Toast.makeText(mActivity, "loadSplashAd", Toast.LENGTH_SHORT).show();
        splashTools = new SplashTools(ad, adParentLayout, mActivity);
        splashTools.loadAd();
    }

    @Override
    public void showSplashAd(boolean isPortrait, SplashCallback splashCallback) {
        // After loadSplashAd, splashTools holds the new helper, so the show call goes straight to
        // it; whether the ad is ready by then is left to SplashTools.
        loadSplashAd(CommonTools.getSplashAdId(mActivity));
        Log.i("VivoPushSdk", "showSplashAd splashTools != null: " + (splashTools != null));
        if (splashTools != null) {
            splashTools.showSplashAd(isPortrait, splashCallback);
        }
    }


    @Override
    public void showBannerAd(ViewGroup parentLayout, UnifiedVivoBannerAdCallback bannerAdCallback) {
        Log.i("VivoPushSdk", "showBannerAd bannerTools != null: " + (bannerTools != null));
        // Does nothing until loadBannerAd, normally through initAd, has created bannerTools; no
        // callback fires in that case.
        if (bannerTools != null) {
            bannerTools.showBannerAd(parentLayout, bannerAdCallback);
        }
    }

    @Override
    public void showInterstitialAd(boolean isVideoInterstitial, UnifiedVivoInterstitialAdCallback adCallback, MediaCallback mediaCallback) {
        Log.i("VivoPushSdk", "showInterstitialAd interstitialTools != null: " + (interstitialTools != null));
        // The flag picks one helper: false the plain interstitial, true the video one. If the
        // chosen helper is null nothing is shown and neither callback is called.
        if (interstitialTools != null && !isVideoInterstitial) {
            interstitialTools.showInterstitialAd(adCallback, mediaCallback);
        }

        if (videoAdInterstitialTools != null && isVideoInterstitial) {
            videoAdInterstitialTools.showInterstitialAd(adCallback, mediaCallback);
        }
    }

    @Override
    public void showRewardVideoAd(UnifiedVivoRewardVideoAdCallback rewardVideoAdCallback, MediaCallback mediaCallback) {
        Log.i("VivoPushSdk", "showInterstitialAd interstitialTools != null: " + (rewardVideoTools != null));
        // Shows the helper from the last loadRewardVideoAd call, whatever ID it was loaded with.
        if (rewardVideoTools != null) {
            rewardVideoTools.showRewardVideoAd(rewardVideoAdCallback, mediaCallback);
        }
    }

    @Override
    public void showNativeAd(String nativeAd, ViewGroup container, UnifiedVivoNativeExpressAdCallback expressAdCallback, MediaCallback mediaCallback) {
        Log.i("VivoPushSdk", "showNativeAd nativeAdTools != null: " + (nativeAdToolsMaterial != null));
        // Every loaded slot whose ID equals nativeAd is shown; with distinct material IDs that is
        // at most one, and an unknown ID or an unloaded slot shows nothing.
        if (nativeAdToolsMaterial != null && TextUtils.equals(nativeAd, CommonTools.getNativeMaterialId(mActivity))) {
            nativeAdToolsMaterial.showNativeAd(container, expressAdCallback, mediaCallback);
        }
        if (nativeAdToolsMaterialGroup != null && TextUtils.equals(nativeAd, CommonTools.getNativeMaterialGroupId(mActivity))) {
            nativeAdToolsMaterialGroup.showNativeAd(container, expressAdCallback, mediaCallback);
        }
        if (nativeAdToolsMaterialLeft != null && TextUtils.equals(nativeAd, CommonTools.getNativeMaterialLeftId(mActivity))) {
            nativeAdToolsMaterialLeft.showNativeAd(container, expressAdCallback, mediaCallback);
        }
        if (nativeAdToolsMaterialRight != null && TextUtils.equals(nativeAd, CommonTools.getNativeMaterialRightId(mActivity))) {
            nativeAdToolsMaterialRight.showNativeAd(container, expressAdCallback, mediaCallback);
        }
        if (nativeAdToolsMaterialTop != null && TextUtils.equals(nativeAd, CommonTools.getNativeMaterialTopId(mActivity))) {
            nativeAdToolsMaterialTop.showNativeAd(container, expressAdCallback, mediaCallback);
        }

        if (nativeAdToolsMaterialBottom != null && TextUtils.equals(nativeAd, CommonTools.getNativeMaterialBottomId(mActivity))) {
            nativeAdToolsMaterialBottom.showNativeAd(container, expressAdCallback, mediaCallback);
        }

        if (nativeAdToolsVertical != null && TextUtils.equals(nativeAd, CommonTools.getNativeVerticalMaterialId(mActivity))) {
            nativeAdToolsVertical.showNativeAd(container, expressAdCallback, mediaCallback);
        }
    }

    @Override
    public void showNative(ViewGroup container, NativeAdCallback nativeAdCallback, MediaCallback mediaCallback) {
        // nativeTools is created only by loadNative, so before initAd this call does nothing.
        if (nativeTools != null) {
            nativeTools.showNativeAd(container, nativeAdCallback, mediaCallback);
        }

    }


    @Override
    public void exit(Activity activity, VivoExitCallback vivoExitCallback) {
        // Uses the stored mActivity rather than the activity argument; confirm and cancel are
        // passed on only when the caller's callback is non-null.
        VivoUnionSDK.exit(mActivity, new com.vivo.unionsdk.open.VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                if (vivoExitCallback != null) {
                    vivoExitCallback.onExitConfirm();
                }
            }

            @Override
            public void onExitCancel() {
                if (vivoExitCallback != null) {
                    vivoExitCallback.onExitCancel();
                }
            }
        });

    }


    @Override
    public void login(VivoAccountInterface callback) {
        // The account callback is registered before login starts so the result can reach it; each
        // login call registers a new callback.
        VivoUnionSDK.registerAccountCallback(mActivity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String username, String openid, String authToken) {
                Log.i("VivoPushSdk", "onVivoAccountLogin:username=" + username + ",openid=" + openid);
                // Kept for payAfterLogin, which refuses to pay while userId is empty; the logout
                // branch does not clear them.
                userId = openid;
                token = authToken;
                if (callback != null)
                    callback.onVivoAccountLogin(username, openid, authToken);
            }

            @Override
            public void onVivoAccountLogout(int code) {
                Log.i("VivoPushSdk", "onVivoAccountLogout:code=" + code);
                if (callback != null)
                    callback.onVivoAccountLogout(code);
            }

            @Override
            public void onVivoAccountLoginCancel() {
                Log.i("VivoPushSdk", "onVivoAccountLoginCancel");
                if (callback != null)
                    callback.onVivoAccountLoginCancel();
            }
        });

        VivoUnionSDK.login(mActivity);
    }


    /**
     * Order number and amount from the latest getOrderBean call; the pay callback reports
     * cpPayOrderNumber, so a second order started before the first result returns overwrites it.
     */
    private String cpPayOrderNumber;
    private String cpOrderAmount;
    /**
     * Receiver for the latest payAfterLogin result; assigned even when payment is refused for lack
     * of login.
     */
    private SubscribeHandler mHandler;

    @Override
    public void payAfterLogin(String cpOrderNumber, String productName, String productDesc, int productCount, float productPrice, SubscribeHandler handler) {
        // Stored before the login check, but on that early return the handler is not called, so
        // the caller only sees the toast.
        mHandler = handler;
        if (TextUtils.isEmpty(userId)) {
            Toast.makeText(mActivity, "支付失败，请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        // getOrderBean also sets cpPayOrderNumber and cpOrderAmount, which the pay callback reads
        // later.
        OrderBean orderBean = getOrderBean(cpOrderNumber, productName, productDesc, productCount, productPrice);

        // VivoSign builds the payment request from the account openid and this order.
        VivoPayInfo vivoPayInfo = VivoSign.createPayInfo(mActivity, userId, orderBean);

        VivoUnionHelper.payV2(mActivity, vivoPayInfo, mVivoPayCallback);
    }

    /**
     * Shared by every payment; it reads cpPayOrderNumber and mHandler, so it reports against
     * whichever order was started last.
     */
    private VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
        @Override
        public void onVivoPayResult(int i, OrderResultInfo orderResultInfo) {
            Log.i("VivoPushSdk", "onVivoPayResult: " + orderResultInfo.getTransNo());
            Log.i("VivoPushSdk", "CpOrderNumber: " + cpPayOrderNumber + " i = " + i);
            // Codes as handled here: 0 success, -1 cancelled, -100 unknown state to be queried,
            // anything else failure; only 0 leads to completeOrder.
            if (i == 0) {
                Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                completeOrder(orderResultInfo);
                Log.i("VivoPushSdk", "sendCompleteOrderNotification: " + orderResultInfo.getTransNo());
            } else if (i == -1) {
                Toast.makeText(mActivity, "取消支付", Toast.LENGTH_SHORT).show();
            } else if (i == -100) {
                Toast.makeText(mActivity, "未知状态，请查询订单", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
            }
            // The handler sees two outcomes only: SUCCESS for code 0 and FAIL for every other
            // code, including cancel and -100.
            if (mHandler != null) {
                if (i == 0) {
                    mHandler.onResult(OrderStatusCode.SUCCESS, "支付成功", cpPayOrderNumber);
                } else {
                    mHandler.onResult(OrderStatusCode.FAIL, "支付失败", cpPayOrderNumber);
                }
            }
        }
    };

    public void completeOrder(OrderResultInfo orderResultInfo) {
        // isPaySuccess and isReceiveProduct both return true as written, so each successful
        // payment runs sendProduct and then reports its transaction number.
        if (isPaySuccess()) {
            sendProduct();
            if (isReceiveProduct()) {
                reportOrderComplete(orderResultInfo.getTransNo());
            }
        }

    }

    private void reportOrderComplete(String transNo) {
        // A null or empty transaction number is skipped so no blank entry is reported.
        if (TextUtils.isEmpty(transNo)) {
            return;
        }
        List<String> orderList = new ArrayList<>();
        orderList.add(transNo);
        VivoUnionHelper.reportOrderComplete(orderList, false);
    }

    public OrderBean getOrderBean(String cpOrderNumber, String productName, String productDesc, int productCount, float productPrice) {
        cpPayOrderNumber = cpOrderNumber;
        // Amount is count times unit price cast to int, which drops the fraction: 3 items at 1.5f
        // give 4.5, sent as "4".
        cpOrderAmount = String.valueOf((int) (productCount * productPrice));
        // extInfo and notifyUrl are the same fixed strings for every order.
        String extInfo = "扩展参数";
        String notifyUrl = "http://urlurlurl";

        Log.i("VivoPushSdk", "getOrderBean: cpPayOrderNumber: " + cpPayOrderNumber + " ,extInfo: " + extInfo + " ,notifyUrl: " + notifyUrl + " ,cpOrderAmount: " + cpOrderAmount + " ,goodsName: " + productName + " ,goodsInfo: " + productDesc);

        return new OrderBean(cpPayOrderNumber, extInfo, notifyUrl, cpOrderAmount, productName, productDesc, getRoleInfoBean());
    }

    public RoleInfoBean getRoleInfoBean() {
        // Role data is fixed text, identical for every order.
        return new RoleInfoBean("用户余额", "用户vip等级", "用户角色等级", "工会", "角色ID", "角色名", "区服信息");
    }

    @Override
    public void onPrivacyAgreed() {
        // Forwards the user's privacy consent to the union SDK using mActivity.
        VivoUnionSDK.onPrivacyAgreed(mActivity);
    }


    /**
     * Filled by the login callback; an empty userId blocks payAfterLogin.
     */
    public String token;
    public String userId;

    /**
     * Receives order results pushed by the union SDK and reports each one through checkOrder; the
     * raw List is treated as a List of OrderResultInfo.
     */
    private MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {
        @Override
        public void process(List orderResultInfos) {
            Log.i("VivoPushSdk", "registerOrderResultEventHandler: orderResultInfos = " + orderResultInfos);
            checkOrder(orderResultInfos);
        }
    };

    /**
     * Host Activity for toasts, ad helpers and union SDK calls; public, and null under the
     * no-argument constructor.
     */
    public Activity mActivity;


    /**
     * Builds the ad SDK config with privacy switches and starts VivoAdManager; the init result is
     * only logged, so a failure does not stop later ad loads from being attempted.
     */
    private void initVivoAd(Application application, Context context) {
        long startTime = System.currentTimeMillis();
        Log.i("VivoPushSdk", "SDKInit start:" + startTime);
        VAdConfig vAdConfig =
                new VAdConfig.Builder()
                        .setMediaId(CommonTools.getMediaId(context))
                        .setDebug(false)
                        .setCustomController(new VCustomController() {
                            @Override
                            public boolean isCanUseLocation() {
                                return false;
                            }

                            @Override
                            public boolean isCanUseApplist() {
                                return true;
                            }

                            @Override
                            public boolean isCanUseImsi() {
                                return true;
                            }

                            @Override
                            public boolean isCanUseWifiState() {
                                return false;
                            }

                            @Override
                            public boolean isCanUseWriteExternal() {
                                return false;
                            }

                            @Override
                            public boolean isCanUsePhoneState() {
                                return false;
                            }

                            @Override
                            public boolean isCanPersonalRecommend() {
                                // Read from settings on each call, so a changed personal_recommend
                                // value applies the next time the SDK asks; it defaults to true
                                // when never stored.
                                return SettingSp.getInstance().getBooleanValue("personal_recommend", true);
                            }

                            @Override
                            public String getImei() {
                                return "";
                            }

                            @Override
                            public VLocation getLocation() {
                                return null;
                            }
                        })
                        .build();
        VivoAdManager.getInstance().init(application, vAdConfig, new VInitCallback() {
            @Override
            public void suceess() {
                Log.i("VivoPushSdk", "VivoAdManager init suceess");
            }

            @Override
            public void failed(VivoAdError vivoAdError) {
                Log.i("VivoPushSdk", "VivoAdManager init failed: " + vivoAdError.toString());
            }
        });

        // The timing covers only the init call itself, not the callback's outcome.
        long endTime = System.currentTimeMillis();
        Log.i("VivoPushSdk", "SDKInit end:" + endTime + ", total=" +
                (endTime - startTime));

    }

    private void initUnion(Application application) {
        VivoUnionHelper.initSdk(application, false);
        // The order handler is registered with the application context right after the union SDK
        // starts.
        VivoUnionHelper.registerMissOrderEventHandler(application.getApplicationContext(), mMissOrderEventHandler);
    }


    /**
     * Gathers every order's transaction number and reports them in one batch; a null or empty list
     * reports nothing, and each element must be an OrderResultInfo.
     */
    public void checkOrder(List<OrderResultInfo> orders) {
        if (orders != null && !orders.isEmpty()) {
            List<String> orderList = new ArrayList<>();
            for (int i = 0; i < orders.size(); i++) {
                orderList.add(orders.get(i).getTransNo());
            }
            VivoUnionHelper.reportOrderComplete(orderList);
        }
    }

    private void sendProp(OrderResultInfo orderResultInfo) {
        // Reports a single order complete by its transaction number, with the flag set to true.
        VivoUnionHelper.reportOrderComplete(orderResultInfo.getTransNo(), true);
    }

    private boolean isPaySuccess() {
        return true;
    }

    private boolean isReceiveProduct() {
        return true;
    }

    private void sendProduct() {
    }


}
