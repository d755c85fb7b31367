package com.belrivel.rongtongtouzi.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.belrivel.rongtongtouzi.adapter.CorfirmorderAdapter;
import com.belrivel.rongtongtouzi.conn.OrdercheckJson;
import com.belrivel.rongtongtouzi.conn.OrdersubmitJson;
import com.belrivel.rongtongtouzi.entity.ShoppingcartBean;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.belrivel.rongtongtouzi.view.PasswordDialog;
import com.fenrilio.helper.request.ResultListener;

import java.util.List;

/**
 * 确认订单. Extras from the cart: "money" (the total), "list" (the chosen cart rows) and "type"
 * (xf_type). The default address is loaded; another can be picked from the address list.
 */
public class CorfirmorderActivity extends BaseActivity {

    @Bind(R.id.title)
    FrameLayout title;
    @Bind(R.id.title_title)
    TextView titleTitle;
    @Bind(R.id.noaddress_corfirm)
    TextView noaddressCorfirm;
    @Bind(R.id.name_corfirm)
    TextView nameCorfirm;
    @Bind(R.id.phone_corfirm)
    TextView phoneCorfirm;
    @Bind(R.id.address_corfirm)
    TextView addressCorfirm;
    @Bind(R.id.rv_corfirm)
    RecyclerView rvCorfirm;
    @Bind(R.id.note_corfirm)
    EditText noteCorfirm;
    @Bind(R.id.money_corfirm)
    TextView moneyCorfirm;
    @Bind(R.id.btn_corfirm)
    Button btnCorfirm;

    /**
     * The rows from the "list" extra. Each id is joined into the order's sid parameter.
     */
    private List<ShoppingcartBean.Info> goodsList;

    /**
     * The chosen address; addressId is "" while none is chosen.
     */
    private String addressId = "";
    /**
     * These values are sent with the order. They are null while no address is chosen.
     */
    private String recName, phone, province, city, county, roadAddress;

    /**
     * Set once the order is submitted; a second tap then pays this order instead of submitting
     * again.
     */
    private String orderlistnum;

    // AddressmanagerAdapter sends this when the chosen address is deleted in the list; the
    // default is loaded again when the list returns without a pick.
    private BroadcastReceiver addressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Clearing the id shows the no-address hint and blocks submission until an address is
            // picked.
            showAddress("", null, null, null, null, null, null);
        }
    };

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView binds the fields, so it must run before any of them is used.
        setContentView(R.layout.activity_corfirmorder);
        StatusBarUtil.setTitleBar(this, title);
        titleTitle.setText("确认订单");

        goodsList = (List<ShoppingcartBean.Info>) getIntent().getSerializableExtra("list");
        rvCorfirm.setLayoutManager(new LinearLayoutManager(this));
        rvCorfirm.setAdapter(new CorfirmorderAdapter(this, goodsList));
        moneyCorfirm.setText(getIntent().getStringExtra("money"));

        // Registered before the default address loads, and unregistered in onDestroy.
        registerReceiver(addressReceiver, new IntentFilter("jason.broadcast.actionaddress"));
        // Starts with no address, so the hint shows until the default arrives.
        showAddress("", null, null, null, null, null, null);
        loadDefaultAddress(MyApplication.preferences.getUserId());
    }

    public void loadDefaultAddress(String userid) {
        new OrdercheckJson(userid, new ResultListener<OrdercheckJson.Info>() {
            @Override
            public void onSuccess(String message, int code, OrdercheckJson.Info info) {
                super.onSuccess(message, code, info);
                // Keeps an address the user picked meanwhile.
                if ("1".equals(info.success) && info.addr != null && info.addr.size() != 0 && addressId.length() == 0) {
                    // The first entry the server returns is taken as the default.
                    OrdercheckJson.Info.Addr addr = info.addr.get(0);
                    showAddress(addr.id, addr.rec_name, addr.phone, addr.province, addr.city, addr.county, addr.road_address);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                super.onFailure(message, code);
                ToastUtils.show(CorfirmorderActivity.this, message);
            }
        }).execute(this);
    }

    public void showAddress(String id, String recName, String phone, String province, String city, String county, String roadAddress) {
        this.addressId = id;
        this.recName = recName;
        this.phone = phone;
        this.province = province;
        this.city = city;
        this.county = county;
        this.roadAddress = roadAddress;
        // id must be non-null. "" means no address is chosen.
        if (id.length() == 0) {
            noaddressCorfirm.setVisibility(View.VISIBLE);
            nameCorfirm.setText("");
            phoneCorfirm.setText("");
            addressCorfirm.setText("");
        } else {
            noaddressCorfirm.setVisibility(View.GONE);
            nameCorfirm.setText(recName);
            phoneCorfirm.setText(phone);
            // The parts are joined with no separator: for example, "A" + "B" + "C" + "12 Road"
            // gives "ABC12 Road".
            addressCorfirm.setText(province + city + county + roadAddress);
        }
    }

    @OnClick({R.id.address_rl_corfirm, R.id.btn_corfirm})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.address_rl_corfirm:
                Intent intent = new Intent(this, ShippingaddressActivity.class);
                intent.putExtra("tag", 1);// 1：选择地址并返回
                // The current id is passed so the list knows which address is chosen.
                intent.putExtra("oid", addressId);
                // Request code 888 is matched in onActivityResult, where result code 888 also
                // means an address was picked.
                startActivityForResult(intent, 888);
                break;
            case R.id.btn_corfirm:
                // Once an order exists, taps pay that same order instead of creating another one.
                if (orderlistnum != null) {
                    pay(orderlistnum);
                } else if (addressId.length() == 0) {
                    ToastUtils.show(this, "请选择收货地址");
                } else {
                    submitOrder();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 888) {
            return;
        }
        // Only result code 888 with data carries a picked address; any other return keeps the
        // current one.
        if (resultCode == 888 && data != null) {
            showAddress(data.getStringExtra("oid"), data.getStringExtra("name"), data.getStringExtra("phone"),
                    data.getStringExtra("province"), data.getStringExtra("city"), data.getStringExtra("county"),
                    data.getStringExtra("road_address"));
        } else if (addressId.length() == 0) {
            // The chosen address was deleted, or one was added without being picked.
            loadDefaultAddress(MyApplication.preferences.getUserId());
        }
    }

    public void submitOrder() {
        // Joins the row ids with commas: ids "3" and "7" give "3,7", and an empty list gives "".
        StringBuilder sid = new StringBuilder();
        for (ShoppingcartBean.Info item : goodsList) {
            if (sid.length() != 0) {
                sid.append(",");
            }
            sid.append(item.id);
        }
        // The money and type are sent exactly as the extras carry them; the total is not
        // recomputed here.
        new OrdersubmitJson(MyApplication.preferences.getUserId(), recName, phone, province, city, county, roadAddress,
                getIntent().getStringExtra("type"), getIntent().getStringExtra("money"), noteCorfirm.getText().toString().trim(),
                sid.toString(), new ResultListener<OrdersubmitJson.Info>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                // Disabled while the request runs; onComplete enables it again.
                btnCorfirm.setClickable(false);
            }

            @Override
            public void onSuccess(String message, int code, OrdersubmitJson.Info info) {
                super.onSuccess(message, code, info);
                if ("1".equals(info.success)) {
                    // Stored before paying, so if the dialog is closed unpaid, the next tap pays
                    // this order.
                    orderlistnum = info.orderlistnum;
                    // The server returns the new cart count after the ordered rows leave the cart.
                    MyApplication.preferences.setShopCartNum(info.shopcartnum);
                    // MainActivity refreshes the cart badge on this.
                    sendBroadcast(new Intent("jason.broadcast.actiona"));
                    pay(orderlistnum);
                } else {
                    ToastUtils.show(CorfirmorderActivity.this, info.message);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                super.onFailure(message, code);
                ToastUtils.show(CorfirmorderActivity.this, message);
            }

            @Override
            public void onComplete(String message, int code) {
                super.onComplete(message, code);
                btnCorfirm.setClickable(true);
            }
        }).execute(this);
    }

    /**
     * Pays with the secondary password as the order detail screen does; on payment the dialog
     * opens the order detail and this screen closes.
     */
    public void pay(String orderlistnum) {
        // Only result type 2 closes this screen. Other results leave it open so the button can pay
        // again.
        PasswordDialog passwordDialog = new PasswordDialog(context, new com.belrivel.rongtongtouzi.view.ResultListener() {
            @Override
            public void onResult(int type) {
                if (2 == type) {
                    finish();
                }
            }
        });
        passwordDialog.setOrderInfo(orderlistnum, 2);
        passwordDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(addressReceiver);
    }
}
