package com.belrivel.rongtongtouzi.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.conn.ChongZhiJson;
import com.belrivel.rongtongtouzi.util.BankCardUtil;
import com.belrivel.rongtongtouzi.util.PayHelper;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.fenrilio.helper.request.ResultListener;

/**
 * 充值: an amount paid online (Alipay or WeChat) and credited to the available (ky) or
 * transferable (kz) balance once paid.
 */
public class RechargeActivity extends BaseActivity {

    @Bind(R.id.title)
    FrameLayout title;
    @Bind(R.id.title_title)
    TextView title_title;
    @Bind(R.id.jine_recharge)
    EditText jine_recharge;
    @Bind(R.id.password_recharge)
    EditText password_recharge;
    @Bind(R.id.ky_recharge)
    RadioButton ky_recharge;
    @Bind(R.id.cb_recharge)
    CheckBox cb_recharge;
    @Bind(R.id.cb2_recharge)
    CheckBox cb2_recharge;
    @Bind(R.id.btn_recharge)
    Button btn_recharge;

    /**
     * 0 selects Alipay and 1 selects WeChat. It starts at 0 to match cb_recharge, which onCreate
     * checks.
     */
    private int payType = 0;

    private PayHelper payHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        StatusBarUtil.setTitleBar(this, title);
        title_title.setText("充值");
        cb_recharge.setChecked(true);

        BankCardUtil.limitPasswordInput(password_recharge);
        // Only input this filter allows can be typed; click only checks that the amount is not
        // empty.
        BankCardUtil.limitPointsInput(jine_recharge);
    }

    @OnClick({R.id.cb_recharge, R.id.cb2_recharge, R.id.btn_recharge, R.id.zhifubao_recharge, R.id.weixin_recharge})
    public void click(View view) {
        switch (view.getId()) {
            // Each row and its checkbox choose the same method. The pair is kept exclusive by
            // hand, so exactly one is checked.
            case R.id.zhifubao_recharge:
            case R.id.cb_recharge:
                // 选择支付宝支付
                cb_recharge.setChecked(true);
                cb2_recharge.setChecked(false);
                payType = 0;
                break;
            case R.id.weixin_recharge:
            case R.id.cb2_recharge:
                // 选择微信支付
                cb_recharge.setChecked(false);
                cb2_recharge.setChecked(true);
                payType = 1;
                break;
            case R.id.btn_recharge:
                String jine = jine_recharge.getText().toString().trim();
                String password = password_recharge.getText().toString().trim();
                if (TextUtils.isEmpty(jine)) {
                    ToastUtils.show(this, "请输入充值金额");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(this, "请输入二级密码");
                } else {
                    // Sends "ky" when ky_recharge is checked and "kz" otherwise.
                    recharge(MyApplication.preferences.getUserId(), jine, password, ky_recharge.isChecked() ? "ky" : "kz");
                }
                break;
        }
    }

    /**
     * 生成充值订单, then pays it as IntegralDonationActivity does.
     */
    public void recharge(String uid, String jine, String password, String kyOrKz) {
        new ChongZhiJson(uid, jine, password, kyOrKz, new ResultListener<ChongZhiJson.Info>() {
            @Override
            public void onStart(int requestCode) {
                super.onStart(requestCode);
                // Disabled while the request runs; onComplete enables it again.
                btn_recharge.setClickable(false);
            }

            @Override
            public void onSuccess(String message, int requestCode, ChongZhiJson.Info info) {
                super.onSuccess(message, requestCode, info);
                if ("1".equals(info.success)) {
                    // payType is read when the response arrives, so a choice changed during the
                    // request still applies.
                    if (payType == 0) {
                        payHelper = new PayHelper(RechargeActivity.this);
                        // The order number and amount come from the server's reply, not from the
                        // field.
                        payHelper.payByAlipay("示例商户支付", "商品支付", info.jine, info.orderlistnum);
                    } else if (payType == 1) {
                        // Only the WeChat path sets payflag to "1"; the Alipay path leaves it as
                        // it was.
                        MyApplication.preferences.setPayFlag("1");
                        payHelper = new PayHelper(RechargeActivity.this);
                        payHelper.payByWechat(info.orderlistnum, info.jine);
                    }
                } else {
                    ToastUtils.show(RechargeActivity.this, info.message);
                }
            }

            @Override
            public void onFailure(String message, int requestCode) {
                super.onFailure(message, requestCode);
                ToastUtils.show(RechargeActivity.this, message);
            }

            @Override
            public void onComplete(String message, int requestCode) {
                super.onComplete(message, requestCode);
                btn_recharge.setClickable(true);
            }
        }).execute(this);
    }
}
