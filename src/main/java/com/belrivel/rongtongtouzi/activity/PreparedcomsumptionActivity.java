/*
 * Takes an amount and a payment password and submits them, together with the stored user id, as a
 * prepaid-consumption request. The button handler trims both inputs and stops with a toast when
 * either is empty, checking the amount first; only then does submitPrepaid build the request.
 * While the request runs the button is made unclickable, and onComplete restores it. A reply whose
 * success flag is "1" closes the screen and sends a broadcast.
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
import com.belrivel.rongtongtouzi.conn.PreparedcomsumptionJson;
import com.belrivel.rongtongtouzi.util.BankCardUtil;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.fenrilio.helper.request.ResultListener;

public class PreparedcomsumptionActivity extends BaseActivity {
    @Bind(R.id.title)
    FrameLayout title;
    @Bind(R.id.title_title)
    TextView title_title;
    @Bind(R.id.et_prepared)
    EditText et_prepared;
    @Bind(R.id.password_prepared)
    EditText password_prepared;
    @Bind(R.id.btn_prepared)
    Button btn_prepared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preparedcomsumption);
        StatusBarUtil.setTitleBar(this, title);
        title_title.setText("");
        // The input limits are attached once in onCreate, before the user can type.
        BankCardUtil.limitPasswordInput(password_prepared);
        BankCardUtil.limitPointsInput(et_prepared);
    }

    @OnClick(R.id.btn_prepared)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_prepared:
                // Because of trim, an entry of only spaces counts as empty and is rejected like a
                // blank field.
                String prepared = et_prepared.getText().toString().trim();
                String password = password_prepared.getText().toString().trim();
                if (TextUtils.isEmpty(prepared)) {
                    ToastUtils.show(this, "");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(this, "");
                } else {
                    submitPrepaid(MyApplication.preferences.getUserId(), prepared, password);
                }
                break;
        }
    }

    /**
     * amount and pwd arrive as the trimmed strings from click and are passed on without being
     * parsed here.
     */
    public void submitPrepaid(String uid, String amount, String pwd) {
        PreparedcomsumptionJson preparedcomsumptionJson = new PreparedcomsumptionJson(uid, amount, pwd, new ResultListener<PreparedcomsumptionJson.Info>() {
            @Override
            public void onStart(int status) {
                super.onStart(status);
                // Blocks a second submit while this one is in flight; taps during that time do
                // nothing.
                btn_prepared.setClickable(false);
            }

            @Override
            public void onSuccess(String desc, int status, PreparedcomsumptionJson.Info data) {
                super.onSuccess(desc, status, data);
                // The server message is shown on every onSuccess reply, whether or not its flag
                // reports success.
                ToastUtils.show(PreparedcomsumptionActivity.this, data.message);
                if ("1".equals(data.success)) {
                    finish();
                    Intent intent = new Intent("");
                    sendBroadcast(intent);
                }

            }

            @Override
            public void onFailure(String desc, int status) {
                super.onFailure(desc, status);
                ToastUtils.show(PreparedcomsumptionActivity.this, desc);
            }

            @Override
            public void onComplete(String desc, int status) {
                super.onComplete(desc, status);
                // Undoes onStart; without it the button would stay disabled after the first
                // request.
                btn_prepared.setClickable(true);
            }
        });
        preparedcomsumptionJson.execute(this);
    }
}
