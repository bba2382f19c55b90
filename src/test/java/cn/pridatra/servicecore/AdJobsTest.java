/*
 * Drives each ad format of PandaAdSdk inside the game that GameTest builds, and compares the exact
 * order of callback names the shared recorder writes into events. Ad views show their position id
 * as text, so shows and click find them by that id or by a button's text. StandInAd keeps static
 * bidding state: a nonzero setNextPrice makes the next loads open a BiddingAdExchangeDialog, and
 * lastReport holds the last win or loss report, so each test prices a load before starting it and
 * reads the report right after decide.
 */
package cn.pridatra.servicecore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.pridatra.servicecore.activity.LandSplashActivity;
import cn.pridatra.servicecore.activity.PortraitSplashActivity;
import cn.pridatra.servicecore.dialog.BiddingAdExchangeDialog;
import cn.pridatra.servicecore.tools.BannerTools;
import cn.pridatra.servicecore.tools.CommonTools;
import cn.pridatra.servicecore.tools.InterstitialTools;
import cn.pridatra.servicecore.tools.RewardVideoTools;

import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AdJobsTest extends GameTest {

    /**
     * StandInAd's static state carries over between tests, so it is reset here. Price 0 keeps
     * loads away from the bidding dialog, and a null lastReport means any report read later came
     * from this test.
     */
    @Before
    public void noBidding() {
        StandInAd.setNextPrice(0, "");
        StandInAd.lastReport = null;
    }

    private List<String> expect(String... expected) {
        return Arrays.asList(expected);
    }

    /**
     * The sdk starts the splash by an Intent that Robolectric only records, so the Activity is
     * built from that Intent and set up. The portrait flag must pick the class: true gives
     * PortraitSplashActivity and false gives LandSplashActivity. idle then runs the ad callbacks
     * posted during setup.
     */
    private <T extends Activity> T openSplash(boolean portrait, Class<T> kind) {
        sdk.showSplashAd(portrait, rec);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(kind.getName(), started.getComponent().getClassName());
        T splash = Robolectric.buildActivity(kind, started).setup().get();
        idle();
        return splash;
    }

    private ViewGroup splashContainer(Activity splash) {
        return splash.findViewById(R.id.container_splash_ad_view);
    }

    /**
     * Interstitial and reward ads are drawn in a dialog, so their views are searched under the
     * newest dialog's window.
     */
    private View latestDialogContent() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void initServesAdsAndLoadsFailBeforeItOrWithoutAPositionId() {
        // Before startGame only the show, which was given the recorder, reports the 4002 failure;
        // loadBannerAd takes no callback.
        sdk.loadBannerAd();
        sdk.showBannerAd(null, rec);
        idle();
        assertEquals(expect("failed 4002 SDK not initialised"), events);

        events.clear();
        startGame();
        assertTrue(ShadowLog.getLogsForTag("VivoPushSdk").stream()
                .anyMatch(log -> log.msg.equals("VivoAdManager init suceess")));
        // Only "show" follows, so the banner load started during startGame sends no "ready" to
        // this recorder.
        idle();
        sdk.showBannerAd(null, rec);
        idle();
        assertEquals(expect("show"), events);

        events.clear();
        // An empty position id fails with 4003 even after init, and the failure goes through the
        // callback passed to the show call.
        new InterstitialTools("", null, activity).showInterstitialAd(rec, rec);
        idle();
        assertEquals(expect("failed 4003 position id is empty"), events);
    }

    @Test
    public void portraitSplashShowsInItsContainerAndSkipFinishesIt() {
        startGame();
        PortraitSplashActivity splash = openSplash(true, PortraitSplashActivity.class);
        assertTrue(shows(splashContainer(splash), CommonTools.getSplashAdId(activity)));
        assertEquals(expect("ready", "show"), events);
        // Tapping 跳过 inside the ad records "skip" and also finishes the splash Activity.
        click(splashContainer(splash), "跳过");
        assertEquals(expect("ready", "show", "skip"), events);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void landscapeSplashFinishesWhenItsTimeIsOver() {
        startGame();
        LandSplashActivity splash = openSplash(false, LandSplashActivity.class);
        assertEquals(1, splashContainer(splash).getChildCount());
        // Moving the main looper clock forward by SHOW_MILLIS lets the splash time out without a
        // tap, and "timeOver" then finishes it.
        ShadowLooper.idleMainLooper(UnifiedVivoSplashAd.SHOW_MILLIS, TimeUnit.MILLISECONDS);
        assertEquals(expect("ready", "show", "timeOver"), events);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashFinishesOnAFailureAndOnAReturnFromTheBackground() {
        // Without startGame the splash reports 4002 and finishes instead of waiting.
        LandSplashActivity failed = openSplash(false, LandSplashActivity.class);
        assertEquals(expect("failed 4002 SDK not initialised"), events);
        assertTrue(failed.isFinishing());

        events.clear();
        startGame();
        // This one is built with no Intent. A pause followed by a resume, as on a return from the
        // background, records "skip" and finishes the splash.
        ActivityController<LandSplashActivity> controller = Robolectric.buildActivity(LandSplashActivity.class).setup();
        idle();
        LandSplashActivity splash = controller.pause().resume().get();
        assertTrue(events.contains("skip"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void bannerShowsInTheCallersLayoutOrTheDefaultOneAndReloadsAfterClose() {
        startGame();
        idle();
        RelativeLayout parent = new RelativeLayout(activity);
        activity.setContentView(parent);
        sdk.showBannerAd(parent, rec);
        idle();
        assertTrue(shows(parent, CommonTools.getBannerAdId(activity)));
        // Closing removes the ad from the caller's layout and starts a reload, whose "ready" comes
        // after "close".
        click(parent, "关闭");
        assertEquals(0, parent.getChildCount());
        assertEquals(expect("show", "close", "ready"), events);

        // The default layout is the decor view's last child, read before the call with a null
        // parent, so it already exists here. No idle follows that call, so the reloaded banner is
        // put in at once.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup defaultLayout = (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
        sdk.showBannerAd(null, rec);
        assertTrue(shows(defaultLayout, CommonTools.getBannerAdId(activity)));
    }

    @Test
    public void theBaseShowAdSeesTheReadyBannerAndMovesItToAnotherContainer() {
        startGame();
        RelativeLayout parent = new RelativeLayout(activity);
        BannerTools banner = new BannerTools(parent, activity);
        banner.loadAd();
        idle();
        // A view has one parent at a time, so moving the ready banner into other must take it out
        // of parent first, as the last assert checks.
        banner.showAd(parent);
        assertTrue(shows(parent, CommonTools.getBannerAdId(activity)));
        RelativeLayout other = new RelativeLayout(activity);
        banner.showAd(other);
        assertTrue(shows(other, CommonTools.getBannerAdId(activity)));
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void interstitialShowsTheVideoOrTheImageKindAndReloadsAfterClose() {
        startGame();
        idle();
        // true picks the video interstitial, which adds video start and completion events. false,
        // below, picks the image kind, which records only "show".
        sdk.showInterstitialAd(true, rec, rec);
        idle();
        assertTrue(shows(latestDialogContent(), CommonTools.getVideoInterstitialAdId(activity)));
        assertEquals(expect("show", "videoStart", "videoCompletion"), events);
        click(latestDialogContent(), "关闭");
        assertEquals(expect("show", "videoStart", "videoCompletion", "close", "ready"), events);

        events.clear();
        sdk.showInterstitialAd(false, rec, rec);
        idle();
        assertTrue(shows(latestDialogContent(), CommonTools.getInterstitialAdId(activity)));
        assertEquals(expect("show"), events);
    }

    @Test
    public void aShowCallBeforeTheLoadAnswersWaitsForItAndAFailedLoadIsRetried() {
        // Both tool objects are built and asked to show before init, so their loads fail. Those
        // events are cleared.
        RewardVideoTools reward = new RewardVideoTools(CommonTools.getRewardAdId(activity), null, activity);
        InterstitialTools interstitial = new InterstitialTools(CommonTools.getInterstitialAdId(activity), null, activity);
        reward.showRewardVideoAd(rec, rec);
        interstitial.showInterstitialAd(rec, rec);
        idle();
        events.clear();
        startGame();
        // Four show calls go out before any load answers. After idle there are exactly four
        // "ready" events and no "show", so each waiting call gets "ready", and the two tools built
        // before init have loaded again.
        reward.showRewardVideoAd(rec, rec);
        interstitial.showInterstitialAd(rec, rec);
        sdk.showRewardVideoAd(rec, rec);
        sdk.showInterstitialAd(false, rec, rec);
        idle();
        assertEquals(expect("ready", "ready", "ready", "ready"), events);
        // Once the ads are loaded, the next show calls draw them in a dialog at once, with no
        // idle.
        sdk.showRewardVideoAd(rec, rec);
        assertTrue(shows(latestDialogContent(), CommonTools.getRewardAdId(activity)));
        sdk.showInterstitialAd(false, rec, rec);
        assertTrue(shows(latestDialogContent(), CommonTools.getInterstitialAdId(activity)));
    }

    @Test
    public void rewardVideoVerifiesTheRewardBeforeClose() {
        startGame();
        idle();
        sdk.showRewardVideoAd(rec, rec);
        idle();
        // Tapping the ad by its position id and then closing it gives "reward" before "click" and
        // "close", and the reload's "ready" comes last.
        click(latestDialogContent(), CommonTools.getRewardAdId(activity));
        click(latestDialogContent(), "关闭");
        assertEquals(expect("show", "videoStart", "videoCompletion", "reward", "click", "close", "ready"), events);
    }

    @Test
    public void eachNativeExpressPositionShowsItsOwnAd() {
        startGame();
        idle();
        LinearLayout screen = new LinearLayout(activity);
        activity.setContentView(screen);
        String[] ids = {CommonTools.getNativeMaterialId(activity), CommonTools.getNativeMaterialGroupId(activity),
                CommonTools.getNativeMaterialLeftId(activity), CommonTools.getNativeMaterialRightId(activity),
                CommonTools.getNativeMaterialTopId(activity), CommonTools.getNativeMaterialBottomId(activity),
                CommonTools.getNativeVerticalMaterialId(activity)};
        for (String id : ids) {
            FrameLayout container = new FrameLayout(activity);
            screen.addView(container);
            sdk.showNativeAd(id, container, rec, rec);
            // The show fills the container with one view synchronously, before any idle.
            assertEquals(1, container.getChildCount());
            assertTrue(id, shows(container, id));
        }
        idle();
        // The seven shows add seven events in all, so the first ad's "close" and its reload's
        // "ready" sit at indices 7 and 8.
        assertEquals(7, events.size());
        click(screen.getChildAt(0), "关闭");
        assertEquals(0, ((ViewGroup) screen.getChildAt(0)).getChildCount());
        assertEquals(expect("close", "ready"), events.subList(7, 9));
    }

    @Test
    public void selfRenderedFeedDrawsEachMaterialMode() {
        // Eight queued responses feed the self-rendered load. The per-child asserts below take
        // child i to come from the i-th response.
        VivoNativeAd.queue(new NativeResponse(-1, 1, 0, 0, ""), new NativeResponse(2, 2, 0, 0, ""),
                new NativeResponse(6, 1, 0, 0, ""), new NativeResponse(1, 3, 1, 0, ""),
                new NativeResponse(3, 1, 0, 0, ""), new NativeResponse(4, 3, 2, 0, ""),
                new NativeResponse(5, 3, 2, 0, ""), new NativeResponse(2, 3, 2, 0, ""));
        startGame();
        idle();
        LinearLayout container = new LinearLayout(activity);
        activity.setContentView(container);
        sdk.showNative(container, rec, rec);
        idle();
        assertEquals(8, container.getChildCount());
        String title = CommonTools.getNativeAdId(activity);
        for (int i = 0; i < 8; i++) {
            View ad = container.getChildAt(i);
            assertTrue(shows(ad, title));
            TextView mark = ad.findViewById(R.id.tv_ad_mark_text);
            assertEquals("广告", mark.getText().toString());
        }
        assertTrue(container.getChildAt(0).findViewById(R.id.tv_desc) != null);
        // Child 1's iv_Container holds two views and text made of the title, then " V1.0 2MB".
        ViewGroup download = container.getChildAt(1).findViewById(R.id.iv_Container);
        assertEquals(2, download.getChildCount());
        assertTrue(shows(download, title + " V1.0 2MB"));
        assertEquals(View.GONE, container.getChildAt(2).findViewById(R.id.ll_app_info).getVisibility());
        assertTrue(container.getChildAt(3).findViewById(R.id.ll_multi_image) != null);
        assertTrue(container.getChildAt(4).findViewById(R.id.iv_image) != null);
        assertEquals(View.VISIBLE, container.getChildAt(5).findViewById(R.id.nvv_video).getVisibility());
        assertEquals(View.VISIBLE, container.getChildAt(6).findViewById(R.id.nvv_video_vertical).getVisibility());
        // The install button's background resource differs by child: bg_install_btn for child 1,
        // bg_open_btn for child 3 and bg_detail_btn for child 7.
        assertEquals(R.drawable.bg_install_btn, background(container.getChildAt(1)));
        assertEquals(R.drawable.bg_open_btn, background(container.getChildAt(3)));
        assertEquals(R.drawable.bg_detail_btn, background(container.getChildAt(7)));
        assertEquals(expect("show", "show", "show", "show", "show", "show", "show", "show",
                "videoStart", "videoCompletion", "videoStart", "videoCompletion"), events);
        container.getChildAt(0).performClick();
        assertEquals("click", events.get(events.size() - 1));
    }

    /**
     * Returns the drawable resource id that the install button's background was created from, read
     * through Robolectric's shadow.
     */
    private int background(View ad) {
        Button install = ad.findViewById(R.id.btn_install);
        return shadowOf(install.getBackground()).getCreatedFromResId();
    }

    private BiddingAdExchangeDialog biddingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BiddingAdExchangeDialog);
        return (BiddingAdExchangeDialog) dialog;
    }

    /**
     * Fills in a bidding dialog and presses its button. For a loss it checks the loss radio button
     * and sets the spinner position. For a win it touches no radio button, so the group must
     * already be on win, as it is in a new dialog. idle then runs whatever the decision posts.
     */
    private void decide(Dialog dialog, boolean win, int reasonPosition, String price) {
        if (!win) {
            ((RadioGroup) dialog.findViewById(R.id.radio_group)).check(R.id.btn_bidding_loss);
            ((Spinner) dialog.findViewById(R.id.spn_reason)).setSelection(reasonPosition);
        }
        ((EditText) dialog.findViewById(R.id.et_input_text)).setText(price);
        dialog.findViewById(R.id.btn_show_ad).performClick();
        idle();
    }

    @Test
    public void pricedSplashOpensTheBiddingDialogAndAWinShowsIt() {
        startGame();
        // With price 50 and label A set before the splash opens, its load goes to the bidding
        // dialog first, and the splash container stays empty until a decision is made.
        StandInAd.setNextPrice(50, "A");
        PortraitSplashActivity splash = openSplash(true, PortraitSplashActivity.class);
        BiddingAdExchangeDialog dialog = biddingDialog();
        assertEquals("价格：50", ((TextView) dialog.findViewById(R.id.tv_ad_price)).getText().toString());
        assertEquals("价格标签：A", ((TextView) dialog.findViewById(R.id.tv_price_level)).getText().toString());
        assertEquals(0, splashContainer(splash).getChildCount());
        // A win with second price 8 is reported as "win 8", the ad enters the container and the
        // dialog is dismissed.
        decide(dialog, true, 0, "8");
        assertEquals("win 8", StandInAd.lastReport);
        assertEquals(1, splashContainer(splash).getChildCount());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aLostSplashBidLeavesEitherSplash() {
        startGame();
        StandInAd.setNextPrice(50, "");
        PortraitSplashActivity portrait = openSplash(true, PortraitSplashActivity.class);
        // Spinner position 0 with price 60 is reported as reason 1 and price 60. A lost bid
        // finishes the splash in either orientation.
        decide(biddingDialog(), false, 0, "60");
        assertEquals("loss 1 60", StandInAd.lastReport);
        assertTrue(portrait.isFinishing());
        LandSplashActivity land = openSplash(false, LandSplashActivity.class);
        decide(biddingDialog(), false, 0, "60");
        assertTrue(land.isFinishing());
    }

    @Test
    public void aWonInterstitialIsShownToTheCallersCallbacks() {
        startGame();
        idle();
        sdk.showInterstitialAd(false, rec, rec);
        idle();
        // The price is set after the first show, so the reload started by the close is the load
        // that opens the bidding dialog.
        StandInAd.setNextPrice(20, "");
        click(latestDialogContent(), "关闭");
        events.clear();
        // The won ad is shown to the recorder passed at the first show call, and only "show" is
        // recorded.
        decide(biddingDialog(), true, 0, "12");
        assertEquals("win 12", StandInAd.lastReport);
        assertEquals(expect("show"), events);
    }

    @Test
    public void aPreloadedNativeExpressAdWonBeforeAnyShowCallIsDrawnByTheNextOne() {
        startGame();
        idle();
        String id = CommonTools.getNativeMaterialTopId(activity);
        // The bid is won before any show call, and the show below draws the won ad at once, with
        // no idle between.
        StandInAd.setNextPrice(9, "");
        sdk.loadNativeAd(id);
        idle();
        decide(biddingDialog(), true, 0, "7");
        assertEquals("win 7", StandInAd.lastReport);
        FrameLayout container = new FrameLayout(activity);
        sdk.showNativeAd(id, container, rec, rec);
        assertEquals(1, container.getChildCount());
        assertTrue(shows(container, id));
    }

    @Test
    public void aPreloadedFeedAdWonBeforeAnyShowCallIsDrawnByTheNextOne() {
        // With this queued response, the feed load started by startGame opens the bidding dialog,
        // which is decided right after idle.
        VivoNativeAd.queue(new NativeResponse(-1, 1, 0, 9, ""));
        startGame();
        idle();
        decide(biddingDialog(), true, 0, "7");
        assertEquals("win 7", StandInAd.lastReport);
        LinearLayout container = new LinearLayout(activity);
        sdk.showNative(container, rec, rec);
        assertEquals(1, container.getChildCount());
        assertTrue(shows(container, CommonTools.getNativeAdId(activity)));
    }

    @Test
    public void aBidDecidedAfterTheCallerShowedItsAdIsReportedForThatAdWithoutASecondShow() {
        startGame();
        idle();
        StandInAd.setNextPrice(20, "");
        sdk.loadInterstitialAd(CommonTools.getInterstitialAdId(activity));
        idle();
        BiddingAdExchangeDialog interstitialBid = biddingDialog();
        sdk.showInterstitialAd(false, rec, rec);
        sdk.loadRewardVideoAd(CommonTools.getRewardAdId(activity));
        idle();
        BiddingAdExchangeDialog rewardBid = biddingDialog();
        sdk.showRewardVideoAd(rec, rec);
        String nativeId = CommonTools.getNativeMaterialId(activity);
        sdk.loadNativeAd(nativeId);
        idle();
        BiddingAdExchangeDialog nativeBid = biddingDialog();
        FrameLayout container = new FrameLayout(activity);
        sdk.showNativeAd(nativeId, container, rec, rec);
        idle();
        List<String> shown = new ArrayList<>(events);
        decide(interstitialBid, true, 0, "11");
        assertEquals("win 11", StandInAd.lastReport);
        decide(rewardBid, true, 0, "12");
        assertEquals("win 12", StandInAd.lastReport);
        decide(nativeBid, true, 0, "13");
        assertEquals("win 13", StandInAd.lastReport);
        // Each win is reported with its price, yet no callback fires and the native container
        // still holds one view. A bid decided after the show does not show the ad a second time.
        assertEquals(shown, events);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void aLostAdReportsItsReasonAndPriceAndNoLaterShowCallShowsIt() {
        VivoNativeAd.queue(new NativeResponse(-1, 1, 0, 9, ""));
        startGame();
        idle();
        // Losing the feed bid reports reason 1 and price 10, and the next showNative adds nothing.
        decide(biddingDialog(), false, 0, "10");
        assertEquals("loss 1 10", StandInAd.lastReport);
        LinearLayout feed = new LinearLayout(activity);
        sdk.showNative(feed, rec, rec);
        assertEquals(0, feed.getChildCount());

        StandInAd.setNextPrice(20, "");
        sdk.loadInterstitialAd(CommonTools.getInterstitialAdId(activity));
        idle();
        decide(biddingDialog(), false, 0, "30");
        sdk.loadRewardVideoAd(CommonTools.getRewardAdId(activity));
        idle();
        decide(biddingDialog(), false, 0, "30");
        events.clear();
        // With price 0, the show calls after the lost interstitial and reward bids each get
        // "ready" from a new load and draw nothing.
        StandInAd.setNextPrice(0, "");
        sdk.showInterstitialAd(false, rec, rec);
        sdk.showRewardVideoAd(rec, rec);
        idle();
        assertEquals(expect("ready", "ready"), events);

        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        sdk.showNativeAd(CommonTools.getNativeMaterialId(activity), container, rec, rec);
        StandInAd.setNextPrice(20, "");
        // The close reloads the ad under price 20. Spinner position 1 maps to reason 2, the
        // container is left empty, and a later show adds nothing.
        click(container, "关闭");
        decide(biddingDialog(), false, 1, "30");
        assertEquals("loss 2 30", StandInAd.lastReport);
        assertEquals(0, container.getChildCount());
        sdk.showNativeAd(CommonTools.getNativeMaterialId(activity), container, rec, rec);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void lossReasonsMapToTheirCodesAndABadPriceCountsAsZero() {
        // The dialog is used on its own, with an IBiddingAd that appends each report to reports,
        // ended by ';'.
        BiddingAdExchangeDialog dialog = new BiddingAdExchangeDialog(activity);
        StringBuilder reports = new StringBuilder();
        dialog.setBiddingAd(new BiddingAdExchangeDialog.IBiddingAd() {
            @Override public int getPrice() { return 1; }
            @Override public String getPriceLevel() { return ""; }
            @Override public void sendWinNotification(int secondPrice) { reports.append("win ").append(secondPrice).append(';'); }
            @Override public void sendLossNotification(int lossReason, int winPrice) {
                reports.append("loss ").append(lossReason).append(' ').append(winPrice).append(';');
            }
        });
        // A new dialog starts on win, so the reason spinner is hidden. Checking loss shows it and
        // sets the button text to 不展示广告.
        assertEquals(View.GONE, dialog.findViewById(R.id.spn_reason).getVisibility());
        decide(dialog, false, 0, "");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.spn_reason).getVisibility());
        assertEquals("不展示广告", ((Button) dialog.findViewById(R.id.btn_show_ad)).getText().toString());
        // Position 3 maps to reason 10001 and the text abc to price 0. Position 2 maps to reason
        // 3, and a negative price passes through unchanged.
        decide(dialog, false, 3, "abc");
        decide(dialog, false, 2, "-5");
        ((RadioGroup) dialog.findViewById(R.id.radio_group)).check(R.id.btn_bidding_win);
        // decide never resets the radio group, so win is checked by hand before the winning call,
        // and the spinner hides again.
        assertEquals(View.GONE, dialog.findViewById(R.id.spn_reason).getVisibility());
        // A price beyond int range counts as 0, giving "win 0"; empty text gave 0 in the first
        // loss too.
        decide(dialog, true, 0, "99999999999");
        assertEquals("loss 1 0;loss 10001 0;loss 3 -5;win 0;", reports.toString());
    }
}
