/*
 * Exercises the vivo push path under Robolectric: sdk.init registers the device, VivoPushHelper
 * switches push, aliases and topics, runs UPS registration, and the manifest's receiver turns push
 * broadcasts into toasts. activity, sdk and idle() come from GameTest. Callbacks only append to
 * the two lists below, so each test checks a whole sequence in call order at the end.
 */
package cn.pridatra.servicecore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.pridatra.servicecore.bean.CodeResultBean;
import cn.pridatra.servicecore.bean.TokenResultBean;
import cn.pridatra.servicecore.util.VivoPushHelper;

import com.vivo.push.PushClient;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PushJobsTest extends GameTest {
    /**
     * Codes from the switch, alias and topic callbacks, in the order the calls were made.
     */
    private final List<Integer> states = new ArrayList<>();
    /**
     * Results of the UPS calls in callback order; codes() reads their return codes.
     */
    private final List<CodeResultBean> results = new ArrayList<>();

    @Test
    public void initSdkGivesARegIdThatReachesTheManifestsReceiver() throws Exception {
        // No reg id exists before init.
        assertNull(VivoPushHelper.getRegId(activity));
        sdk.init(activity.getApplication(), activity);
        // The reg id is read only after idle(); the test expects it to be set and logged by the
        // receiver by then.
        idle();
        String regId = VivoPushHelper.getRegId(activity);
        assertFalse(regId.isEmpty());
        assertTrue(ShadowLog.getLogsForTag("PushMessageReceiverImpl").stream()
                .anyMatch(log -> log.msg.equals(" onReceiveRegId= " + regId)));
        // The test only needs checkManifest to return, since any exception it throws fails the
        // test.
        PushClient.getInstance(activity).checkManifest();
        assertTrue(VivoPushHelper.isSupport(activity));
    }

    @Test
    public void switchAliasAndTopicsChangeTheClientsStateOnceInitialised() {
        // Both calls made before init answer NOT_INITIALISED, the first two expected codes.
        VivoPushHelper.bindAlias(activity, "player", states::add);
        VivoPushHelper.switchPush(activity, true, states::add);
        sdk.init(activity.getApplication(), activity);
        VivoPushHelper.switchPush(activity, false, states::add);
        VivoPushHelper.switchPush(activity, true, states::add);
        VivoPushHelper.bindAlias(activity, "player", states::add);
        assertEquals("player", VivoPushHelper.getAlias(activity));
        // An empty alias answers EMPTY_NAME, the sixth expected code, and still leaves "player" in
        // place for the unbind that follows.
        VivoPushHelper.bindAlias(activity, "", states::add);
        VivoPushHelper.unBindAlias(activity, "player", states::add);
        assertNull(VivoPushHelper.getAlias(activity));
        VivoPushHelper.setTopic(activity, "news", states::add);
        VivoPushHelper.setTopic(activity, "sale", states::add);
        VivoPushHelper.delTopic(activity, "news", states::add);
        assertEquals(Collections.singletonList("sale"), VivoPushHelper.getTopics(activity));
        // Ten codes, one per call from bindAlias onwards; only the two pre-init calls and the
        // empty alias are not 0.
        assertEquals(List.of(PushClient.NOT_INITIALISED, PushClient.NOT_INITIALISED, 0, 0, 0, PushClient.EMPTY_NAME,
                0, 0, 0, 0), states);
    }

    @Test
    public void upsRegistersWithTheShippedCredentialsAndHandsOnItsCodes() {
        sdk.init(activity.getApplication(), activity);
        // The first result is a TokenResultBean whose token must equal the reg id from init.
        VivoPushHelper.registerToken(activity, results::add);
        TokenResultBean registered = (TokenResultBean) results.get(0);
        assertEquals(0, registered.getReturnCode());
        assertEquals(VivoPushHelper.getRegId(activity), registered.getToken());
        VivoPushHelper.turnOffPush(activity, results::add);
        VivoPushHelper.turnOnPush(activity, results::add);
        VivoPushHelper.unRegisterToken(activity, results::add);
        // The first unregister succeeds (index 3); the repeated one must give a non-zero code
        // (index 4).
        VivoPushHelper.unRegisterToken(activity, results::add);
        assertEquals(List.of(0, 0, 0, 0), codes().subList(0, 4));
        assertNotEquals(0, (int) codes().get(4));
    }

    /**
     * Maps results to their return codes, keeping callback order.
     */
    private List<Integer> codes() {
        List<Integer> codes = new ArrayList<>();
        results.forEach(result -> codes.add(result.getReturnCode()));
        return codes;
    }

    @Test
    public void passThroughMessagesAndNotificationClicksShowToasts() {
        activity.sendBroadcast(push(OpenClientPushMessageReceiver.TYPE_MESSAGE, "hello"));
        idle();
        // The pass-through toast is compared in full, leading space included.
        assertEquals(" 收到透传通知： hello", ShadowToast.getTextOfLatestToast());
        activity.sendBroadcast(push(OpenClientPushMessageReceiver.TYPE_CLICK, "sale today"));
        idle();
        // Only the prefix and the content are checked, so any other text the receiver adds around
        // the content is allowed.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(" 收到通知点击回调： "));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("sale today"));
    }

    /**
     * Builds an explicit broadcast to this package with the receiver's action, message type and
     * content extras.
     */
    private Intent push(String type, String content) {
        return new Intent(OpenClientPushMessageReceiver.ACTION).setPackage(activity.getPackageName())
                .putExtra(OpenClientPushMessageReceiver.EXTRA_TYPE, type)
                .putExtra(OpenClientPushMessageReceiver.EXTRA_CONTENT, content);
    }
}
