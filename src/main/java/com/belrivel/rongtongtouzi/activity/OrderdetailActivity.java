/*
 * Shows one order fetched by the order number passed in the launching intent, and offers the
 * action that fits the order's current state. onCreate starts the detail request and sets up the
 * goods list. When the reply arrives, its first order record fills the text views, appends goods
 * to the list shared with the adapter, and stores the state code in checkInfo. Taps on the two
 * bottom buttons go through click, which reads checkInfo to choose payment, a delivery reminder,
 * receipt confirmation or deletion; all but the reminder are guarded by a dialog. The delete and
 * confirm requests send an order broadcast on success.
 */
package com.belrivel.rongtongtouzi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.adapter.OrderdetailAdapter;
import com.belrivel.rongtongtouzi.conn.OrderdeleteJson;
import com.belrivel.rongtongtouzi.conn.OrderdetailJson;
import com.belrivel.rongtongtouzi.conn.OrderreceivedJson;
import com.belrivel.rongtongtouzi.conn.OrdertixingJson;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.belrivel.rongtongtouzi.view.DeleteDialog;
import com.belrivel.rongtongtouzi.view.PasswordDialog;

import java.util.ArrayList;
import java.util.List;
import cn.trinea.android.common.util.ToastUtils;

public class OrderdetailActivity extends BaseActivity {

    @Bind(R.id.title_title)
    TextView titleTitle;
    @Bind(R.id.title)
    FrameLayout title;
    @Bind(R.id.name_orderdetail)
    TextView nameOrderdetail;
    @Bind(R.id.phone_orderdetail)
    TextView phoneOrderdetail;
    @Bind(R.id.address_orderdetail)
    TextView addressOrderdetail;
    @Bind(R.id.rv_orderdetail)
    RecyclerView rvOrderdetail;
    @Bind(R.id.note_orderdetail)
    TextView noteOrderdetail;
    @Bind(R.id.money_order)
    TextView moneyOrder;
    @Bind(R.id.quyu_order)
    TextView quyu_order;
    /**
     * The adapter is handed this same instance. Appending here and then calling
     * notifyDataSetChanged is how the RecyclerView receives new goods.
     */
    private List<OrderdetailJson.Goods> goodsList = new ArrayList<>();
    @Bind(R.id.cancel_orderdetail)
    Button cancelOrderdetail;
    @Bind(R.id.btn_orderdetail)
    Button btnOrderdetail;
    @Bind(R.id.bottom_orderdetail)
    RelativeLayout bottomOrderdetail;
    private OrderdetailAdapter orderAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Holds whichever dialog callback click built last; each branch replaces it, so only the most
     * recent one is kept here.
     */
    private com.belrivel.rongtongtouzi.view.ResultListener dialogCallback;
    private DeleteDialog deleteDialog;
    /**
     * State code copied from the first order record. It stays null until a detail reply with
     * success "1" arrives, and click ignores the main button while it is null or empty.
     */
    private String checkInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetail);
        StatusBarUtil.setTitleBar(this, title);
        titleTitle.setText("订单详情");
        // The order number comes from the "orderlistnum" intent extra, and every action in click
        // reads that same extra again.
        loadOrderDetail(getIntent().getStringExtra("orderlistnum"));
        orderAdapter = new OrderdetailAdapter(OrderdetailActivity.this, goodsList);
        layoutManager = new LinearLayoutManager(this);
        rvOrderdetail.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself on updates.
        rvOrderdetail.setHasFixedSize(true);
        rvOrderdetail.setItemAnimator(new DefaultItemAnimator());
        rvOrderdetail.setAdapter(orderAdapter);
    }

    /**
     * 加载订单详情数据
     */
    public void loadOrderDetail(String orderlistnum) {
        OrderdetailJson orderdetailJson = new OrderdetailJson(orderlistnum, new com.fenrilio.helper.request.ResultListener<OrderdetailJson.Info>() {
            @Override
            public void onSuccess(String message, int requestCode, OrderdetailJson.Info json) {
                super.onSuccess(message, requestCode, json);
                // Only a success flag of "1" updates the screen; any other reply leaves the views
                // and checkInfo unchanged. Only the first entry of order_info is read.
                if ("1".equals(json.success)) {
                    checkInfo = json.order_info.get(0).checkinfo;
                    nameOrderdetail.setText(json.order_info.get(0).rec_name);
                    phoneOrderdetail.setText(json.order_info.get(0).phone);
                    // The address is the plain concatenation of province, city, county and road
                    // address, with no separators between them.
                    addressOrderdetail.setText(json.order_info.get(0).province + json.order_info.get(0).city + json.order_info.get(0).county + json.order_info.get(0).road_address);
                    moneyOrder.setText(json.order_info.get(0).orderamount);
                    quyu_order.setText(json.order_info.get(0).paymode);
                    noteOrderdetail.setText(json.order_info.get(0).message);
                    // Goods are appended to the existing list rather than replacing it, and then
                    // the adapter is told the whole data set changed.
                    goodsList.addAll(json.order_info.get(0).goodslist);
                    orderAdapter.notifyDataSetChanged();
                    // The state code sets up the bottom bar. "0" reveals the cancel button and
                    // gives the main button the pay label, and "3" hides the whole bar. "-1", "1"
                    // and "2" relabel the main button for deletion, delivery reminder and receipt
                    // confirmation. Any other code leaves the layout's defaults.
                    switch (json.order_info.get(0).checkinfo) {
                        case "0":
                            cancelOrderdetail.setVisibility(View.VISIBLE);
                            btnOrderdetail.setText("去支付");
                            break;
                        case "3":
                            bottomOrderdetail.setVisibility(View.GONE);
                            break;
                        case "-1":
                            btnOrderdetail.setText("删除订单");
                            break;
                        case "1":
                            btnOrderdetail.setText("提醒发货");
                            break;
                        case "2":
                            btnOrderdetail.setText("确认收货");
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String message, int requestCode) {
                super.onFailure(message, requestCode);
                // On failure the request's message is shown as the toast text.
                ToastUtils.show(OrderdetailActivity.this, message);
            }
        });
        orderdetailJson.execute(this);
    }

    /**
     * Both buttons arrive here. The cancel button always leads to deletion, while the main
     * button's action follows checkInfo and matches the label set when the detail loaded.
     */
    @OnClick({R.id.cancel_orderdetail, R.id.btn_orderdetail})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.cancel_orderdetail:
                // The deletion dialog is created with type 4. The callback acts only when the
                // dialog reports that same type, then deletes the order named by the intent extra.
                dialogCallback = new com.belrivel.rongtongtouzi.view.ResultListener() {
                    @Override
                    public void onResult(int type) {
                        if (4 == type) {
                            deleteOrder(getIntent().getStringExtra("orderlistnum"));
                        }
                    }
                };
                deleteDialog = new DeleteDialog(context, 4, dialogCallback);
                deleteDialog.show();


                break;

            case R.id.btn_orderdetail:
                // Before a successful detail reply, checkInfo is null, so taps on the main button
                // do nothing. State "3" and unknown codes also fall through with no action.
                if (checkInfo != null && checkInfo.length() != 0) {
                    switch (checkInfo) {
                        case "0":
                            // The payment dialog is given the order number and type 2. A result of
                            // 2 closes this screen, and any other result keeps it open.
                            dialogCallback = new com.belrivel.rongtongtouzi.view.ResultListener() {
                                @Override
                                public void onResult(int type) {
                                    if (2 == type) {
                                        finish();
                                    }
                                }
                            };
                            PasswordDialog passwordDialog = new PasswordDialog(context, dialogCallback);
                            passwordDialog.setOrderInfo(getIntent().getStringExtra("orderlistnum"),2);
                            passwordDialog.show();

                            break;
                        case "1":
                            // The reminder is sent directly, without a confirming dialog.
                            remindDelivery(getIntent().getStringExtra("orderlistnum"));
                            break;
                        case "2":
                            // Receipt confirmation is guarded by a type 3 dialog, and only a
                            // reported 3 sends the request.
                            dialogCallback = new com.belrivel.rongtongtouzi.view.ResultListener() {
                                @Override
                                public void onResult(int type) {
                                    if (3 == type) {
                                        confirmReceipt(getIntent().getStringExtra("orderlistnum"));
                                    }
                                }
                            };
                            deleteDialog = new DeleteDialog(context, 3, dialogCallback);
                            deleteDialog.show();

                            break;
                        case "-1":
                            // Same deletion flow as the cancel button: a type 4 dialog whose
                            // confirmation deletes the order.
                            dialogCallback = new com.belrivel.rongtongtouzi.view.ResultListener() {

                                @Override
                                public void onResult(int type) {
                                    if (4 == type) {
                                        deleteOrder(getIntent().getStringExtra("orderlistnum"));
                                    }
                                }
                            };
                            deleteDialog = new DeleteDialog(context, 4, dialogCallback);
                            deleteDialog.show();

                            break;
                    }
                }
                break;
        }
    }

    /**
     * 提醒发货
     */
    public void remindDelivery(String orderlistnum) {
        // Disables the main button from request start until completion, so a second reminder
        // cannot be sent while one is running. Success shows the server's message and failure
        // shows the request's message.
        OrdertixingJson json = new OrdertixingJson(orderlistnum, new com.fenrilio.helper.request.ResultListener<OrdertixingJson.Info>() {
            @Override
            public void onStart(int requestCode) {
                super.onStart(requestCode);
                btnOrderdetail.setClickable(false);
            }

            @Override
            public void onSuccess(String message, int requestCode, OrdertixingJson.Info info) {
                super.onSuccess(message, requestCode, info);
                ToastUtils.show(context, info.message);
            }

            @Override
            public void onFailure(String message, int requestCode) {
                super.onFailure(message, requestCode);
                ToastUtils.show(context, message);
            }

            @Override
            public void onComplete(String message, int requestCode) {
                super.onComplete(message, requestCode);
                btnOrderdetail.setClickable(true);
            }
        });
        json.execute(context, true);
    }

    /**
     * 确认收货
     */
    public void confirmReceipt(String orderlistnum) {
        // Shows the server's message whatever the flag says. Only a success flag of "1" hides the
        // whole bottom bar and broadcasts the order action.
        OrderreceivedJson json = new OrderreceivedJson(orderlistnum, new com.fenrilio.helper.request.ResultListener<OrderreceivedJson.Info>() {
            @Override
            public void onStart(int requestCode) {
                super.onStart(requestCode);
                btnOrderdetail.setClickable(false);
            }

            @Override
            public void onSuccess(String message, int requestCode, OrderreceivedJson.Info info) {
                super.onSuccess(message, requestCode, info);
                ToastUtils.show(context, info.message);
                if ("1".equals(info.success)) {
                    bottomOrderdetail.setVisibility(View.GONE);
                    // Uses the same action string as deleteOrder, so one receiver registered for
                    // it hears both confirmations and deletions.
                    Intent intent = new Intent("jason.broadcast.order");
                    sendBroadcast(intent);
                }

            }

            @Override
            public void onFailure(String message, int requestCode) {
                super.onFailure(message, requestCode);
                ToastUtils.show(context, message);
            }

            @Override
            public void onComplete(String message, int requestCode) {
                super.onComplete(message, requestCode);
                // The button is restored here, in onComplete, rather than in onSuccess or
                // onFailure, so a single place re-enables it.
                btnOrderdetail.setClickable(true);
            }
        });
        json.execute(context);
    }

    /**
     * 删除订单
     */
    public void deleteOrder(String orderlistnum) {
        // Follows the same disable-then-restore pattern as the other requests. On a success flag
        // of "1" it broadcasts the order action and then closes the screen; otherwise the screen
        // stays open with the server's message shown.
        OrderdeleteJson deleteJson = new OrderdeleteJson(orderlistnum, new com.fenrilio.helper.request.ResultListener<OrderdeleteJson.Info>() {
            @Override
            public void onStart(int requestCode) {
                super.onStart(requestCode);
                btnOrderdetail.setClickable(false);
            }

            @Override
            public void onSuccess(String message, int requestCode, OrderdeleteJson.Info info) {
                super.onSuccess(message, requestCode, info);
                ToastUtils.show(context, info.message);
                if ("1".equals(info.success)) {
                    Intent intent = new Intent("jason.broadcast.order");
                    sendBroadcast(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(String message, int requestCode) {
                super.onFailure(message, requestCode);
                ToastUtils.show(context, message);
            }

            @Override
            public void onComplete(String message, int requestCode) {
                super.onComplete(message, requestCode);
                btnOrderdetail.setClickable(true);
            }
        });
        deleteJson.execute(context);
    }
}
