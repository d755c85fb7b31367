/*
 * Lets the user edit name, phone, email, bank, branch and card number, prefilled from the
 * launching intent's extras, and submits them through a password dialog. onCreate binds the views,
 * fills the fields, and selects the bank in a fixed four-entry spinner that matches the "bank"
 * extra. click validates the trimmed inputs in order and, once all pass, hands them to
 * PasswordDialog with type 1. The screen closes only when the dialog reports 1 back.
 */
package com.belrivel.rongtongtouzi.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.adapter.PerfectpersonalinfoAdapter;
import com.belrivel.rongtongtouzi.util.BankCardUtil;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.belrivel.rongtongtouzi.view.PasswordDialog;
import com.belrivel.rongtongtouzi.view.ResultListener;
import com.fenrilio.helper.util.ValidateUtil;

import java.util.ArrayList;
import java.util.List;
import cn.trinea.android.common.util.ToastUtils;

public class PerfectpersonalinfoActivity extends BaseActivity {

    @Bind(R.id.title)
    FrameLayout title;
    @Bind(R.id.title_title)
    TextView title_title;
    @Bind(R.id.name_perinfo)
    EditText name_perinfo;
    @Bind(R.id.phone_perinfo)
    EditText phonePerinfo;
    @Bind(R.id.email_perinfo)
    EditText email_perinfo;
    @Bind(R.id.bank_perinfo)
    Spinner bank_perinfo;
    @Bind(R.id.zhihang_perinfo)
    EditText zhihang_perinfo;
    @Bind(R.id.cardnumber_perinfo)
    EditText cardnumber_perinfo;
    private List<String> bankList;
    private ResultListener dialogCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfectpersonalinfo);
        ButterKnife.bind(this);
        StatusBarUtil.setTitleBar(this, title);
        title_title.setText("完善个人资料");
        name_perinfo.setText(getIntent().getStringExtra("name"));
        phonePerinfo.setText(getIntent().getStringExtra("phone"));
        email_perinfo.setText(getIntent().getStringExtra("email"));
        cardnumber_perinfo.setText(getIntent().getStringExtra("banknum"));
        zhihang_perinfo.setText(getIntent().getStringExtra("bankson"));
        // Puts the cursor after the prefilled name instead of at its start.
        name_perinfo.setSelection(name_perinfo.getText().toString().length());
        //初始化银行列表数据
        bankList = new ArrayList<>();
        bankList.add("中国工商银行");
        bankList.add("中国建设银行");
        bankList.add("中国银行");
        bankList.add("中国农业银行");
        PerfectpersonalinfoAdapter bankAdapter = new PerfectpersonalinfoAdapter(bankList, this);
        bank_perinfo.setAdapter(bankAdapter);
        // Selects the entry equal to the "bank" extra. When the extra is absent or matches none of
        // the four names, the spinner stays on its first entry.
        for (int i = 0; i < bankList.size(); i++) {
            if(bankList.get(i).equals(getIntent().getStringExtra("bank"))){
                bank_perinfo.setSelection(i);
            }
        }
    }

    @OnClick({R.id.btn_perinfo})
    public void click(View view) {
        switch (view.getId()) {
            //编辑个人资料
            case R.id.btn_perinfo:
                String nameNew = name_perinfo.getText().toString().trim();
                String phoneNew = phonePerinfo.getText().toString().trim();
                String emailNew = email_perinfo.getText().toString().trim();
                String subbranchNew = zhihang_perinfo.getText().toString().trim();
                String accountNew = cardnumber_perinfo.getText().toString().trim();
                // The checks run in this order and stop at the first failure, showing one toast.
                // Name must be non-empty, and phone must be non-empty and pass
                // ValidateUtil.isMobile. Email and card number may be left blank but must pass
                // their validators when filled. The branch is passed on with no check.
                if (TextUtils.isEmpty(nameNew)) {
                    ToastUtils.show(this, "请输入姓名");
                } else if (TextUtils.isEmpty(phoneNew) || !ValidateUtil.isMobile(phoneNew)) {
                    ToastUtils.show(this, "请输入正确的手机号");
                } else if (!TextUtils.isEmpty(emailNew) && !ValidateUtil.isEmail(emailNew)) {
                    ToastUtils.show(this, "请输入正确的邮箱");
                } else if (!TextUtils.isEmpty(accountNew) && !BankCardUtil.isBankCard(accountNew)) {
                    ToastUtils.show(this, "请输入正确的卡号");
                } else {
                    // The dialog receives the values read above plus the spinner's selected bank
                    // name, with type 1. Only a reported result of 1 closes this screen; any other
                    // result leaves the form open for further edits.
                    dialogCallback = new ResultListener() {
                        @Override
                        public void onResult(int type) {
                            if (1 == type) {
                                finish();
                            }
                        }
                    };
                    PasswordDialog passwordDialog = new PasswordDialog(this, dialogCallback);
                    passwordDialog.setInfo(nameNew, phoneNew, emailNew, accountNew, bank_perinfo.getSelectedItem().toString(), subbranchNew, 1);
                    passwordDialog.show();
                }
        }
    }
}
