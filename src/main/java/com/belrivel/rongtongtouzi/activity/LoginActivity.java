/*
 * Login screen that checks the phone number and password, requires a slide image puzzle to be
 * solved, and then sends a login request and stores the returned account data. onCreate wires the
 * SeekBar to move the JiesuoView piece and to check it when the finger lifts. The puzzle listener
 * sets the verified flag, which click reads before calling login. The callbacks in login disable
 * the button while a request runs. On a rejected or failed attempt they reset the puzzle and clear
 * verified, so the puzzle must be solved again.
 */
package com.belrivel.rongtongtouzi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.conn.LoginJson;
import com.belrivel.rongtongtouzi.util.BankCardUtil;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.belrivel.rongtongtouzi.view.JiesuoView;
import com.fenrilio.helper.request.ResultListener;
import com.fenrilio.helper.util.ValidateUtil;

/**
 * 类描述：登录界面
 */
public class LoginActivity extends BaseActivity {

    @Bind(R.id.title)
    FrameLayout title;
    @Bind(R.id.title_title)
    TextView title_title;
    @Bind(R.id.phone_login)
    EditText phone_login;
    @Bind(R.id.password_login)
    EditText password_login;
    @Bind(R.id.jiesuo_login)
    JiesuoView jiesuo_login;
    @Bind(R.id.sb_login)
    SeekBar sb_login;
    @Bind(R.id.btn_login)
    Button btn_login;
    @Bind(R.id.ivsuo_login)
    ImageView ivsuo_login;
    /**
     * Set true only by onVerifySuccess, and cleared by a puzzle failure or by a rejected or failed
     * login. While it is false, click refuses to log in, and the refresh button can still swap the
     * image.
     */
    private boolean verified = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        StatusBarUtil.setTitleBar(this, title);
        title_title.setText("登录");
        BankCardUtil.limitPasswordInput(password_login);
        sb_login.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The seek position is turned into the piece offset: getUnitDistance takes the
                // bar's max, so progress 0 puts the piece at its start, and each step moves it one
                // unit further.
                jiesuo_login.setUnitMoveDistance(progress * jiesuo_login.getUnitDistance(seekBar.getMax()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Verification runs only on release, not on every progress change during the drag.
                jiesuo_login.check();
            }
        });
        jiesuo_login.setPuzzleListener(new JiesuoView.PuzzleListener() {
            @Override
            public void onVerifySuccess() {
                ToastUtils.show(LoginActivity.this, "验证成功");
                // The bar is zeroed and disabled so the solved piece can't be dragged again; a
                // failed login re-enables it.
                jiesuo_login.complete();
                sb_login.setProgress(0);
                sb_login.setEnabled(false);
                verified = true;
                ivsuo_login.setImageResource(R.mipmap.jiesuos);
            }

            @Override
            public void onVerifyFailure() {
                ToastUtils.show(LoginActivity.this, "验证失败");
                // The bar stays enabled here, so the user can retry straight away.
                jiesuo_login.reset();
                sb_login.setProgress(0);
                verified = false;
            }
        });
    }

    @OnClick({R.id.ivfresh_login, R.id.btn_login, R.id.register_login, R.id.foergetpassword_login})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ivfresh_login:
                // Refresh is ignored once verified, so a solved puzzle is not replaced by a new
                // image.
                if (!verified) {
                    int[] res = {R.mipmap.tu1, R.mipmap.tu2, R.mipmap.tu3, R.mipmap.tu4, R.mipmap.tu5, R.mipmap.tu6};
                    // Math.random() is in [0,1), so index runs 0 to 5; for example 0.9 × 6 = 5.4
                    // truncates to 5, which selects tu6.
                    int index = (int) (Math.random() * res.length);
                    jiesuo_login.setImageResource(res[index]);
                    sb_login.setProgress(0);
                    jiesuo_login.reset();
                }
                break;
            case R.id.btn_login:
                // Trimming means surrounding spaces in either field are ignored, both for the
                // checks and in the request.
                String phone = phone_login.getText().toString().trim();
                String password = password_login.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(this, "请输入手机号码");
                    return;
                }
                // The length check runs before ValidateUtil.isMobile, so any number not exactly 11
                // characters long fails without reaching that call.
                if ((phone.length() != 11) || !ValidateUtil.isMobile(phone)) {
                    ToastUtils.show(this, "请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show(this, "请输入登录密码");
                    return;
                }
                // The checks run in order (empty phone, phone format, empty password, puzzle), and
                // the first one that fails shows its message and stops.
                if (!verified) {
                    ToastUtils.show(this, "请进行图片验证");
                    return;
                }
                login(phone, password);
                break;
            case R.id.register_login:
                openActivity(RegisterActivity.class, new Intent().putExtra("tag", 0));
                break;
            case R.id.foergetpassword_login:
                openActivity(ForgetpasswordActivity.class);
                break;
        }
    }

    /**
     * Sends the credentials through LoginJson, executed with this activity; the result comes back
     * only through the listener callbacks below.
     */
    public void login(String phone, String password) {
        new LoginJson(phone, password, new ResultListener<LoginJson.Info>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                // Making the button unclickable blocks repeat submissions until onComplete
                // restores it.
                btn_login.setClickable(false);
            }

            @Override
            public void onSuccess(String msg, int code, LoginJson.Info result) {
                super.onSuccess(msg, code, result);
                // success is compared as the string "1"; any other value, null included, takes the
                // rejection branch.
                if ("1".equals(result.success)) {
                    MyApplication.preferences.setLogin(true);
                    MyApplication.preferences.setUserId(result.uid);
                    MyApplication.preferences.setMobile(result.mobile);
                    MyApplication.preferences.setShopCartNum(result.shopcartnum);
                    // Other components are told about the login through this broadcast action
                    // before the screen closes.
                    LoginActivity.this.sendBroadcast(new Intent("jason.broadcast.login"));
                    LoginActivity.this.finish();
                } else {
                    ToastUtils.show(LoginActivity.this, result.message);
                    sb_login.setProgress(0);
                    sb_login.setEnabled(true);
                    verified = false;
                    jiesuo_login.reset();
                    // The icon goes back from the unlocked image set in onVerifySuccess, so the
                    // user must slide again.
                    ivsuo_login.setImageResource(R.mipmap.passsuo);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                super.onFailure(message, code);
                ToastUtils.show(LoginActivity.this, message);
                // This is the same reset as a rejected login, but the icon is not changed.
                sb_login.setProgress(0);
                sb_login.setEnabled(true);
                verified = false;
                jiesuo_login.reset();
            }

            @Override
            public void onComplete(String msg, int code) {
                super.onComplete(msg, code);
                // Re-enables the button that onStart disabled.
                btn_login.setClickable(true);
            }
        }).execute(this);
    }
}
