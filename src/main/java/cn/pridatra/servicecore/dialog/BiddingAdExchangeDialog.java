/*
 * Dialog that lets a user mark an ad as having won or lost its bid and then reports that outcome
 * to an IBiddingAd. setBiddingAd has to be called before the button is pressed, because the click
 * sends the result to the ad it stores. Switching the radio group changes the input hint, the
 * visibility of the loss-reason spinner and the button label. Pressing the button reads the typed
 * price, sends either a win or a loss notification, and closes the dialog.
 */
package cn.pridatra.servicecore.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import cn.pridatra.servicecore.R;

/**
 * 竞价结果选择对话框
 */
public class BiddingAdExchangeDialog extends AppCompatDialog {

    /**
     * 竞败原因
     * 竞败原因 1：出价劣势，当有更高出价的广告，本广告则会被丢失曝光机会
     * 2：返回超时，客户方返回该请求时已经超时
     * 3：无广告或者广告错误，当前返回给exchange的不是一个正常的广告
     * 10001：其他原因
     */
    private final String[] mLossReasons = {"1、竞争力不足",
            "2、返回超时",
            "3、无广告或广告错误",
            "10001、其他"};

    private final Spinner mSpinner;
    private final TextView mTvAdPrice;
    private final TextView mTvPriceLevel;
    private final RadioGroup mRadioGroup;
    private final EditText mEtInput;
    private final Button mBtnShowAd;

    /**
     * Set only by setBiddingAd, and the click handler reports to it.
     */
    private IBiddingAd mBiddingAd;

    public BiddingAdExchangeDialog(Context context) {
        super(context, R.style.Theme_AppCompat_Light_NoActionBar);
        setContentView(R.layout.dialog_bidding_ad_exchange);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mSpinner = findViewById(R.id.spn_reason);
        mTvAdPrice = findViewById(R.id.tv_ad_price);
        mTvPriceLevel = findViewById(R.id.tv_price_level);

        mRadioGroup = findViewById(R.id.radio_group);
        mEtInput = findViewById(R.id.et_input_text);
        mBtnShowAd = findViewById(R.id.btn_show_ad);
        // The listener is attached before the check() call below, so that default check already
        // runs it and sets the win hint and button label.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.btn_bidding_loss) {
                    mEtInput.setHint("竞争力不足时，其他竞胜方的出价");
                    // The adapter is created on the first switch to loss; later switches reuse it
                    // and keep the chosen reason.
                    initLossReason();
                    mSpinner.setVisibility(View.VISIBLE);
                    mBtnShowAd.setText("不展示广告");
                } else {
                    mEtInput.setHint("二价计费时第二名的出价（非二价将被忽略）");
                    mSpinner.setVisibility(View.GONE);
                    mBtnShowAd.setText("展示广告");
                }
            }
        });
        // 默认选中竞价成功
        mRadioGroup.check(R.id.btn_bidding_win);
        mBtnShowAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button sends both outcomes, and the checked radio button decides which one
                // is sent.
                sendBiddingResult();
                BiddingAdExchangeDialog.this.dismiss();
            }
        });
    }

    /**
     * 初始化竞败原因
     */
    private void initLossReason() {
        // 初始化Spinner
        if (mSpinner.getAdapter() == null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                    R.layout.item_simple_text, R.id.tv_text, mLossReasons);
            mSpinner.setAdapter(adapter);
            mSpinner.setSelection(0);
        }
    }

    /**
     * 发送竞价结果
     */
    private void sendBiddingResult() {
        // 竞败
        if (mRadioGroup.getCheckedRadioButtonId() == R.id.btn_bidding_loss) {
            // Spinner positions 0 to 3 map to codes 1, 2, 3 and 10001; for example, position 3
            // gives 4, which is replaced by 10001 to match the fourth entry of mLossReasons.
            int lossReason = mSpinner.getSelectedItemPosition() + 1;
            if (lossReason == 4) {
                lossReason = 10001;
            }
            // On a loss, the typed value is taken as the winning bidder's price.
            int winPrice = getInputPrice();
            mBiddingAd.sendLossNotification(lossReason, winPrice);
        } else {
            // On a win, the typed value is the second-highest price, and an empty field sends 0.
            int secondPrice = getInputPrice();
            mBiddingAd.sendWinNotification(secondPrice);
        }
    }

    private int getInputPrice() {
        // Empty or non-numeric input such as "12.5" or "abc" yields 0, and so do values outside
        // the int range, because parseInt throws NumberFormatException for them.
        int price = 0;
        try {
            String inputStr = mEtInput.getText().toString();
            if (!TextUtils.isEmpty(inputStr)) {
                price = Integer.parseInt(inputStr);
            }
        } catch (NumberFormatException e) {
        }
        return price;
    }

    public void setBiddingAd(IBiddingAd adSDK) {
        this.mBiddingAd = adSDK;
        // The labels are filled here because their values come from the ad; until this is called
        // they show whatever the layout sets.
        mTvAdPrice.setText("价格：" + adSDK.getPrice());
        mTvPriceLevel.setText("价格标签：" + adSDK.getPriceLevel());
    }

    /**
     * 竞价接口
     */
    public interface IBiddingAd {

        /**
         * 获取竞价价格
         *
         * @return 竞价成功的价格
         */
        int getPrice();

        /**
         * 获取广告的价格标签
         *
         * @return 竞价成功的价格标签
         */
        String getPriceLevel();

        /**
         * 当竞价成功时调用
         *
         * @param secondPrice 竞成时内部的第二名出价
         */
        void sendWinNotification(int secondPrice);

        /**
         * 当竞价失败时调用
         *
         * @param lossReason 竞败原因 1：出价劣势，当有更高出价的广告，本广告bid会被丢失曝光机会
         *                   2：返回超时，客户方返回该请求时已经超时
         *                   3：无广告或者广告错误，当前返回给exchange的不是一个正常的广告
         *                   10001：其他原因
         * @param winPrice   竞败时内部的最高出价
         */
        void sendLossNotification(int lossReason, int winPrice);
    }
}
