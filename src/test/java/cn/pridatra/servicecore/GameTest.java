/*
 * The base for the Robolectric tests. Each test gets a fresh plain Activity with a PandaAdSdk
 * bound to it, and one Recorder, passed as every callback, appends a short name per callback into
 * events. Tests call startGame when they need the library initialised, idle to run posted
 * main-looper work, and click or shows to reach ad views by their text.
 */
package cn.pridatra.servicecore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import cn.pridatra.servicecore.callback.MediaCallback;
import cn.pridatra.servicecore.callback.NativeAdCallback;
import cn.pridatra.servicecore.callback.SplashCallback;
import cn.pridatra.servicecore.callback.UnifiedVivoBannerAdCallback;
import cn.pridatra.servicecore.callback.UnifiedVivoInterstitialAdCallback;
import cn.pridatra.servicecore.callback.UnifiedVivoNativeExpressAdCallback;
import cn.pridatra.servicecore.callback.UnifiedVivoRewardVideoAdCallback;
import cn.pridatra.servicecore.callback.VivoAccountInterface;
import cn.pridatra.servicecore.callback.VivoExitCallback;
import cn.pridatra.servicecore.sdk.PandaAdSdk;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A game as it embeds the library: an Activity holding a PandaAdSdk, and one recorder for every callback. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected Activity activity;
    protected PandaAdSdk sdk;
    /**
     * One list records the order of events across all ad kinds. JUnit builds a new instance for
     * each test method, so each test starts with an empty list.
     */
    protected final List<String> events = new ArrayList<>();
    protected final Recorder rec = new Recorder();

    @Before
    public void openGame() {
        // setup runs create, start and resume, so the Activity is resumed before the sdk is built
        // on it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = new PandaAdSdk(activity);
    }

    /** What a game does first: init, then initAd. */
    protected void startGame() {
        // init comes before initAd. Tests that skip both get 4002 failures.
        sdk.init(activity.getApplication(), activity);
        sdk.initAd();
    }

    protected static void idle() {
        // Runs the tasks already due on the main looper without moving its clock. Delayed work
        // such as the splash timeout needs idleMainLooper with a duration instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view showing text inside root. */
    protected static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Only the first match is tapped. With no match, get(0) throws and the test fails. idle
        // then delivers the callbacks the tap posts.
        found.get(0).performClick();
        idle();
    }

    protected static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /**
     * Both onAdReady overloads log "ready", and onAdClick and onClick both log "click". Tests
     * therefore tell events apart by name, not by which interface delivered them.
     */
    protected class Recorder implements SplashCallback, UnifiedVivoBannerAdCallback, UnifiedVivoInterstitialAdCallback,
            UnifiedVivoNativeExpressAdCallback, UnifiedVivoRewardVideoAdCallback, MediaCallback, NativeAdCallback,
            VivoAccountInterface, VivoExitCallback {
        private void add(String event) {
            events.add(event);
        }

        @Override public void onAdReady() { add("ready"); }
        @Override public void onAdReady(View adView) { add("ready"); }
        @Override public void onAdShow() { add("show"); }
        @Override public void onAdClick() { add("click"); }
        @Override public void onAdClose() { add("close"); }
        @Override public void onAdSkip() { add("skip"); }
        @Override public void onAdTimeOver() { add("timeOver"); }
        @Override public void onAdFailed(int code, String msg) { add("failed " + code + " " + msg); }
        @Override public void onRewardVerify() { add("reward"); }
        @Override public void onVideoStart() { add("videoStart"); }
        @Override public void onVideoCompletion() { add("videoCompletion"); }
        @Override public void onVideoPause() { add("videoPause"); }
        @Override public void onVideoPlay() { add("videoPlay"); }
        @Override public void onVideoError(int code, String msg) { add("videoError"); }
        @Override public void onVideoCached() { add("videoCached"); }
        @Override public void onNoAD(int code, String msg) { add("noAd " + code + " " + msg); }
        @Override public void onClick() { add("click"); }
        @Override public void onADLoaded() { add("loaded"); }
        @Override public void onVivoAccountLogout(int code) { add("logout " + code); }
        @Override public void onVivoAccountLogin(String name, String openid, String token) { add("login " + name + " " + openid + " " + token); }
        @Override public void onVivoAccountLoginCancel() { add("cancel"); }
        @Override public void onExitConfirm() { add("exitConfirm"); }
        @Override public void onExitCancel() { add("exitCancel"); }
    }
}
