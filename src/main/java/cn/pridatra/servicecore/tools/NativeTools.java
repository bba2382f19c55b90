/*
 * Loads up to three native feed ads through VivoNativeAd, caches the returned responses, and
 * inflates one layout per response into a container the caller supplies. initAdParams creates the
 * builder that loadAdData later fills and builds, so it must run before loadAdData. showNativeAd
 * stores the callbacks and container, then either renders the cached list or calls the inherited
 * loadAd when nothing is cached. Each priced response first goes through a bidding dialog: a win
 * renders it into the last stored container, and a loss removes it from the cache. Rendering
 * dispatches on material mode to one of five layout builders, which share the ad-mark logic and
 * register their view with the response, while SDK events are forwarded to the stored callbacks.
 */
package cn.pridatra.servicecore.tools;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pridatra.servicecore.R;
import cn.pridatra.servicecore.base.BaseTools;
import cn.pridatra.servicecore.callback.MediaCallback;
import cn.pridatra.servicecore.callback.NativeAdCallback;
import cn.pridatra.servicecore.dialog.BiddingAdExchangeDialog;
import cn.pridatra.servicecore.util.DensityUtils;
import cn.pridatra.servicecore.util.VAdType;

import com.squareup.picasso.Picasso;
import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AppElement;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.List;

/**
 * <pre>
 *     desc   :  信息流广告
 * </pre>
 */
public class NativeTools extends BaseTools {

    /**
     * Null until initAdParams runs; loadAdData sets floor price, count, privacy flag and app id on
     * it each time it builds parameters.
     */
    private NativeAdParams.Builder builder;
    private NativeAdParams adParams;
    private VivoNativeAd vivoNativeAd;
    /**
     * Responses from the latest load that returned a non-empty list with a non-null first entry;
     * replaced as a whole on such a load and shrunk when a bid is lost.
     */
    private List<NativeResponse> nativeResponseList;
    /**
     * Set only by showNativeAd; every listener method checks it for null, so events that arrive
     * before the first showNativeAd call are logged but not forwarded.
     */
    private NativeAdCallback mAdCallback;
    private MediaCallback mMediaCallback;
    /**
     * The container from the most recent showNativeAd call; a bidding win renders into it, and
     * while it is null a win only reports the price.
     */
    private ViewGroup llContainer;
    /**
     * Holds only the video view of the most recently rendered video ad, because each showVideo
     * call overwrites it.
     */
    private NativeVideoView videoView;

    public NativeTools(ViewGroup loadingView, Activity activity) {
        super(loadingView, activity);
    }

    public NativeTools(String positionId, ViewGroup loadingView, Activity activity) {
        super(positionId, loadingView, activity);
    }

    @Override
    public void initAdParams() {
        // Only the position id is applied here; every other parameter is set in loadAdData, so
        // calling loadAdData first would dereference a null builder.
        builder = new NativeAdParams.Builder(mPositionId);
    }

    @Override
    protected void loadAdData() {
        // floorPrice is an inherited field and is read at load time, so changing it affects only
        // later loads.
        builder.setFloorPrice(floorPrice);
        // Up to three responses are requested, and each one is rendered as a separate view.
        // 设置广告返回个数
        builder.setAdCount(3);
        builder.setUsePrivacyAndPermission(useSDKPrivacy);
        // 传入微信appid
        builder.setWxAppId("开发者自己的微信appid");
        adParams = builder.build();
        // A new ad object is built on every load; results do not come back from loadAd but arrive
        // later through nativeAdListener.
        vivoNativeAd = new VivoNativeAd(mActivity, adParams, nativeAdListener);
        vivoNativeAd.loadAd();
    }

    /**
     * Overwritten by every createLogoLayout call, so it only ever refers to the most recently
     * created logo params.
     */
    private FrameLayout.LayoutParams mLogoLayout;
    /**
     * Refers to the five-element block added last; each addFiveElement call replaces it with a new
     * layout.
     */
    private LinearLayout mFiveLayout = null;

    /**
     * Passed to setUsePrivacyAndPermission on every load; nothing in this class assigns it, so
     * each load sends false.
     */
    private boolean useSDKPrivacy = false;


    /**
     * The callbacks and container are stored before rendering or loading, so listener events and
     * bidding wins caused by the load below already see them. A load started here does not draw
     * anything by itself apart from bidding wins, so the caller calls this again after onADLoaded
     * to see the cached ads.
     */
    public void showNativeAd(ViewGroup llContainer, NativeAdCallback mAdCallback, MediaCallback mMediaCallback) {
        this.mAdCallback = mAdCallback;
        this.mMediaCallback = mMediaCallback;
        this.llContainer = llContainer;
        if (nativeResponseList != null && nativeResponseList.size() > 0) {
            // Clearing first makes a repeated call replace the previous ads instead of appending
            // another copy of each one.
            this.llContainer.removeAllViews();
            for (NativeResponse nativeResponse : nativeResponseList) {
                // Responses render in list order, so the first response ends up first in the
                // container.
                doShowAd(nativeResponse, llContainer);
            }
        } else {
            // Runs only when the cache is null or empty; the callbacks stored above receive the
            // result of this load.
            loadAd();
        }
    }

    /**
     * Opens one dialog per priced response, so a load returning three priced responses shows three
     * dialogs; the dialog reports its outcome through the IBiddingAd methods below.
     */
    private void handlerBidding(final NativeResponse nativeResponse) {

        BiddingAdExchangeDialog dialog = new BiddingAdExchangeDialog(mActivity);

        BiddingAdExchangeDialog.IBiddingAd iBiddingAd = new BiddingAdExchangeDialog.IBiddingAd() {
            @Override
            public void sendWinNotification(int price) {
                // Report the win first, then render into the container from the most recent
                // showNativeAd call; before any such call the cached list waits for the next one.
                // A loss never renders.
                nativeResponse.sendWinNotification(price);
                if (llContainer != null) {
                    doShowAd(nativeResponse, llContainer);
                }
            }

            @Override
            public void sendLossNotification(int lossReason, int winPrice) {
                // The loss is reported to the response with both the reason and the winning price
                // before it leaves the cache.
                nativeResponse.sendLossNotification(lossReason, winPrice);
                // Dropped from the cached list, so no later showNativeAd draws it.
                nativeResponseList.remove(nativeResponse);
            }

            @Override
            public int getPrice() {
                // Passes the response's own bid straight through so the dialog shows the price
                // this response carries.
                return nativeResponse.getPrice();
            }

            @Override
            public String getPriceLevel() {
                // Same pass-through for the price level string, which onADLoaded also accepts as a
                // sign that a response is priced.
                return nativeResponse.getPriceLevel();
            }

        };
        // The handler must be set before show so the dialog can call back into this response.
        dialog.setBiddingAd(iBiddingAd);
        dialog.show();
    }


    /**
     * Null responses are skipped, and modes outside the listed cases fall to default, which adds
     * no view at all.
     */
    private void doShowAd(NativeResponse nativeResponse, ViewGroup llContainer) {
        if (nativeResponse == null) {
            return;
        }
        switch (nativeResponse.getMaterialMode()) {
            case -1: //无图信息流
                showNoneImageAd(nativeResponse, llContainer);
                break;
            case 2: // 大图单图
            // Mode 6 shares the large single-image layout with mode 2.
            case 6:
                showLargeImageAd(nativeResponse, llContainer);
                break;
            case 1: // 多图
                showMultiImageAd(nativeResponse, llContainer);
                break;
            case 3: // 小图
                showTinyImageAd(nativeResponse, llContainer);
                break;
            case 4: // 视频
            case 5: // 竖版视频
                showVideo(nativeResponse, llContainer);
                break;
            default:
                break;
        }
    }

    //显示无图广告
    private void showNoneImageAd(NativeResponse nativeResponse, ViewGroup llContainer) {
        // Inflated with a null parent, so it is attached only by addView below; the cast requires
        // the layout's root to be a VivoNativeAdContainer.
        VivoNativeAdContainer outView = (VivoNativeAdContainer) LayoutInflater.from(mActivity).inflate(R.layout.layout_stream_no_image, null);
        ImageView iv_icon = outView.findViewById(R.id.iv_icon);
        TextView tv_title = outView.findViewById(R.id.tv_title);
        TextView tv_desc = outView.findViewById(R.id.tv_desc);
        tv_title.setText(nativeResponse.getTitle());
        tv_desc.setText(nativeResponse.getDesc());
        // The icon is fetched only when a URL is present; otherwise the ImageView keeps whatever
        // the layout gives it.
        if (!TextUtils.isEmpty(nativeResponse.getIconUrl())) {
            Picasso.with(mActivity).load(nativeResponse.getIconUrl()).into(iv_icon);
        }
        renderAdLogoAndTag(nativeResponse, outView);
        // The view is added to the container before registerView, the same order used by every
        // builder here.
        llContainer.addView(outView);
        nativeResponse.registerView(outView, null, null);
    }

    //显示小图广告
    private void showTinyImageAd(NativeResponse nativeResponse, ViewGroup llContainer) {
        VivoNativeAdContainer outView = (VivoNativeAdContainer) LayoutInflater.from(mActivity).inflate(R.layout.layout_stream_tiny_image, null);
        ImageView image = outView.findViewById(R.id.iv_image);
        TextView title = outView.findViewById(R.id.tv_title);

        // Guards against a null list, an empty list and a null first entry; only the first image
        // URL is used for the tiny layout.
        if (nativeResponse.getImgUrl() != null && nativeResponse.getImgUrl().size() > 0 && nativeResponse.getImgUrl().get(0) != null) {
            Picasso.with(mActivity).load(nativeResponse.getImgUrl().get(0)).into(image);
        }
        title.setText(nativeResponse.getTitle());

        renderAdLogoAndTag(nativeResponse, outView);
        llContainer.addView(outView);
        nativeResponse.registerView(outView, null, null);
    }

    //显示大图广告
    private void showLargeImageAd(final NativeResponse nativeResponse, ViewGroup llContainer) {
        final VivoNativeAdContainer appView = (VivoNativeAdContainer) LayoutInflater.from(mActivity).inflate(R.layout.layout_stream_large_image, null);
        final ImageView ivImage = appView.findViewById(R.id.iv_image);
        ImageView ivIcon = appView.findViewById(R.id.iv_icon);
        LinearLayout llAppInfo = appView.findViewById(R.id.ll_app_info);
        TextView tvAppTitle = appView.findViewById(R.id.tv_app_title);
        Button btnInstall = appView.findViewById(R.id.btn_install);
        TextView tvTitle = appView.findViewById(R.id.tv_title);
        RelativeLayout imageContainer = appView.findViewById(R.id.iv_Container);
        // Sizing waits for the first global layout because the image's measured width is still
        // zero before layout; the listener removes itself straight away, so it runs once per view.
        appView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // API levels below 16 only have the older method name for removing the listener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    appView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    appView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int imgWidth = nativeResponse.getImgDimensions()[0];
                int imgHeight = nativeResponse.getImgDimensions()[1];

                // Example: a 1080 px wide view showing a 1280 by 720 image gives 1080 / 1280 * 720
                // = 607.5, which rounds to a height of 608 px.
                int viewWidth = ivImage.getMeasuredWidth();
                // 按图片原始宽高比例设置ImageView的实际高度
                int viewHeight = Math.round(viewWidth / (float) imgWidth * imgHeight);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
                lp.height = viewHeight;
                ivImage.setLayoutParams(lp);
                // The image is requested only after the new height is set, and only its first URL
                // is loaded.
                if (!nativeResponse.getImgUrl().isEmpty()) {
                    Picasso.with(mActivity).load(nativeResponse.getImgUrl().get(0)).noFade().into(ivImage);
                }
            }
        });
        // Loaded outside the layout listener, since the icon does not depend on measured sizes.
        if (!TextUtils.isEmpty(nativeResponse.getIconUrl())) {
            Picasso.with(mActivity).load(nativeResponse.getIconUrl()).into(ivIcon);
        }
        // A website ad hides the app row and uses the plain title. Every other type shows the
        // title in the app row, and a quick app also hides the button.
        if (nativeResponse.getAdType() == VAdType.AD_WEBSITE) {
            llAppInfo.setVisibility(View.GONE);
            tvTitle.setText(nativeResponse.getTitle());
        } else {
            tvTitle.setVisibility(View.GONE);
            tvAppTitle.setText(nativeResponse.getTitle());
            if (nativeResponse.getAdType() == VAdType.AD_RPK) {
                btnInstall.setVisibility(View.GONE);
            } else {
                setButton(nativeResponse, btnInstall);
            }
        }
        // An app download also gets the privacy layer and the app info block laid over the image
        // container.
        if (nativeResponse.getAdType() == VAdType.AD_APP_DOWNLOADER) {
            // Fresh privacy params are created for each ad, so no two ads share one params object.
            nativeResponse.bindPrivacyView(createPrivacyLayout());
            addFiveElement(nativeResponse, imageContainer);
        }
        renderAdLogoAndTag(nativeResponse, appView);
        llContainer.addView(appView);
        // Logo params are bound after the view is added, and the install button is passed to
        // registerView as a second argument.
        nativeResponse.bindLogoView(createLogoLayout());
        nativeResponse.registerView(appView, btnInstall);
    }

    //显示多图广告
    private void showMultiImageAd(final NativeResponse nativeResponse, ViewGroup llContainer) {
        // Unlike the large layout, nothing here writes a plain title, so a website ad in this
        // layout shows its title nowhere.
        final VivoNativeAdContainer outView = (VivoNativeAdContainer) LayoutInflater.from(mActivity).inflate(R.layout.layout_stream_multi_image, null);
        final LinearLayout llMultiImage = outView.findViewById(R.id.ll_multi_image);
        final ImageView ivImage = outView.findViewById(R.id.iv_image);
        final ImageView ivImage1 = outView.findViewById(R.id.iv_image1);
        final ImageView ivImage2 = outView.findViewById(R.id.iv_image2);
        LinearLayout llAppInfo = outView.findViewById(R.id.ll_app_info);
        TextView tvAppTitle = outView.findViewById(R.id.tv_app_title);
        Button btnInstall = outView.findViewById(R.id.btn_install);
        // Same once-only layout pass as the large image, here to split the row into three equal
        // image widths.
        outView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    outView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    outView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int imgWidth = nativeResponse.getImgDimensions()[0];
                int imgHeight = nativeResponse.getImgDimensions()[1];
                // LinearLayout中三个ImageView宽度均分后的宽度，(父容器宽度减去中间间隔)/ 3
                int viewWidth = (llMultiImage.getMeasuredWidth() - DensityUtils.dp2px(mActivity, 2)) / 3;
                // 按图片原始宽高比例设置ImageView的实际高度
                int viewHeight = Math.round(viewWidth / (float) imgWidth * imgHeight);
                // Example: a 1084 px row with a 2 dp gap of 4 px gives (1084 - 4) / 3 = 360 px
                // each; a 1280 by 720 image then gives round(360 / 1280 * 720) = 203 px high,
                // applied to all three views.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivImage.getLayoutParams();
                lp.width = viewWidth;
                lp.height = viewHeight;
                ivImage.setLayoutParams(lp);
                LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) ivImage1.getLayoutParams();
                lp1.width = viewWidth;
                lp1.height = viewHeight;
                ivImage1.setLayoutParams(lp1);
                LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) ivImage2.getLayoutParams();
                lp2.width = viewWidth;
                lp2.height = viewHeight;
                ivImage2.setLayoutParams(lp2);
                // The branch follows the URL count: three or more fill all views, two fill the
                // first two, one fills the first; URLs past the third are ignored and unfilled
                // views stay blank.
                if (nativeResponse != null && nativeResponse.getImgUrl() != null && nativeResponse.getImgUrl().size() > 2) {
                    Picasso.with(mActivity).load(nativeResponse.getImgUrl().get(0)).noFade().into(ivImage);
                    Picasso.with(mActivity).load(nativeResponse.getImgUrl().get(1)).noFade().into(ivImage1);
                    Picasso.with(mActivity).load(nativeResponse.getImgUrl().get(2)).noFade().into(ivImage2);
                } else if (nativeResponse != null && nativeResponse.getImgUrl() != null && nativeResponse.getImgUrl().size() > 1) {
                    Picasso.with(mActivity).load(nativeResponse.getImgUrl().get(0)).noFade().into(ivImage);
                    Picasso.with(mActivity).load(nativeResponse.getImgUrl().get(1)).noFade().into(ivImage1);
                } else if (nativeResponse != null && nativeResponse.getImgUrl() != null && nativeResponse.getImgUrl().size() > 0) {
                    Picasso.with(mActivity).load(nativeResponse.getImgUrl().get(0)).noFade().into(ivImage);
                }
            }
        });

        // Website ads hide the app row; other types show the title in it and style or hide the
        // button exactly as in the large layout.
        if (nativeResponse.getAdType() == VAdType.AD_WEBSITE) {
            llAppInfo.setVisibility(View.GONE);
        } else {
            tvAppTitle.setText(nativeResponse.getTitle());
            if (nativeResponse.getAdType() == VAdType.AD_RPK) {
                btnInstall.setVisibility(View.GONE);
            } else {
                setButton(nativeResponse, btnInstall);
            }
        }
        renderAdLogoAndTag(nativeResponse, outView);
        llContainer.addView(outView);
        // Registered with only the view and a null second argument, so this layout passes no
        // button to the response.
        nativeResponse.registerView(outView, null);
    }

    //显示视频广告
    private void showVideo(NativeResponse nativeResponse, ViewGroup llContainer) {
        VivoNativeAdContainer outView = (VivoNativeAdContainer) LayoutInflater.from(mActivity).inflate(R.layout.layout_stream_video, null);
        // Mode 5 picks the vertical video view and every other mode reaching here uses the regular
        // one; only the chosen view is made visible.
        if (nativeResponse.getMaterialMode() == 5) {
            videoView = outView.findViewById(R.id.nvv_video_vertical);
        } else {
            videoView = outView.findViewById(R.id.nvv_video);
        }
        videoView.setVisibility(View.VISIBLE);
        Button btnInstall = outView.findViewById(R.id.btn_install);
        TextView tvTitle = outView.findViewById(R.id.tv_title);
        tvTitle.setText(nativeResponse.getTitle());
        renderAdLogoAndTag(nativeResponse, outView);
        llContainer.addView(outView);
        // Video ads bind the privacy and logo params for every ad type, unlike the large image,
        // which binds privacy only for app downloads.
        nativeResponse.bindPrivacyView(createPrivacyLayout());
        nativeResponse.bindLogoView(createLogoLayout());
        // The video view goes to registerView alongside the button, and playback is started right
        // after registration.
        nativeResponse.registerView(outView, btnInstall, videoView);
        videoView.start();
        // Each event is logged and forwarded to the MediaCallback field read at event time, so a
        // later showNativeAd call with a new callback redirects events from videos already on
        // screen.
        videoView.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                Log.i("VivoPushSdk", "onVideoStart");
                if (mMediaCallback != null) {
                    mMediaCallback.onVideoStart();
                }
            }

            @Override
            public void onVideoPause() {
                Log.i("VivoPushSdk", "onVideoPause");
                if (mMediaCallback != null) {
                    mMediaCallback.onVideoPause();
                }
            }

            @Override
            public void onVideoPlay() {
                Log.i("VivoPushSdk", "onVideoPlay");
                if (mMediaCallback != null) {
                    mMediaCallback.onVideoPlay();
                }
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log.i("VivoPushSdk", "onVideoError " + vivoAdError);
                if (mMediaCallback != null) {
                    // The SDK error object is split into its code and message for the callback.
                    mMediaCallback.onVideoError(vivoAdError.getCode(), vivoAdError.getMsg());
                }
            }


            @Override
            public void onVideoCompletion() {
                Log.i("VivoPushSdk", "onVideoCompletion");
                if (mMediaCallback != null) {
                    mMediaCallback.onVideoCompletion();
                }
            }

            @Override
            public void onVideoCached() {
                Log.i("VivoPushSdk", "onVideoCached");
                if (mMediaCallback != null) {
                    mMediaCallback.onVideoCached();
                }
            }
        });
    }

    /**
     * 设置隐私权限点击浮层
     */
    private FrameLayout.LayoutParams createPrivacyLayout() {
        // A new params object per call, placed at the top-left with a 75 dp top margin.
        FrameLayout.LayoutParams mPrivacyLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mPrivacyLayout.topMargin = DensityUtils.dp2px(mActivity, 75);
        mPrivacyLayout.gravity = Gravity.LEFT | Gravity.TOP;
        return mPrivacyLayout;
    }


    /**
     * 设置广告标识浮层
     */
    private FrameLayout.LayoutParams createLogoLayout() {
        // Also kept in mLogoLayout besides being returned; placed 10 dp from the top and left
        // edges.
        mLogoLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mLogoLayout.topMargin = DensityUtils.dp2px(mActivity, 10);
        mLogoLayout.leftMargin = DensityUtils.dp2px(mActivity, 10);
        mLogoLayout.gravity = Gravity.LEFT | Gravity.TOP;
        return mLogoLayout;
    }

    /**
     * 设置广告标识
     *
     * @param nativeResponse
     * @param outView
     */
    private void renderAdLogoAndTag(NativeResponse nativeResponse, View outView) {
        // Fallback order is bitmap logo, then logo URL, then text; the text itself falls back from
        // ad mark text to ad tag to the default label. Exactly one of the two views ends visible,
        // e.g. a null bitmap, empty URL, empty mark text and tag X show the text view with X.
        ImageView adMarkLogo = outView.findViewById(R.id.iv_ad_mark_logo);
        TextView adMarkText = outView.findViewById(R.id.tv_ad_mark_text);
        String adText = "广告";
        if (nativeResponse.getAdLogo() != null) {  // 返回Bitmap类型logo图
            adMarkLogo.setVisibility(View.VISIBLE);
            adMarkText.setVisibility(View.GONE);
            adMarkLogo.setImageBitmap(nativeResponse.getAdLogo());
        } else if (!TextUtils.isEmpty(nativeResponse.getAdMarkUrl())) {  //返回logo图url
            adMarkLogo.setVisibility(View.VISIBLE);
            adMarkText.setVisibility(View.GONE);
            Picasso.with(mActivity).load(nativeResponse.getAdMarkUrl()).into(adMarkLogo);
        } else {
            if (!TextUtils.isEmpty(nativeResponse.getAdMarkText())) {
                adText = nativeResponse.getAdMarkText();  //返回adMarkText
            } else if (!TextUtils.isEmpty(nativeResponse.getAdTag())) {
                adText = nativeResponse.getAdTag();  //返回adTag
            }
            adMarkText.setVisibility(View.VISIBLE);
            adMarkLogo.setVisibility(View.GONE);
            adMarkText.setText(adText);
        }
    }

    /**
     * 根据app状态设置按钮样式
     *
     * @param btnInstall 按钮
     */
    private void setButton(NativeResponse nativeResponse, Button btnInstall) {
        // Only the background drawable changes; any status other than 0 or 1 gets the detail
        // style.
        switch (nativeResponse.getAPPStatus()) {
            case 0: //下载
                btnInstall.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_install_btn));
                break;
            case 1: // 打开
                btnInstall.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_open_btn));
                break;
            default:
                btnInstall.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_detail_btn));
                break;
        }
    }

    /**
     * 添加应用信息五要素
     *
     * @param nativeResponse 广告
     * @param container      广告容器
     */
    private void addFiveElement(NativeResponse nativeResponse, ViewGroup container) {
        // Two white text views are stacked vertically; if the response has no app info they stay
        // empty, but the block is still added to the container.
        mFiveLayout = new LinearLayout(mActivity);
        mFiveLayout.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(mActivity);
        name.setTextColor(Color.WHITE);
        TextView producer = new TextView(mActivity);
        producer.setTextColor(Color.WHITE);
        mFiveLayout.addView(name);
        mFiveLayout.addView(producer);
        if (nativeResponse != null && nativeResponse.getAppMiitInfo() != null) {
            AppElement appElement = nativeResponse.getAppMiitInfo();
            String compName = appElement.getName();
            String version = appElement.getVersionName();
            long packageSize = appElement.getSize() / 1024L;

            // The first line joins name, a V before the version, the size figure and an MB suffix,
            // separated by spaces; the second line holds the developer.
            name.setText(compName + " V" + version + " " + packageSize + "MB");
            producer.setText(appElement.getDeveloper());
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DensityUtils.dp2px(mActivity, 35);
        lp.leftMargin = DensityUtils.dp2px(mActivity, 10);
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        // Added to the image container top-left, 35 dp down and 10 dp in.
        container.addView(mFiveLayout, lp);
    }


    /**
     * 广告状态回调接口
     */
    private NativeAdListener nativeAdListener = new NativeAdListener() {

        @Override
        public void onADLoaded(List<NativeResponse> list) {
            // A null list, an empty list or a null first entry leaves the previous cache in place,
            // yet mAdCallback.onADLoaded below still fires.
            if (list != null && list.size() > 0 && list.get(0) != null) {
                NativeTools.this.nativeResponseList = list;
                Log.i("VivoPushSdk", "onADLoaded -- size :  " + list.size());
                // Every response stays in the cache whether priced or not; the loop only opens
                // bidding dialogs for the priced ones.
                for (NativeResponse nativeResponse : list) {
                    // 带价格的广告先走竞价确认
                    if (nativeResponse.getPrice() > 0 || !TextUtils.isEmpty(nativeResponse.getPriceLevel())) {
                        handlerBidding(nativeResponse);
                    }
                }
            }
            if (mAdCallback != null) {
                mAdCallback.onADLoaded();
            }
        }

        @Override
        public void onNoAD(AdError error) {
            // A failed load leaves the cache untouched, so a later showNativeAd can still draw
            // earlier responses.
            Log.i("VivoPushSdk", "onNoAD:" + error);
            if (mAdCallback != null) {
                // The error is split into code and message before it reaches the callback.
                mAdCallback.onNoAD(error.getErrorCode(), error.getErrorMsg());
            }
        }

        @Override
        public void onClick(NativeResponse nativeResponse) {
            Log.i("VivoPushSdk", "onClick" + nativeResponse);
            if (mAdCallback != null) {
                // Click and show events are forwarded without the response, so the callback cannot
                // tell which of the rendered ads fired.
                mAdCallback.onClick();
            }
        }

        @Override
        public void onAdShow(NativeResponse nativeResponse) {
            Log.i("VivoPushSdk", "onAdShow");
            if (mAdCallback != null) {
                mAdCallback.onAdShow();
            }
        }
    };
}
