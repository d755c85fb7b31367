/*
 * A dialog that shows one address string in a text view. The constructor only stores the text.
 * onCreate then sets the layout, binds the views, styles the window and copies the stored text
 * into the view, so the text must be given before the dialog is first shown.
 */
package com.belrivel.rongtongtouzi.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.fenrilio.helper.view.ViewBindHelper;

/**
 * 添加新地址初始化
 */

public class NewAddressDialog extends Dialog {

    @Bind(R.id.address_address)
    TextView address;

    private Context context;
    private String addressText;

    public NewAddressDialog(Context context, String addressText) {
        super(context);
        this.context = context;
        this.addressText = addressText;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_newaddress);

        // Both binds must follow setContentView, since they look up views in the inflated layout;
        // ButterKnife.bind fills address, which the last step of onCreate reads.
        ViewBindHelper.bind(this, MyApplication.layoutHelper.build((ViewGroup) getWindow().getDecorView()));
        ButterKnife.bind(this);

        Window dialogWindow = this.getWindow();
        dialogWindow.setType(1024);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Hides the title divider by looking its id up by name; when no such view exists,
        // findViewById returns null and the resulting exception is caught, so the text is still
        // set.
        try {
            Resources resources = getContext().getResources();
            int dividerID = resources.getIdentifier("android:id/titleDivider", null, null);
            View divider = findViewById(dividerID);
            divider.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        address.setText(addressText);
    }
}
