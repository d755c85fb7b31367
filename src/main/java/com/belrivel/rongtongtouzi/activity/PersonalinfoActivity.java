/*
 * Shows the signed-in user's name, phone, email, bank, branch and card number, fetched from the
 * server by user id, and lets the user carry them into an edit screen. onCreate binds the views
 * and starts the first load. It then registers a receiver, so any "jason.broadcast.action"
 * broadcast reloads the same data while the activity lives, and onDestroy unregisters it.
 * loadPersonalInfo fills the six text views only when the reply's success flag is "1"; otherwise
 * it toasts the server message. The button reads those same views back into intent extras.
 */
package com.belrivel.rongtongtouzi.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.conn.PersonalinfoJson;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.fenrilio.helper.request.ResultListener;

public class PersonalinfoActivity extends BaseActivity {
    @Bind(R.id.title)
    FrameLayout title;
    @Bind(R.id.title_title)
    TextView title_title;
    @Bind(R.id.phone_info)
    TextView phoneInfo;
    @Bind(R.id.email_info)
    TextView email_info;
    @Bind(R.id.bank_info)
    TextView bank_info;
    @Bind(R.id.bankzhi_info)
    TextView bankzhi_info;
    @Bind(R.id.cardnumber_info)
    TextView cardnumber_info;
    @Bind(R.id.name_info)
    TextView name_info;
    /**
     * Created along with the activity, so the same instance is passed to both registerReceiver and
     * unregisterReceiver.
     */
    private BroadcastReceiver userInfoReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadPersonalInfo(MyApplication.preferences.getUserId());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalinfo);
        // Must run before any field is touched, because title and title_title stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        StatusBarUtil.setTitleBar(this, title);
        title_title.setText("");
        loadPersonalInfo(MyApplication.preferences.getUserId());
        // Registered after the first load has started, so a broadcast can only cause an
        // additional, later reload.
        registerReceiver(userInfoReceiver, new IntentFilter("jason.broadcast.action"));
    }

    @OnClick(R.id.btn_info)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_info:
                // The extras carry whatever the views show right now, so before the first reply
                // arrives they hold the layout's initial text.
                Intent intent=new Intent();
                intent.putExtra("name",name_info.getText().toString());
                intent.putExtra("phone",phoneInfo.getText().toString());
                intent.putExtra("email",email_info.getText().toString());
                intent.putExtra("bank",bank_info.getText().toString());
                intent.putExtra("bankson",bankzhi_info.getText().toString());
                intent.putExtra("banknum",cardnumber_info.getText().toString());
                openActivity(PerfectpersonalinfoActivity.class, intent);
                break;
        }
    }
    //获取个人信息
    public void loadPersonalInfo(String uid) {
        PersonalinfoJson personalinfoJson=new PersonalinfoJson(uid, new ResultListener<PersonalinfoJson.Info>() {
            @Override
            public void onSuccess(String desc, int status, PersonalinfoJson.Info data) {
                super.onSuccess(desc, status, data);
                // Written as "1".equals so that a missing success flag falls into the else branch
                // instead of throwing.
                if("1".equals(data.success)){
                    name_info.setText(data.username);
                    phoneInfo.setText(data.mobile);
                    email_info.setText(data.email);
                    bank_info.setText(data.bank);
                    bankzhi_info.setText(data.bankson);
                    cardnumber_info.setText(data.banknum);
                }else{
                    ToastUtils.show(PersonalinfoActivity.this,data.message);
                }

            }

            @Override
            public void onFailure(String desc, int status) {
                super.onFailure(desc, status);
                ToastUtils.show(PersonalinfoActivity.this,desc);
            }
        });
        personalinfoJson.execute(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; Android reports a leaked receiver if an
        // activity is destroyed while still registered.
        unregisterReceiver(userInfoReceiver);
    }
}
