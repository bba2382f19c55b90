/* Stand-in for the vivo ad SDK (an ad service, not served by any registry): only what servicecore calls. */
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * What every ad kind of the stand-in shares: a load that answers on the main looper, the price of a
 * ready ad, the bidding reports, and the plain view that stands for an ad.
 */
public abstract class StandInAd {
    private static int nextPrice;
    private static String nextPriceLevel = "";
    /** The last bidding report of any ad: "win <secondPrice>" or "loss <reason> <winPrice>". */
    public static String lastReport;

    protected final Activity activity;
    protected final String positionId;
    protected final Handler main = new Handler(Looper.getMainLooper());
    private int price;
    private String priceLevel = "";

    protected StandInAd(Activity activity, String positionId) {
        this.activity = activity;
        this.positionId = positionId;
    }

    /** Test-only: the price and price level of the ads that get ready from now on. */
    public static void setNextPrice(int price, String priceLevel) {
        nextPrice = price;
        nextPriceLevel = priceLevel;
    }

    protected void load() {
        main.post(() -> {
            VivoAdError error = VivoAdManager.getInstance().loadError(activity, positionId);
            if (error != null) {
                onFailed(error);
                return;
            }
            price = nextPrice;
            priceLevel = nextPriceLevel;
            onReady();
        });
    }

    protected abstract void onReady();

    protected abstract void onFailed(VivoAdError error);

    public int getPrice() {
        return price;
    }

    public String getPriceLevel() {
        return priceLevel;
    }

    public void sendWinNotification(int secondPrice) {
        lastReport = "win " + secondPrice;
    }

    public void sendLossNotification(int reason, int winPrice) {
        lastReport = "loss " + reason + " " + winPrice;
    }

    /**
     * Fills root with the ad: a label with the position id, whose tap is a click, and a control
     * named control. onShow, when given, runs on the main looper each time root is attached to a window.
     */
    public static <T extends ViewGroup> T fill(T root, String positionId, Runnable onClick, String control,
                                               Runnable onControl, Runnable onShow) {
        LinearLayout row = new LinearLayout(root.getContext());
        TextView label = new TextView(root.getContext());
        label.setText(positionId);
        label.setOnClickListener(v -> onClick.run());
        TextView button = new TextView(root.getContext());
        button.setText(control);
        button.setOnClickListener(v -> onControl.run());
        row.addView(label);
        row.addView(button);
        root.addView(row);
        if (onShow != null) {
            root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    new Handler(Looper.getMainLooper()).post(onShow);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return root;
    }

    /** Shows the ad in a dialog: its showing is onShow, its close control or dismissal is onClose. */
    protected void showDialog(Runnable onShow, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(fill(new FrameLayout(activity), positionId, onClick, "关闭", dialog::dismiss, null));
        dialog.setOnShowListener(d -> onShow.run());
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
    }

    /** Plays the ad's video: it starts now, and completes, then runs afterCompletion, on the main looper. */
    protected void playVideo(MediaListener listener, Runnable afterCompletion) {
        if (listener != null) {
            listener.onVideoStart();
        }
        main.post(() -> {
            if (listener != null) {
                listener.onVideoCompletion();
            }
            afterCompletion.run();
        });
    }
}
