/*
 * Application subclass that sets up storage and the vivo union SDK at process start and reports
 * back orders the union SDK hands over. onCreate initialises SpUtil, then starts the union SDK and
 * registers an order handler whose batches go to checkOrder. It also holds its own push and ad SDK
 * setup, reached through init, with the same privacy switches as the ad setup in PandaAdSdk.
 */
package cn.pridatra.servicecore.sdk;

import android.util.Log;

import cn.pridatra.servicecore.base.BaseApplication;
import cn.pridatra.servicecore.tools.CommonTools;
import cn.pridatra.servicecore.util.SettingSp;
import cn.pridatra.servicecore.util.SpUtil;
import cn.pridatra.servicecore.util.VivoPushHelper;
import cn.pridatra.servicecore.util.VivoUnionHelper;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;

import java.util.ArrayList;
import java.util.List;

public class PandaAdSdkApplication extends BaseApplication {
    @Override
    public void onCreate() {
        // initUnion passes baseApp, a BaseApplication member, to the union SDK only after the base
        // onCreate has run.
        super.onCreate();

        SpUtil.getInstance().init(this);
        initUnion();
    }


    private void init() {
        VivoPushHelper.initSdk(baseApp);
        initVivoAd();
    }

    private void initUnion() {
        VivoUnionHelper.initSdk(baseApp, false);
        // Registered with this Application as context, so order results can be handled from
        // process start, independent of any Activity.
        VivoUnionHelper.registerMissOrderEventHandler(this, mMissOrderEventHandler);
    }

    private MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {
        @Override
        public void process(List orderResultInfos) {
            Log.i("VivoPushSdk", "registerOrderResultEventHandler: orderResultInfos = " + orderResultInfos);
            // The raw List is passed on as a List of OrderResultInfo, so every element is expected
            // to be one.
            checkOrder(orderResultInfos);
        }
    };

    /**
     * Collects every order's transaction number and reports them in one batch; a null or empty
     * list sends nothing.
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


    /**
     * Same config as the Activity-side ad setup but uses this Application as context.
     */
    private void initVivoAd() {
        long startTime = System.currentTimeMillis();
        Log.i("VivoPushSdk", "SDKInit start:" + startTime);
        VAdConfig vAdConfig =
                new VAdConfig.Builder()
                        .setMediaId(CommonTools.getMediaId(this))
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
        // The init result is only logged; a failure does not stop the app.
        VivoAdManager.getInstance().init(this, vAdConfig, new VInitCallback() {
            @Override
            public void suceess() {
                Log.i("VivoPushSdk", "VivoAdManager init suceess");
            }

            @Override
            public void failed(VivoAdError vivoAdError) {
                Log.i("VivoPushSdk", "VivoAdManager init failed: " + vivoAdError.toString());
            }
        });

        long endTime = System.currentTimeMillis();
        Log.i("VivoPushSdk", "SDKInit end:" + endTime + ", total=" +
                (endTime - startTime));

    }

}
