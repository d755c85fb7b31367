/*
 * A confirmation dialog whose deleteType picks both the prompt text and what confirm does. Types 1
 * and 2 delete a cart item or an address over the network, while 3 and 4 only report back to the
 * caller. Network results come back through the request library's ResultListener, which shows
 * toasts and dismisses; the caller's own ResultListener is told the outcome through onResult.
 * itemId is set only by the four-argument constructor, so types 1 and 2 need that one.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.conn.DeleteAddressJson;
import com.belrivel.rongtongtouzi.conn.ShopcartDeleteJson;
import com.fenrilio.helper.view.ViewBindHelper;
import cn.trinea.android.common.util.ToastUtils;

public class DeleteDialog extends Dialog {

    private Context context;
    /**
     * Expected to be 1 to 4; any other value leaves the layout's prompt text unchanged, and
     * confirm then does nothing and the dialog stays open.
     */
    private int deleteType;
    /**
     * Receives 1 after a successful cart or address delete, and 3 or 4 straight away on confirm.
     */
    private ResultListener callback;
    /**
     * Stays null when the three-argument constructor is used.
     */
    private String itemId;

    @Bind(R.id.text_delete)
    TextView text_delete;

    public DeleteDialog(Context context,String itemId,int deleteType, ResultListener callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.itemId = itemId;
        this.deleteType = deleteType;
    }

    public DeleteDialog(Context context, int deleteType, ResultListener callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.deleteType = deleteType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete);
        ViewBindHelper.bind(this, MyApplication.layoutHelper.build((ViewGroup) getWindow().getDecorView()));
        // text_delete is filled in by this call and is read further down in onCreate.
        ButterKnife.bind(this);

        Window window = getWindow();
        window.setType(1024);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        try {
            // A missing title divider leaves divider null; the exception is caught so the prompt
            // text below is still set.
            View divider = this.findViewById(getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
            divider.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: deleteType 2 shows the address prompt, while 3 asks whether the goods were
        // received.
        if (deleteType == 1) {
            text_delete.setText("确定要删除商品吗?");
        } else if (deleteType == 2) {
            text_delete.setText("确定要删除地址吗?");
        } else if (deleteType == 3) {
            text_delete.setText("你确定你收到货了吗?");
        }else if(deleteType == 4){
            text_delete.setText("确定要删除订单吗?");
        }

    }

    @OnClick({R.id.cancal_delete, R.id.btn_delete})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.cancal_delete:

                dismiss();
                break;
            case R.id.btn_delete:
                // Types 1 and 2 wait for the server and dismiss inside their listeners; types 3
                // and 4 notify the callback and close at once.
                if (deleteType == 1) {
                    deleteShopcartItem(MyApplication.preferences.getUserId(), itemId);
                } else if(deleteType == 2){
                    deleteAddress(itemId);
                }else if (deleteType == 3){
                    callback.onResult(3);
                    dismiss();
                }else if(deleteType == 4){
                    callback.onResult(4);
                    dismiss();
                }
                break;
        }

    }


    /**
     * Sends the cart-delete request for the user and item. On failure it toasts the error and
     * closes. On success the server message is always toasted, but only a success value of "1"
     * notifies the callback, stores the new cart count, sends the broadcast and dismisses; any
     * other value leaves the dialog open.
     */
    public void deleteShopcartItem(String userId, String itemId) {
        new ShopcartDeleteJson(userId, itemId, new com.fenrilio.helper.request.ResultListener<ShopcartDeleteJson.Info>() {
            @Override
            public void onFailure(String error, int code) {
                super.onFailure(error, code);
                ToastUtils.show(context, error);
                dismiss();
            }

            @Override
            public void onSuccess(String message, int code, ShopcartDeleteJson.Info info) {
                super.onSuccess(message, code, info);
                ToastUtils.show(context, info.message);
                if("1".equals(info.success)){
                    callback.onResult(1);
                    MyApplication.preferences.setShopCartNum(info.shopcartnum);
                    getContext().sendBroadcast(new Intent("jason.broadcast.actionb"));
                    dismiss();
                }

            }
        }).execute(context);
    }

    /**
     * Follows the same flow as deleteShopcartItem for an address id. Success reports 1 to the
     * callback but touches no cart count and sends no broadcast.
     */
    public void deleteAddress(String itemId) {
        new DeleteAddressJson(itemId, new com.fenrilio.helper.request.ResultListener<DeleteAddressJson.Info>() {
            @Override
            public void onFailure(String error, int code) {
                super.onFailure(error, code);
                ToastUtils.show(context, error);
                dismiss();
            }

            @Override
            public void onSuccess(String message, int code, DeleteAddressJson.Info info) {
                super.onSuccess(message, code, info);
                ToastUtils.show(context, info.message);
                if("1".equals(info.success)){
                    callback.onResult(1);
                    dismiss();
                }

            }
        }).execute(context);
    }

}
