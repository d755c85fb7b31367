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
import com.belrivel.rongtongtouzi.conn.DonationJson;
import com.belrivel.rongtongtouzi.util.BankCardUtil;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.belrivel.rongtongtouzi.view.DonationDialog;
import com.fenrilio.helper.request.ResultListener;

/**
 * 文件描述：捐赠Actity
 */
public class DonationActivity extends BaseActivity {


    @Bind(R.id.title)
    FrameLayout title;
    @Bind(R.id.title_title)
    TextView title_title;
    @Bind(R.id.transform_donation)
    EditText transform_donation;
    @Bind(R.id.phone_donation)
    EditText phone_donation;
    @Bind(R.id.name_donation)
    EditText name_donation;
    @Bind(R.id.password_donation)
    EditText password_donation;
    @Bind(R.id.btn_donation)
    Button btn_donation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donation);

        StatusBarUtil.setTitleBar(this, title);
        title_title.setText("积分转赠");
        BankCardUtil.limitPasswordInput(password_donation);
        BankCardUtil.limitPointsInput(transform_donation);
    }

    @OnClick(R.id.btn_donation)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_donation:
                String transform = transform_donation.getText().toString().trim();
                String phone = phone_donation.getText().toString().trim();
                String name = name_donation.getText().toString().trim();
                String password = password_donation.getText().toString().trim();
                // Checks run top to bottom and only the first empty field is reported, so the
                // order of these branches sets which message the user sees.
                if (TextUtils.isEmpty(transform)) {
                    ToastUtils.show(this, "请输入正确的可转积分");
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(this, "请输入转赠手机号");
                } else if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(this, "请输入用户名");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(this, "请输入二级密码");
                } else if (Double.parseDouble(getIntent().getStringExtra("kz")) < Double.parseDouble(transform)) {
                    // Requires the starting Intent to carry "kz" as a numeric string, and the
                    // typed amount must also parse as a double, or this comparison throws.
                    new DonationDialog(DonationActivity.this).show();
                }else {
                    submitDonation(MyApplication.preferences.getUserId(),transform,password,phone,name);
                }
                break;
        }
    }

    /**
     * Sends the donation request with the current user's id and the validated inputs; the result
     * only shows up through the listener callbacks.
     */
    public void submitDonation(String userId, String transform, String password, String phone, String name) {
        new DonationJson(userId, transform, password, phone, name, new ResultListener<DonationJson.Info>() {
            @Override
            public void onStart(int tag) {
                super.onStart(tag);
                // The button stays unclickable from request start until onComplete, which keeps a
                // second donation from being sent while one is in flight.
                btn_donation.setClickable(false);
            }

            @Override
            public void onSuccess(String infoString, int tag, DonationJson.Info info) {
                super.onSuccess(infoString, tag, info);
                ToastUtils.show(DonationActivity.this, info.message);
                // Only "1" counts as success. The activity then closes and broadcasts
                // "jason.broadcast.action", so any receiver registered for that action can
                // refresh.
                if ("1".equals(info.success)) {
                    finish();
                    sendBroadcast(new Intent("jason.broadcast.action"));
                } else {
                    ToastUtils.show(DonationActivity.this, info.message);
                }
            }

            @Override
            public void onFailure(String message, int tag) {
                super.onFailure(message, tag);
                ToastUtils.show(DonationActivity.this, message);
            }

            @Override
            public void onComplete(String infoString, int tag) {
                super.onComplete(infoString, tag);
                // Re-enabled here rather than in onSuccess/onFailure so that both outcomes restore
                // the button.
                btn_donation.setClickable(true);
            }
        }).execute(this);
    }
}
