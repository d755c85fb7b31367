/*
 * Prompts the user to sign in. The close button just dismisses, while the login button opens
 * LoginActivity from the stored context and then dismisses. onCreate sets the layout, runs the
 * layout-helper and ButterKnife binding passes in that order, then styles the window with a
 * transparent background and soft-keyboard resizing.
 */
package com.belrivel.rongtongtouzi.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.LoginActivity;
import com.fenrilio.helper.view.ViewBindHelper;

public class LoginDialog extends Dialog {

    private Context context;


    public LoginDialog(Context context) {
        super(context);
        this.context=context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login);
        ViewBindHelper.bind(this, MyApplication.layoutHelper.build((ViewGroup) getWindow().getDecorView()));
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setType(1024);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // If the platform title divider is not found, the null view throws and the catch keeps
        // onCreate going.
        try {
            View divider = this.findViewById(getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
            divider.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.close_logindialog, R.id.btn_logindialog})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.close_logindialog:

                dismiss();
                break;
            case R.id.btn_logindialog:
               // The activity is started from the context given at construction rather than from
               // the dialog, and the dialog closes right after.
               context.startActivity(new Intent(context, LoginActivity.class));
                dismiss();
                break;

        }

    }


}
