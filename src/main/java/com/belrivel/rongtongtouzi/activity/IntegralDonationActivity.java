/*
 * Takes a points amount and the secondary password and submits them with the stored user id. On
 * success it starts a payment through PayHelper, using the amount and order number that the server
 * returns. The two checkboxes and the Alipay and WeChat rows work as one choice, kept in payType,
 * and click is the single entry point for all of them. The submit button is disabled while the
 * request runs and is enabled again when it completes.
 */
package com.belrivel.rongtongtouzi.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.conn.KytokzJson;
import com.belrivel.rongtongtouzi.util.BankCardUtil;
import com.belrivel.rongtongtouzi.util.PayHelper;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.fenrilio.helper.request.ResultListener;

/**
 * 积分转换
 *
 */
public class IntegralDonationActivity extends BaseV4Activity {

    @Bind(R.id.cb_intr)
    CheckBox cb_intr;
    @Bind(R.id.cb2_intr)
    CheckBox cb2_intr;
    @Bind(R.id.btn_intr)
    Button btn_intr;

    private EditText pointsInput;//可用转赠积分
    private EditText passwordInput;//二级密码

    /**
     * 0 means Alipay and 1 means WeChat Pay; it starts at 0 to match cb_intr being checked in
     * initViews.
     */
    private int payType = 0;

    private PayHelper payHelper;
    private FrameLayout titleBar;
    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intrgral_donation);
        initViews();
        StatusBarUtil.setTitleBar(this,titleBar);
        showTitle();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // These views are found by id rather than bound, so they can only be used after initViews
        // has run.
        passwordInput = (EditText) findViewById(R.id.et_02);
        pointsInput = (EditText) findViewById(R.id.et_01);
        titleBar = (FrameLayout) findViewById(R.id.title);
        titleText = (TextView) findViewById(R.id.title_title);
        cb_intr.setChecked(true);

        BankCardUtil.limitPasswordInput(passwordInput);
        BankCardUtil.limitPointsInput(pointsInput);
    }

    private void showTitle() {
        titleText.setText("积分转换");
    }

    /**
     * 处理控件的点击事件
     */
    @SuppressWarnings("unused")
    @OnClick({R.id.cb_intr, R.id.cb2_intr, R.id.btn_intr, R.id.zhifubao_intr, R.id.weixin_intr})
    public void click(View view) {
        switch (view.getId()) {
            // Tapping a row or its checkbox picks the same method. Both boxes are set explicitly
            // so that exactly one stays checked, even when the tapped box has just toggled itself
            // off.
            case R.id.zhifubao_intr:
            case R.id.cb_intr: {
                /**
                 * 选择支付宝支付
                 */
                cb_intr.setChecked(true);
                cb2_intr.setChecked(false);
                payType = 0;
                break;
            }
            case R.id.weixin_intr:
            case R.id.cb2_intr: {
                /**
                 * 选择微信支付
                 */
                cb_intr.setChecked(false);
                cb2_intr.setChecked(true);
                payType = 1;
                break;
            }
            case R.id.btn_intr: {
                String pointsNumber = pointsInput.getText().toString().trim();
                String password = passwordInput.getText().toString().trim();

                // Only emptiness is checked here; this method does no range or format check on the
                // amount.
                if (TextUtils.isEmpty(pointsNumber)) {
                    ToastUtils.show(IntegralDonationActivity.this, "请输入正确的可用积分");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(IntegralDonationActivity.this, "请输入二级密码");
                } else {
                    /**
                     * 开启支付宝和微信支付,并生成订单
                     */
                    donatePoints(MyApplication.preferences.getUserId(), pointsNumber, password);
                }

                break;
            }

        }
    }

    /**
     * 执行积分转赠
     */
    public void donatePoints(String uid, String money, String pwd) {

        new KytokzJson(uid, money, pwd, new ResultListener<KytokzJson.Info>() {
            @Override
            public void onStart(int code) {
                super.onStart(code);
                btn_intr.setClickable(false);
            }

            @Override
            public void onSuccess(String message, int code, KytokzJson.Info info) {
                super.onSuccess(message, code, info);
                /**
                 * 根据支付类型执行支付功能
                 */
                if ("1".equals(info.success)){
                    // payType is read when the response arrives, not when the button was pressed,
                    // so a change of method in between takes effect.
                    if (payType == 0) {
                        payHelper = new PayHelper(activity);
                        // Alipay gets a fixed subject and body plus the returned amount info.jine
                        // and order number info.orderlistnum; WeChat gets the same two values in
                        // the reverse order.
                        payHelper.payByAlipay("示例商户支付","商品支付",info.jine,info.orderlistnum);
                    } else if (payType == 1) {
                        // The pay flag is stored before the WeChat call; the Alipay branch does
                        // not set it.
                        MyApplication.preferences.setPayFlag("1");
                        payHelper = new PayHelper(activity);
                        payHelper.payByWechat(info.orderlistnum, info.jine);
                    }
                }else {
                    ToastUtils.show(IntegralDonationActivity.this, info.message);
                }

            }

            @Override
            public void onFailure(String message, int code) {
                super.onFailure(message, code);
                ToastUtils.show(IntegralDonationActivity.this, message);
            }

            @Override
            public void onComplete(String message, int code) {
                super.onComplete(message, code);
                // Re-enables the button that onStart disabled.
                btn_intr.setClickable(true);
            }
        }).execute(this);

    }
}
