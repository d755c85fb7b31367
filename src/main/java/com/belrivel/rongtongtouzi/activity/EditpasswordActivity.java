package com.belrivel.rongtongtouzi.activity;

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
import com.belrivel.rongtongtouzi.conn.XiuGaiPassword;
import com.belrivel.rongtongtouzi.util.BankCardUtil;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.fenrilio.helper.request.ResultListener;

/**
 * 修改密码: the old login and secondary passwords, and the new ones, each entered twice.
 */
public class EditpasswordActivity extends BaseActivity {

    @Bind(R.id.title)
    FrameLayout title;
    @Bind(R.id.title_title)
    TextView title_title;
    @Bind(R.id.oldlogin_edit)
    EditText oldlogin_edit;
    @Bind(R.id.oldpassword_edit)
    EditText oldpassword_edit;
    @Bind(R.id.login_edit)
    EditText login_edit;
    @Bind(R.id.login2_edit)
    EditText login2_edit;
    @Bind(R.id.password_edit)
    EditText password_edit;
    @Bind(R.id.password2_edit)
    EditText password2_edit;
    @Bind(R.id.btn_edit)
    Button btn_edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editpassword);
        StatusBarUtil.setTitleBar(this, title);
        title_title.setText("修改密码");

        // The same input limit applies to all six fields.
        BankCardUtil.limitPasswordInput(oldlogin_edit);
        BankCardUtil.limitPasswordInput(oldpassword_edit);
        BankCardUtil.limitPasswordInput(login_edit);
        BankCardUtil.limitPasswordInput(login2_edit);
        BankCardUtil.limitPasswordInput(password_edit);
        BankCardUtil.limitPasswordInput(password2_edit);
    }

    @OnClick(R.id.btn_edit)
    public void click(View view) {
        // Every value is trimmed, so spaces at either end neither count toward the length nor
        // reach the server.
        String oldLoginPassword = oldlogin_edit.getText().toString().trim();
        String oldSecondaryPassword = oldpassword_edit.getText().toString().trim();
        String loginPassword = login_edit.getText().toString().trim();
        String loginPassword2 = login2_edit.getText().toString().trim();
        String secondaryPassword = password_edit.getText().toString().trim();
        String secondaryPassword2 = password2_edit.getText().toString().trim();
        // The new passwords follow the rules of ForgetpasswordActivity.
        if (TextUtils.isEmpty(oldLoginPassword)) {
            ToastUtils.show(this, "请输入原登录密码");
        } else if (TextUtils.isEmpty(oldSecondaryPassword)) {
            ToastUtils.show(this, "请输入原二级密码");
        } else if (TextUtils.isEmpty(loginPassword) || loginPassword.length() < 6 || loginPassword.length() > 15) {
            ToastUtils.show(this, "请输入6-15位的登录密码");
        } else if (!loginPassword.equals(loginPassword2)) {
            ToastUtils.show(this, "两次输入的登录密码不一致");
        } else if (TextUtils.isEmpty(secondaryPassword) || secondaryPassword.length() < 6 || secondaryPassword.length() > 15 || !BankCardUtil.isLettersAndDigits(secondaryPassword)) {
            ToastUtils.show(this, "请输入6-15位的二级密码(字母和数字)");
        } else if (!secondaryPassword.equals(secondaryPassword2)) {
            ToastUtils.show(this, "两次输入的二级密码不一致");
        } else {
            editPassword(oldLoginPassword, oldSecondaryPassword, loginPassword, secondaryPassword);
        }
    }

    /**
     * 修改密码; the parser keeps the server's message in TOAST.
     */
    public void editPassword(String oldLoginPassword, String oldSecondaryPassword, String loginPassword, String secondaryPassword) {
        // The request carries the old passwords and one copy of each new one; the repeated entries
        // stay on this screen.
        new XiuGaiPassword(MyApplication.preferences.getUserId(), oldLoginPassword, oldSecondaryPassword, loginPassword, secondaryPassword, new ResultListener<Object>() {
            @Override
            public void onStart(int code) {
                super.onStart(code);
                // Disabled while the request runs; onComplete enables it again.
                btn_edit.setClickable(false);
            }

            @Override
            public void onSuccess(String message, int code, Object result) {
                super.onSuccess(message, code, result);
                finish();
            }

            @Override
            public void onComplete(String message, int code) {
                super.onComplete(message, code);
                // Shown on success and failure alike, with whatever XiuGaiPassword.TOAST holds
                // when the request completes.
                ToastUtils.show(EditpasswordActivity.this, XiuGaiPassword.TOAST);
                btn_edit.setClickable(true);
            }
        }).execute(this);
    }
}
