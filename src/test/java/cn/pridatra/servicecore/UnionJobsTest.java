/*
 * Tests the vivo union path: login that waits for privacy consent, paying after login, missing
 * orders, reporting orders complete, and the exit dialog. The VivoUnionSDK test setters arrange
 * the signed-in account and whether the next payment is paid. Outcomes land in GameTest's events
 * list through rec, the handler below or pay callbacks. Missing orders are collected separately
 * through a handler registered in queryMissing.
 */
package cn.pridatra.servicecore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import cn.pridatra.servicecore.bean.OrderStatusCode;
import cn.pridatra.servicecore.handler.SubscribeHandler;
import cn.pridatra.servicecore.util.VivoUnionHelper;

import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UnionJobsTest extends GameTest {
    /**
     * Accumulates across calls; each test calls queryMissing at most once.
     */
    private final List<String> missing = new ArrayList<>();

    private final SubscribeHandler handler = new SubscribeHandler() {
        @Override
        public void onResult(OrderStatusCode status, String msg, String orderNumber) {
            // Records e.g. "FAIL A1" or "SUCCESS A2".
            events.add(status + " " + orderNumber);
        }
    };

    private void login() {
        VivoUnionSDK.setSignedInAccount("player", "open-1", "token-1");
        // Privacy must be agreed before login, or login answers "cancel".
        sdk.onPrivacyAgreed();
        sdk.login(rec);
    }

    /** Registers a recording handler in place of the application's and asks for every missing order. */
    private List<String> queryMissing() {
        VivoUnionHelper.registerMissOrderEventHandler(activity, orders -> {
            for (OrderResultInfo order : orders) {
                missing.add(order.getCpOrderNumber());
            }
        });
        VivoUnionHelper.queryMissOrderResult("");
        return missing;
    }

    private void payWithoutReport(String cpOrderNumber) {
        VivoUnionSDK.setNextPaymentPaid();
        // The callback records "code cpOrderNumber"; nothing reports the order complete here, so
        // it stays missing.
        VivoUnionHelper.payNowV2(activity, new VivoPayInfo.Builder().setCpOrderNo(cpOrderNumber).build(),
                (code, info) -> events.add(code + " " + info.getCpOrderNumber()), 1);
    }

    @Test
    public void loginIsCancelledBeforePrivacyIsAgreedThenSignsInAndOut() {
        VivoUnionSDK.setSignedInAccount("player", "open-1", "token-1");
        // Before privacy consent this login yields "cancel".
        sdk.login(rec);
        sdk.onPrivacyAgreed();
        sdk.login(rec);
        VivoUnionSDK.logout(2);
        // After logout(2) a new login is cancelled again, yet userId keeps "open-1".
        sdk.login(rec);
        assertEquals(Arrays.asList("cancel", "login player open-1 token-1", "logout 2", "cancel"), events);
        assertEquals("open-1", sdk.userId);
    }

    @Test
    public void payAfterLoginIsRefusedBeforeLoginThenFailsUnpaidAndSucceedsWhenPaid() {
        // Before login the pay is refused with a toast and adds no event.
        sdk.payAfterLogin("A1", "gem", "a gem", 2, 3.5f, handler);
        assertEquals("支付失败，请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(events.isEmpty());

        login();
        // Without setNextPaymentPaid this order fails, giving "FAIL A1".
        sdk.payAfterLogin("A1", "gem", "a gem", 2, 3.5f, handler);
        VivoUnionSDK.setNextPaymentPaid();
        sdk.payAfterLogin("A2", "gem", "a gem", 2, 3.5f, handler);
        assertEquals(Arrays.asList("login player open-1 token-1", "FAIL A1", "SUCCESS A2"), events);
        // The paid A2 is expected to leave no missing order behind.
        assertTrue(queryMissing().isEmpty());
    }

    @Test
    public void aMissingOrderReachesTheApplicationsHandlerWhichCompletesIt() {
        payWithoutReport("A1");
        // Querying A1 hands it to the application's handler, which completes it, so only A2 is
        // still missing later.
        VivoUnionHelper.queryMissOrderResult("A1");
        payWithoutReport("A2");
        assertEquals(Arrays.asList("0 A1", "0 A2"), events);
        assertEquals(Arrays.asList("A2"), queryMissing());
    }

    @Test
    public void eachFormOfReportOrderCompleteEndsAMissingOrder() {
        List<String> transNos = new ArrayList<>();
        // transNos holds A1 to A4's trans numbers in pay order.
        for (String cp : new String[]{"A1", "A2", "A3", "A4"}) {
            VivoUnionSDK.setNextPaymentPaid();
            VivoUnionHelper.payV2(activity, new VivoPayInfo.Builder().setCpOrderNo(cp).build(),
                    (code, info) -> transNos.add(info.getTransNo()));
        }
        // Ends A1.
        VivoUnionHelper.reportOrderComplete(transNos.get(0), true);
        // An empty trans number ends no order.
        VivoUnionHelper.reportOrderComplete("", true);
        // Ends A2.
        VivoUnionHelper.reportOrderComplete(transNos.subList(1, 2));
        // An empty list ends nothing.
        VivoUnionHelper.reportOrderComplete(new ArrayList<>());
        // Ends A3 even with false; A4 is never reported and stays missing.
        VivoUnionHelper.reportOrderComplete(transNos.subList(2, 3), false);
        assertEquals(Arrays.asList("A4"), queryMissing());
    }

    @Test
    public void exitAnswersConfirmOrCancel() {
        sdk.exit(activity, rec);
        // Positive button gives "exitConfirm"; the negative one below gives "exitCancel".
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        sdk.exit(activity, rec);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Arrays.asList("exitConfirm", "exitCancel"), events);
    }
}
