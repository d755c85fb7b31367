/*
 * Runs the phone-number registration screen. Tapping the get-code label validates the number and
 * calls sendVerifyCode; on success a countdown keeps the label disabled for up to a minute. The
 * register button runs a chain of checks and, if all pass, submits through register. The number
 * used for the code request is remembered in codePhone, and submission is refused if the phone box
 * no longer matches it. After a successful registration the screen closes, and it first opens the
 * login screen when it was started with a nonzero "tag" extra.
 */
package com.belrivel.rongtongtouzi.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.conn.RegistJson;
import com.belrivel.rongtongtouzi.conn.SendMessageJson;
import com.belrivel.rongtongtouzi.util.BankCardUtil;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.fenrilio.helper.request.ResultListener;
import com.fenrilio.helper.util.ValidateUtil;
import cn.trinea.android.common.util.ToastUtils;

/**
 * 手机快速注册
 */
public class RegisterActivity extends BaseActivity {

    /**
     * These fields are filled by the view binder from the layout set in onCreate; every tap is
     * routed to click.
     */
    @Bind(R.id.title_title)
    TextView title_title;
    @Bind(R.id.title)
    FrameLayout title;
    @Bind(R.id.phone_register)
    EditText phone_register;
    @Bind(R.id.code_register)
    EditText code_register;
    @Bind(R.id.password_register)
    EditText password_register;
    @Bind(R.id.erpassword_register)
    EditText erpassword_register;
    @Bind(R.id.password2_register)
    EditText password2_register;
    @Bind(R.id.erpassword2_register)
    EditText erpassword2_register;
    @Bind(R.id.tuijiannumber_register)
    EditText tuijiannumber_register;
    @Bind(R.id.cb_register)
    CheckBox cb_register;
    @Bind(R.id.btn_register)
    Button btnRegister;
    @Bind(R.id.getcode_register)
    TextView getcoderegister;

    /**
     * Read from the phone box only when the register button is tapped.
     */
    private String phoneNumber; //手机号码
    /**
     * Set on every get-code tap, before validation, and compared with phoneNumber at submit; it
     * stays null until the first get-code tap.
     */
    private String codePhone;   //请求验证码的手机号

    /**
     * Comes from the "tag" extra: 0 means just close after success, any other value means open
     * LoginActivity and then close.
     */
    private int entryTag = 0; //是否需要跳转到登录界面
    /**
     * Static, so the value outlives any one screen; a new timer runs for whatever this holds,
     * which is the last tick's remainder until onFinish restores 60000.
     */
    private static long countdownMillis = 60 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        StatusBarUtil.setTitleBar(this, title);
        title_title.setText("手机快速注册");
        BankCardUtil.limitPasswordInput(password_register);
        BankCardUtil.limitPasswordInput(erpassword_register);

        // Defaults to 0 when the extra is absent.
        entryTag = getIntent().getIntExtra("tag", 0);
    }

    @OnClick({R.id.getcode_register, R.id.cbrl_register, R.id.agreement_register, R.id.btn_register, R.id.back_title,R.id.cb_register})
    public void click(View view) {
        // cb_register is routed here but has no case, so tapping the box itself only does the
        // CheckBox's own toggle.
        switch (view.getId()) {
            case R.id.getcode_register:         //获取验证码
                // Stored even when the number is then rejected, so an invalid attempt replaces the
                // remembered number.
                codePhone = phone_register.getText().toString().trim();
                if (TextUtils.isEmpty(codePhone)) {
                    ToastUtils.show(this, "请输入手机号码");
                } else if (!(codePhone.length() == 11 && ValidateUtil.isMobile(codePhone))) {
                    ToastUtils.show(this, "请输入正确的手机号码");
                } else {
                    sendVerifyCode(codePhone);
                }
                break;
            case R.id.cbrl_register:
                // Tapping the cbrl_register view inverts the checkbox, giving a second way to
                // accept the agreement.
                cb_register.setChecked(!cb_register.isChecked());
                break;
            case R.id.agreement_register:       //查看用户协议
                openActivity(UseragreementActivity.class);
                break;
            case R.id.btn_register:
                phoneNumber = phone_register.getText().toString().trim();
                String code = code_register.getText().toString().trim();
                String loginPassword = password_register.getText().toString().trim();
                String secondPassword = erpassword_register.getText().toString().trim();
                String loginPasswordAgain = password2_register.getText().toString().trim();
                String secondPasswordAgain = erpassword2_register.getText().toString().trim();
                String tuijian_number = tuijiannumber_register.getText().toString().trim();

                // The checks run in order and stop at the first failure with a single toast; for
                // example a 5-character login password with a mismatched confirmation reports only
                // the length.
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show(this, "请输入手机号码");
                } else if (!(phoneNumber.length() == 11 && ValidateUtil.isMobile(phoneNumber))) {
                    ToastUtils.show(this, "请输入正确的手机号码");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(this, "请输入验证码");
                } else if (TextUtils.isEmpty(loginPassword) || loginPassword.length() < 6 || loginPassword.length() > 15) {
                    ToastUtils.show(this, "请输入6-15位的登录密码");
                } else if (TextUtils.isEmpty(loginPasswordAgain)) {
                    ToastUtils.show(this, "请再次输入登录密码");
                } else if (!loginPassword.equals(loginPasswordAgain)) {
                    ToastUtils.show(this, "两次输入的登录密码不一致");
                } else if (TextUtils.isEmpty(secondPassword) || secondPassword.length() < 6 || secondPassword.length() > 15 || !BankCardUtil.isLettersAndDigits(secondPassword)) {
                    ToastUtils.show(this, "请输入6-15位的二级密码(字母和数字)");
                } else if (TextUtils.isEmpty(secondPasswordAgain)) {
                    ToastUtils.show(this, "请再次输入二级密码");
                } else if (!secondPassword.equals(secondPasswordAgain)) {
                    ToastUtils.show(this, "两次输入的二级密码不一致");
                } else if (TextUtils.isEmpty(tuijian_number)) {
                    ToastUtils.show(this, "请输入推荐手机号");
                } else if (!(tuijian_number.length() == 11 && ValidateUtil.isMobile(tuijian_number))) {
                    ToastUtils.show(this, "请输入正确的推荐手机号码");
                } else if (!cb_register.isChecked()) {
                    ToastUtils.show(this, "您还没有同意用户使用协议");
                } else if (!phoneNumber.equals(codePhone)) {
                    ToastUtils.show(this, "手机号与获取验证码的手机号不同");
                } else {
                    register(phoneNumber, tuijian_number, loginPassword, secondPassword, code);
                }
                break;
            case R.id.back_title:
                finish();
                break;
        }
    }

    /**
     * Sends the five values through RegistJson; the button stops taking clicks from onStart until
     * onComplete, so a second tap during the request does nothing.
     */
    public void register(String phone, String tjphone, String password, String password2, String code) {

        new RegistJson(phone, tjphone, password, password2, code, new ResultListener<RegistJson.Info>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                btnRegister.setClickable(false);
            }

            @Override
            public void onSuccess(String succeedMsg, int what, RegistJson.Info info) {
                super.onSuccess(succeedMsg, what, info);

                // The reply reports success as the string "1"; any other value shows the reply's
                // message text.
                if ("1".equals(info.success)) {
                    // Both branches show the same toast, and only a nonzero entryTag opens
                    // LoginActivity before closing.
                    if (entryTag == 0) {
                        ToastUtils.show(RegisterActivity.this, "注册成功!");
                        finish();
                    } else {
                        ToastUtils.show(RegisterActivity.this, "注册成功!");
                        openActivity(LoginActivity.class);
                        finish();
                    }
                } else {
                    ToastUtils.show(RegisterActivity.this, info.message);
                }
            }

            @Override
            public void onFailure(String failMsg, int what) {
                super.onFailure(failMsg, what);
                // Shows the failure text passed in by the request library.
                ToastUtils.show(RegisterActivity.this, failMsg);
            }

            @Override
            public void onComplete(String message, int what) {
                super.onComplete(message, what);

                // Restores the click state that onStart turned off.
                btnRegister.setClickable(true);
            }
        }).execute(RegisterActivity.this);

    }

    /**
     * 获取验证码
     */
    public void sendVerifyCode(String phone) {

        // There are no onStart or onComplete overrides here, so the get-code label stays tappable
        // while the request is running; only a successful reply starts the countdown that disables
        // it.
        new SendMessageJson(phone, new ResultListener<SendMessageJson.Info>() {
            @Override
            public void onSuccess(String succeedMsg, int what, SendMessageJson.Info info) {
                super.onSuccess(succeedMsg, what, info);
                if ("1".equals(info.success)) {
                    ToastUtils.show(RegisterActivity.this, "验证码已发送,请注意查收!");
                    // The timer length comes from countdownMillis, and it ticks every second.
                    new CodeCountDownTimer(countdownMillis, 1000).start();
                } else {
                    // A message of "1001" is shown as "number already registered"; any other
                    // failure gets a generic retry toast.
                    if ("1001".equals(info.message)) {
                        ToastUtils.show(RegisterActivity.this, "该手机号已注册!");
                    } else {
                        ToastUtils.show(RegisterActivity.this, "验证码发送失败,请重试!");
                    }
                }
            }

            @Override
            public void onFailure(String failMsg, int what) {
                super.onFailure(failMsg, what);

                ToastUtils.show(RegisterActivity.this, failMsg);

            }
        }).execute(RegisterActivity.this);
    }

    /**
     * An inner class, so it can reach getcoderegister; each callback checks for null because the
     * field may already have been cleared by the binder's unbind.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {    //结束
            if (null != getcoderegister) {
                // Restores the full minute for the next code request.
                countdownMillis = 60 * 1000;
                getcoderegister.setClickable(true);
                getcoderegister.setText("获取验证码");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {    //计数间隔回调
            if (null != getcoderegister) {
                countdownMillis = millisUntilFinished;
                // Whole seconds left, truncated; for example 59870 ms shows "59秒后重发".
                getcoderegister.setText(millisUntilFinished / 1000 + "秒后重发");
                // Set on every tick, including the first one right after start, and turned back on
                // only in onFinish.
                getcoderegister.setClickable(false);
            }
        }
    }

}
