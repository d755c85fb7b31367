/*
 * Lets a user reset both the login password and the secondary password with an SMS code, then logs
 * them in directly. click handles two buttons. One validates the phone number and calls
 * sendVerifyCode, whose success starts a countdown that locks the code button. The other validates
 * every field and calls resetPassword. A successful reset leads into loginAfterReset with the same
 * phone and the new login password; that saves the session, closes the login screen and finishes
 * this one.
 */
package com.belrivel.rongtongtouzi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.belrivel.rongtongtouzi.conn.FindpasswordJson;
import com.belrivel.rongtongtouzi.conn.LoginJson;
import com.belrivel.rongtongtouzi.conn.SendMessage2Json;
import com.belrivel.rongtongtouzi.util.BankCardUtil;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.fenrilio.helper.request.ResultListener;
import com.fenrilio.helper.util.ValidateUtil;

/**
 * 找回密码页面
 */

public class ForgetpasswordActivity extends BaseActivity {

    @Bind(R.id.title)
    FrameLayout title;
    @Bind(R.id.title_title)
    TextView title_title;
    @Bind(R.id.phone_forget)
    EditText phone_forget;
    @Bind(R.id.code_forget)
    EditText code_forget;
    @Bind(R.id.getcode_forget)
    TextView getcode_forget;
    @Bind(R.id.btn_forget)
    Button btn_forget;
    @Bind(R.id.login_forget)
    EditText login_forget;
    @Bind(R.id.login2_forget)
    EditText login2_forget;
    @Bind(R.id.password_forget)
    EditText password_forget;
    @Bind(R.id.password2_forget)
    EditText password2_forget;
    private String phoneNumber;
    /**
     * Phone number from the most recent code-button click, set even when that number then fails
     * validation; it is null until the first click, so a submit before any code request fails the
     * match check.
     */
    private String codeRequestPhone;
    /**
     * Because it is static, every instance of this screen shares the remaining countdown; each new
     * timer starts from it, and onFinish sets it back to 60000 ms.
     */
    private static long countdownRemaining = 60 * 1000; // 倒计时剩余时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpassword);
        StatusBarUtil.setTitleBar(this,title);
        title_title.setText("找回密码");

        BankCardUtil.limitPasswordInput(login_forget);
        BankCardUtil.limitPasswordInput(login2_forget);
        BankCardUtil.limitPasswordInput(password_forget);
        BankCardUtil.limitPasswordInput(password2_forget);
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.getcode_forget, R.id.btn_forget})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.getcode_forget:       //获取验证码
                // Stored in a field rather than a local because the reset branch later requires
                // the submitted phone to equal it.
                codeRequestPhone = phone_forget.getText().toString().trim();
                if (TextUtils.isEmpty(codeRequestPhone)) {
                    ToastUtils.show(this, "请输入手机号码");
                } else if (codeRequestPhone.length() == 11 && ValidateUtil.isMobile(codeRequestPhone)) {
                    sendVerifyCode(codeRequestPhone);
                } else {
                    ToastUtils.show(this, "请输入正确的手机号码");
                }
                break;
            case R.id.btn_forget:           //重置密码
                phoneNumber = phone_forget.getText().toString().trim();
                String codeReset = code_forget.getText().toString().trim();
                String loginPassword = login_forget.getText().toString().trim();
                String loginPassword2 = login2_forget.getText().toString().trim();
                String secondaryPassword = password_forget.getText().toString().trim();
                String secondaryPassword2 = password2_forget.getText().toString().trim();
                // The checks run in order and only the first one that fails shows its message.
                // Password lengths are measured after trimming and must be 6 to 15 inclusive, so
                // "abc12" (5 characters) fails and a 15-character password passes.
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show(this, "请输入手机号码");
                } else if (phoneNumber.length() != 11 || !ValidateUtil.isMobile(phoneNumber)) {
                    ToastUtils.show(this, "请输入正确的手机号码");
                } else if (TextUtils.isEmpty(codeReset)) {
                    ToastUtils.show(this, "请输入验证码");
                } else if (TextUtils.isEmpty(loginPassword) || loginPassword.length() < 6|| loginPassword.length() > 15) {
                    ToastUtils.show(this, "请输入6-15位的登录密码");
                } else if (!loginPassword.equals(loginPassword2)) {
                    ToastUtils.show(this, "两次输入的登录密码不一致");
                } else if (TextUtils.isEmpty(secondaryPassword) || secondaryPassword.length() < 6 || secondaryPassword.length() > 15||!BankCardUtil.isLettersAndDigits(secondaryPassword)) {
                    ToastUtils.show(this, "请输入6-15位的二级密码(字母和数字)");
                } else if (!secondaryPassword.equals(secondaryPassword2)) {
                    ToastUtils.show(this, "两次输入的二级密码不一致");
                }else if (!phoneNumber.equals(codeRequestPhone)) {
                    ToastUtils.show(this, "手机号与获取验证码的手机号不同");
                }else {
                    resetPassword(phoneNumber, loginPassword, secondaryPassword, codeReset);
                }
                break;
        }
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode(String phone) {

        new SendMessage2Json(phone, new ResultListener<SendMessage2Json.Info>() {

            @Override
            public void onSuccess(String message, int code, SendMessage2Json.Info info) {
                super.onSuccess(message, code, info);
                // Any success value other than "1" is reported as an unregistered phone, whatever
                // the server's message says.
                if ("1".equals(info.success)) {
                    ToastUtils.show(ForgetpasswordActivity.this, "验证码已发送,请注意查收!");

                    // Starts from the shared countdownRemaining instead of a fixed minute and
                    // ticks once a second; the code button is only locked once the first tick
                    // arrives.
                    new CodeCountDownTimer(countdownRemaining, 1000).start();

                }else {
                    ToastUtils.show(ForgetpasswordActivity.this, "手机号未注册!");
                }

            }

            @Override
            public void onFailure(String message, int code) {
                super.onFailure(message, code);
                ToastUtils.show(ForgetpasswordActivity.this, message);
            }
        }).execute(this);
    }

    /**
     * 重置密码
     */
    public void resetPassword(final String phone, final String loginPassword, final String secondaryPassword, String code) {

        new FindpasswordJson(phone, loginPassword, secondaryPassword, code, new ResultListener<FindpasswordJson.Info>() {
            @Override
            public void onStart(int code) {
                super.onStart(code);
                btn_forget.setClickable(false);
            }

            @Override
            public void onSuccess(String message, int code, FindpasswordJson.Info info) {
                super.onSuccess(message, code, info);
                // On "1" the submit button stays disabled, and loginAfterReset's onComplete
                // re-enables it. Any other value shows the server's message and re-enables the
                // button right away.
                if ("1".equals(info.success)) {
                    /**
                     * 如果成功再调用登录接口进行自动登录
                     */
                    loginAfterReset(phone, loginPassword);
                }else {
                    ToastUtils.show(ForgetpasswordActivity.this, info.message);
                    btn_forget.setClickable(true);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                super.onFailure(message, code);
                ToastUtils.show(ForgetpasswordActivity.this, message);
                btn_forget.setClickable(true);
            }
        }).execute(this);
    }

    /**
     * 成功重置密码后执行自动登录功能
     */
    public void loginAfterReset(String phone, String loginPassword) {

        // Logs in with the new password. On "1" it sets the login flag and writes the user id,
        // mobile and shop-cart count to MyApplication.preferences. It then broadcasts, has
        // activityStack finish LoginActivity, and finishes this screen.
        new LoginJson(phone, loginPassword, new ResultListener<LoginJson.Info>() {

            @Override
            public void onSuccess(String message, int code, LoginJson.Info info) {
                super.onSuccess(message, code, info);
                if ("1".equals(info.success)) {
                    MyApplication.preferences.setLogin(true);
                    MyApplication.preferences.setUserId(info.uid);

                    MyApplication.preferences.setMobile(info.mobile);
                    MyApplication.preferences.setShopCartNum(info.shopcartnum);

                    /**
                     * 取消其他登录页面并销毁自己
                     */
                    sendBroadcast(new Intent("example.broadcast.forget"));
                    MyApplication.activityStack.finishActivity(LoginActivity.class);

                    finish();

                } else {
                    ToastUtils.show(ForgetpasswordActivity.this, info.message);
                }

            }

            @Override
            public void onFailure(String message, int code) {
                super.onFailure(message, code);
                ToastUtils.show(ForgetpasswordActivity.this, message);
            }

            @Override
            public void onComplete(String message, int code) {
                super.onComplete(message, code);
                // This is where the submit button becomes clickable again after resetPassword left
                // it disabled on a successful reset.
                btn_forget.setClickable(true);
            }
        }).execute(this);

    }

    /**
     * Controls the code button's lockout. Each tick disables the button, shows the whole seconds
     * left and saves the remaining time; on finish it re-enables the button and resets the saved
     * time.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The null check covers callbacks that arrive after unbind has cleared the field; in
            // that case countdownRemaining is left as it was.
            if (null != getcode_forget) {
                countdownRemaining = 60 * 1000;
                getcode_forget.setClickable(true);
                getcode_forget.setText("获取验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (null != getcode_forget) {
                getcode_forget.setClickable(false);
                // Saved on every tick so that a timer started by a later instance of this screen
                // resumes from the remaining time instead of a full minute.
                countdownRemaining = millisUntilFinished;
                // Integer division truncates, so 45300 ms shows as "45秒后重发".
                getcode_forget.setText(millisUntilFinished / 1000 + "秒后重发");
            }
        }
    }
}
