/*
 * Displays a fixed donation layout whose only button closes it. onCreate sets the content view and
 * then binds the layout helper and ButterKnife, in that order. It then makes the window background
 * transparent and lets the window resize for the soft keyboard.
 */
package com.belrivel.rongtongtouzi.view;

import android.app.Dialog;
import android.content.Context;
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
import com.fenrilio.helper.view.ViewBindHelper;

public class DonationDialog extends Dialog {

    private Context context;


    public DonationDialog(Context context) {
        super(context);
        this.context=context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_donation);
        ViewBindHelper.bind(this, MyApplication.layoutHelper.build((ViewGroup) getWindow().getDecorView()));
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setType(1024);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The title divider may not exist; the failed lookup throws inside this try and is only
        // logged.
        try {
            View divider = this.findViewById(getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
            divider.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only btn_donation is routed here, so the switch has one case and every click dismisses the
     * dialog.
     */
    @OnClick({R.id.btn_donation})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_donation:

                dismiss();
                break;


        }

    }


}
