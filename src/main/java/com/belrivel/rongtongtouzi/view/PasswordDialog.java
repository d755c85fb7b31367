/*
 * A dialog that takes a payment password. Depending on mode, it either saves the member's personal
 * and bank details with the password or pays an order with it. The caller passes a ResultListener,
 * then calls setInfo for mode 1 or setOrderInfo for mode 2 before the user presses submit, and
 * click reads mode to start the matching request. On a success response the callback sends a
 * broadcast, reports the mode number to the listener and dismisses the dialog.
 */
package com.belrivel.rongtongtouzi.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.OrderdetailActivity;
import com.belrivel.rongtongtouzi.conn.ImprovePersonalInformation;
import com.belrivel.rongtongtouzi.conn.OrderPayJson;
import com.belrivel.rongtongtouzi.util.BankCardUtil;
import com.fenrilio.helper.view.ViewBindHelper;
import cn.trinea.android.common.util.ToastUtils;

/**
 * 输入手支付密码
 */
public class PasswordDialog extends Dialog {

    @Bind(R.id.et_pwdialog)
    EditText etPwdialog;
    @Bind(R.id.btn_pwdialog)
    Button btn_pwdialog;

    /**
     * Receives 1 after personal info is saved and 2 after an order is paid, and only on a success
     * response.
     */
    private ResultListener resultListener;

    private String name;
    private String mobile;
    private String email;
    private String bank;
    private String cardNumber;
    private String branch;

    private String orderNumber;
    /**
     * Chooses what submit does: 1 saves personal info and 2 pays the order. Any other value,
     * including the default 0 when neither setter ran, makes the button do nothing.
     */
    private int mode;

    public PasswordDialog(Context context, ResultListener resultListener) {
        super(context);
        this.resultListener = resultListener;
    }

    /**
     * The member's details from the personal info screen, saved with the password in mode 1.
     */
    public void setInfo(String name, String mobile, String email, String cardNumber, String bank, String branch, int mode) {
        this.name = name;
        this.mobile = mobile;
        this.email = email;
        this.bank = bank;
        this.cardNumber = cardNumber;
        this.branch = branch;
        this.mode = mode;
    }

    /**
     * Callers pass 2 as mode so that click starts payOrder.
     */
    public void setOrderInfo(String orderNumber, int mode) {
        this.orderNumber = orderNumber;
        this.mode = mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_password);

        // Binding follows setContentView so that the password field and the button exist for
        // limitPasswordInput and for the request callbacks.
        ViewBindHelper.bind(this, MyApplication.layoutHelper.build((ViewGroup) getWindow().getDecorView()));
        ButterKnife.bind(this);

        Window dialogWindow = this.getWindow();
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // A missing title divider makes findViewById return null; the exception is caught and
        // onCreate goes on.
        try {
            Resources resources = getContext().getResources();
            int dividerID = resources.getIdentifier("android:id/titleDivider", null, null);
            View divider = findViewById(dividerID);
            divider.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        BankCardUtil.limitPasswordInput(etPwdialog);
    }

    @OnClick({R.id.btn_pwdialog, R.id.close_pwdialog})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.close_pwdialog:
                dismiss();
                break;
            case R.id.btn_pwdialog:

                // In mode 1 an empty password sends no request, while mode 2 sends whatever was
                // typed.
                if (1 == mode) {
                    if (etPwdialog.getText().length() != 0)
                        submitPersonalInfo(MyApplication.preferences.getUserId(), etPwdialog.getText().toString(), name, email, mobile, bank, branch, cardNumber);
                } else if (2 == mode) {
                    // The stored mobile number goes in as payOrder's first argument, which
                    // payOrder hands to OrderPayJson.
                    payOrder(MyApplication.preferences.getMobile(), orderNumber, etPwdialog.getText().toString());
                }
                break;
        }
    }

    /**
     * Sends the user id, password and details in one ImprovePersonalInformation request, run with
     * the dialog's context. The response message is toasted whether or not the save succeeded.
     */
    public void submitPersonalInfo(String userId, String paypass, String name, String email, String mobile,
                                   String bank, String branch, String cardNumber) {
        new ImprovePersonalInformation(userId, paypass, name, email, mobile, bank, branch, cardNumber, new com.fenrilio.helper.request.ResultListener<ImprovePersonalInformation.Info>() {
            // Called when the request starts. The button is unclickable until onComplete re-enables
            // it, which blocks double submits.
            @Override
            public void onStart(int what) {
                super.onStart(what);
                btn_pwdialog.setClickable(false);
            }

            @Override
            public void onSuccess(String message, int what, ImprovePersonalInformation.Info response) {
                super.onSuccess(message, what, response);
                ToastUtils.show(getContext(), response.message);

                // Only a success field of exactly "1" counts. Any other value, null included,
                // leaves the dialog open after the toast so the user can try again.
                if ("1".equals(response.success)) {
                    // Replaces the stored mobile with the one in the response, which later
                    // payments read in click.
                    MyApplication.preferences.setMobile(response.mobile);
                    Intent i = new Intent("jason.broadcast.action");
                    getContext().sendBroadcast(i);

                    resultListener.onResult(1);
                    dismiss();
                }
            }

            // On failure the toast shows the message argument.
            @Override
            public void onFailure(String message, int what) {
                super.onFailure(message, what);
                ToastUtils.show(getContext(), message);
            }

            @Override
            public void onComplete(String message, int what) {
                super.onComplete(message, what);
                btn_pwdialog.setClickable(true);
            }
        }).execute(getContext());
    }

    /**
     * Follows the same request steps as submitPersonalInfo but pays orderNumber, which is final
     * because the success callback puts it into the detail screen's intent.
     */
    public void payOrder(String userId, final String orderNumber, String paypass) {
        new OrderPayJson(userId, orderNumber, paypass, new com.fenrilio.helper.request.ResultListener<OrderPayJson.Info>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                // Keeps a second payment from starting while one is in flight, until onComplete
                // makes the button clickable again.
                btn_pwdialog.setClickable(false);
            }

            @Override
            public void onSuccess(String message, int what, OrderPayJson.Info response) {
                super.onSuccess(message, what, response);
                ToastUtils.show(getContext(), response.message);

                if ("1".equals(response.success)) {
                    // Opens the order detail screen with the paid order number under the
                    // "orderlistnum" extra before the dialog closes.
                    Intent i = new Intent(getContext(), OrderdetailActivity.class);
                    i.putExtra("orderlistnum", orderNumber);
                    getContext().startActivity(i);

                    getContext().sendBroadcast(new Intent("jason.broadcast.action"));

                    resultListener.onResult(2);
                    dismiss();
                }
            }

            @Override
            public void onFailure(String message, int what) {
                super.onFailure(message, what);
                ToastUtils.show(getContext(), message);
            }

            @Override
            public void onComplete(String message, int what) {
                super.onComplete(message, what);
                btn_pwdialog.setClickable(true);
            }
        }).execute(getContext());
    }
}
