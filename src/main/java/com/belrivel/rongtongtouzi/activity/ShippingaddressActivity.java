package com.belrivel.rongtongtouzi.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.adapter.AddressmanagerAdapter;
import com.belrivel.rongtongtouzi.conn.ShipaddressJson;
import com.belrivel.rongtongtouzi.entity.ShippingaddressBean;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.fenrilio.helper.request.ResultListener;

/**
 * 收货地址列表. Extra "tag" (int): 1 picks an address for an order (result 888), 2 manages them.
 * Extra "oid": the id of the address the order has chosen, so deleting it is reported.
 */
public class ShippingaddressActivity extends BaseActivity {

    @Bind(R.id.title)
    FrameLayout title;
    @Bind(R.id.title_title)
    TextView titleTitle;
    @Bind(R.id.rv_shippingaddress)
    RecyclerView rvShippingaddress;

    private int mode;

    // NewShippingaddressActivity sends this after an address is added or edited.
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadAddresses(MyApplication.preferences.getUserId());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shippingaddress);
        StatusBarUtil.setTitleBar(this, title);
        // Any value but 1 gives the managing title, including a missing extra, which defaults to
        // 2.
        mode = getIntent().getIntExtra("tag", 2);
        titleTitle.setText(1 == mode ? "选择收货地址" : "管理收货地址");
        rvShippingaddress.setLayoutManager(new LinearLayoutManager(this));
        // Registered once here and unregistered in onDestroy. The two calls must stay paired.
        registerReceiver(refreshReceiver, new IntentFilter("demo.broadcast.action"));
        // The list is shown from this first load and then again on every refresh broadcast.
        loadAddresses(MyApplication.preferences.getUserId());
    }

    public void loadAddresses(String userid) {
        new ShipaddressJson(userid, new ResultListener<ShippingaddressBean>() {
            @Override
            public void onSuccess(String message, int code, ShippingaddressBean bean) {
                super.onSuccess(message, code, bean);
                // For any other success value, the list already shown is kept and no message is
                // given.
                if ("1".equals(bean.success)) {
                    // Each load, including each refresh, builds a new adapter, so nothing carries
                    // over from the previous one.
                    AddressmanagerAdapter adapter = new AddressmanagerAdapter(ShippingaddressActivity.this, bean.list, mode);
                    // Read again on every load, so the chosen address stays marked after a
                    // refresh.
                    String oid = getIntent().getStringExtra("oid");
                    if (oid != null) {
                        adapter.setSelectedId(oid);
                    }
                    rvShippingaddress.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                super.onFailure(message, code);
                // A failed load only shows the message. The list already shown stays.
                ToastUtils.show(ShippingaddressActivity.this, message);
            }
        }).execute(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refreshReceiver);
    }
}
