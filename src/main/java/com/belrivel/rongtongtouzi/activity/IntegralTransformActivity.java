/*
 * Converts points. The user enters an amount and the secondary password, and click checks that
 * neither is empty before transferPoints sends them with the stored user id. The submit button is
 * disabled while the request runs. The server's message is shown in every response, and on success
 * this screen finishes and sends a broadcast.
 */
package com.belrivel.rongtongtouzi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.conn.KztokyJson;
import com.belrivel.rongtongtouzi.util.BankCardUtil;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.fenrilio.helper.request.ResultListener;

/**
 * 积分转换
 *
 */
public class IntegralTransformActivity extends BaseV4Activity {
    private TextView titleText;
    private FrameLayout titleBar;

    @Bind(R.id.btn_transform)
    Button btn_transform;
    private EditText pointsInput;
    private EditText passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intrgral_transform);

        initViews();
        StatusBarUtil.setTitleBar(this,titleBar);
        showTitle();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // Found by id rather than bound, so these fields stay null until initViews runs inside
        // onCreate.
        passwordInput = (EditText) findViewById(R.id.et_02);
        pointsInput = (EditText) findViewById(R.id.et_01);
        titleBar = (FrameLayout) findViewById(R.id.title);
        titleText = (TextView) findViewById(R.id.title_title);
        // Applies one BankCardUtil limit to the password field and another to the points field.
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
    @OnClick(R.id.btn_transform)
    public void click(View view) {
        // There is a single case because only btn_transform sends taps here.
        switch (view.getId()) {
            case R.id.btn_transform: {
                /**
                 * 点击转换按钮执行的方法
                 */
                String pointsNumber = pointsInput.getText().toString().trim();
                String password = passwordInput.getText().toString().trim();
                // These are empty checks only, run in this order, so a missing amount is reported
                // before a missing password.
                if (TextUtils.isEmpty(pointsNumber)) {
                    ToastUtils.show(IntegralTransformActivity.this, "请输入正确的可转积分");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(IntegralTransformActivity.this, "请输入二级密码");
                } else {
                    /**
                     * 执行积分转换功能
                     */
                    transferPoints(MyApplication.preferences.getUserId(), pointsNumber, password);
                }
                break;
            }
        }
    }

    /**
     * 执行积分转换功能
     */
    public void transferPoints(String uid, String points, String password) {
        new KztokyJson(uid, points, password, new ResultListener<KztokyJson.Info>() {
            @Override
            public void onStart(int code) {
                super.onStart(code);
                btn_transform.setClickable(false);
            }

            @Override
            public void onSuccess(String message, int code, KztokyJson.Info info) {
                super.onSuccess(message, code, info);
                // The message comes from the response body, so it is shown whether or not success
                // is "1".
                ToastUtils.show(IntegralTransformActivity.this, info.message);
                if ("1".equals(info.success)) {
                    // finish only schedules the screen to close, so the broadcast on the next line
                    // is still sent.
                    finish();
                    sendBroadcast(new Intent("jason.broadcast.action"));
                }

            }

            @Override
            public void onFailure(String message, int code) {
                super.onFailure(message, code);
                ToastUtils.show(IntegralTransformActivity.this, message);
            }

            @Override
            public void onComplete(String message, int code) {
                super.onComplete(message, code);
                // Re-enables the button that onStart disabled, so a failed transfer can be tried
                // again.
                btn_transform.setClickable(true);
            }
        }).execute(this);
    }
}
