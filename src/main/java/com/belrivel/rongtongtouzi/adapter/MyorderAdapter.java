/*
 * Shows orders as rows with an order number, amount, state label, grid of goods pictures and one
 * action button whose label and effect follow the order's checkinfo code. Tapping the row, a
 * picture or the grid's empty area opens OrderdetailActivity for that order. The button instead
 * opens a confirm or password dialog, sends a shipment reminder, or opens the details. Three
 * request methods share one pattern: disable the button on start, toast the reply, re-enable the
 * button on completion, and on success find the row by order number before changing the list.
 */
package com.belrivel.rongtongtouzi.adapter;

import com.fenrilio.helper.view.ViewBindHelper;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.OrderdetailActivity;
import com.belrivel.rongtongtouzi.conn.OrderdeleteJson;
import com.belrivel.rongtongtouzi.conn.OrderreceivedJson;
import com.belrivel.rongtongtouzi.conn.OrdertixingJson;
import com.belrivel.rongtongtouzi.entity.MyorderBean;
import com.belrivel.rongtongtouzi.view.DeleteDialog;
import com.belrivel.rongtongtouzi.view.OrderGridView;
import com.belrivel.rongtongtouzi.view.PasswordDialog;
import com.belrivel.rongtongtouzi.view.ResultListener;

import java.util.ArrayList;
import java.util.List;
import cn.trinea.android.common.util.ToastUtils;

public class MyorderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this initializer with its argument, so the adapter works on, and
     * removes from, the caller's list.
     */
    private List<MyorderBean.Info> orders = new ArrayList<>();
    private Context context;
    /**
     * Holds the most recently created dialog callback, and each button press overwrites it before
     * showing its dialog.
     */
    private ResultListener dialogCallback;
    /**
     * When true, paying or confirming receipt updates the row in place. When false, the order
     * leaves this list and an order-list broadcast is sent.
     */
    private boolean sellerMode;

    public MyorderAdapter(Context context, List<MyorderBean.Info> orders, boolean sellerMode) {
        this.context = context;
        this.orders = orders;
        this.sellerMode = sellerMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewBindHelper.bind(this, MyApplication.layoutHelper.build((ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_myorder, null)));
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).nameMyorder.setText(orders.get(position).orderlistnum);
        ((ViewHolder) holder).moneyMyorder.setText(orders.get(position).orderamount);
        // checkinfo selects the label and button text: "0" awaiting payment, "1" paid, "2"
        // shipped, "3" completed, "-1" closed. Any other code leaves whatever text a recycled
        // holder last showed.
        switch (orders.get(position).checkinfo) {
            case "0":
                ((ViewHolder) holder).stateMyorder.setText("等待买家付款");
                ((ViewHolder) holder).btnMyorder.setText("付款");
                break;
            case "1":
                ((ViewHolder) holder).stateMyorder.setText("买家已付款");
                ((ViewHolder) holder).btnMyorder.setText("提醒发货");
                break;
            case "2":
                ((ViewHolder) holder).stateMyorder.setText("卖家已发货");
                ((ViewHolder) holder).btnMyorder.setText("确认收货");
                break;
            case "3":
                ((ViewHolder) holder).stateMyorder.setText("交易成功");
                ((ViewHolder) holder).btnMyorder.setText("查看详情");
                break;
            case "-1":
                ((ViewHolder) holder).stateMyorder.setText("交易关闭");
                ((ViewHolder) holder).btnMyorder.setText("删除订单");
                break;
        }
        // The final holder reference lets the listeners below ask for the row's current adapter
        // position at click time rather than the position at bind time.
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Only builds a thumbnail grid when the order has goods; with no goods the grid of a
        // recycled holder is emptied.
        if (orders.get(position).goodslist.size() != 0) {
            // For example, an order with three goods yields three picture URLs in goods order, and
            // a new MyorderGridViewAdapter is made on every bind.
            List<String> list = new ArrayList<String>();
            for (MyorderBean.Goods goods : orders.get(position).goodslist) {
                list.add(goods.gpicurl);
            }
            MyorderGridViewAdapter gridViewAdapter = new MyorderGridViewAdapter(context, list);
            ((ViewHolder) holder).gvMyorder.setAdapter(gridViewAdapter);
        } else {
            ((ViewHolder) holder).gvMyorder.setAdapter(null);
        }
        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row, picture and empty-grid taps all open the details screen with just the order
                // number.
                Intent intent = new Intent(context, OrderdetailActivity.class);
                intent.putExtra("orderlistnum", orders.get(viewHolder.getAdapterPosition()).orderlistnum);
                context.startActivity(intent);
            }


        });
        ((ViewHolder) holder).gvMyorder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                // The tapped picture's itemPosition is ignored, so any picture opens the whole
                // order.
                Intent intent = new Intent(context, OrderdetailActivity.class);
                intent.putExtra("orderlistnum", orders.get(viewHolder.getAdapterPosition()).orderlistnum);
                context.startActivity(intent);
            }
        });
        // touches on the grid's empty area open the order details as well
        ((ViewHolder) holder).gvMyorder.setOnTouchInvalidPositionListener(new OrderGridView.OnTouchInvalidPositionListener() {
            @Override
            public boolean onTouchInvalidPosition(int action) {
                Intent intent = new Intent(context, OrderdetailActivity.class);
                intent.putExtra("orderlistnum", orders.get(viewHolder.getAdapterPosition()).orderlistnum);
                context.startActivity(intent);
                return false;
            }
        });
        ((ViewHolder) holder).btnMyorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order is taken at the adapter position current when the button is pressed,
                // and its checkinfo, not the label shown, picks the action.
                final MyorderBean.Info order = orders.get(viewHolder.getAdapterPosition());
                switch (order.checkinfo) {
                    case "-1":
                        // For a closed order, DeleteDialog is created with code 4, and the
                        // callback deletes only when the dialog reports that same 4.
                        dialogCallback = new ResultListener() {
                            @Override
                            public void onResult(int result) {
                                if (4 == result) {
                                    // deleteOrder finds the row by its order number when the
                                    // reply comes, so earlier removals cannot shift it.
                                    deleteOrder(order.orderlistnum, viewHolder.btnMyorder);
                                }
                            }
                        };
                        new DeleteDialog(context, 4, dialogCallback).show();
                        break;
                    case "0":
                        // For an unpaid order, a PasswordDialog is set up with the order number
                        // and the value 2 and then shown. Its callback marks the row as paid in
                        // seller mode, and otherwise broadcasts and removes the row.
                        dialogCallback = new ResultListener() {
                            @Override
                            public void onResult(int result) {
                                if (sellerMode) {
                                    viewHolder.stateMyorder.setText("买家已付款");
                                    viewHolder.btnMyorder.setText("提醒发货");
                                    // Setting checkinfo to "1" on the shared order object keeps
                                    // the button's next press and later rebinds in step with the
                                    // new labels.
                                    order.checkinfo = "1";
                                } else {
                                    Intent intent = new Intent("jason.broadcast.orderall");
                                    context.sendBroadcast(intent);
                                    // The position is read again when the callback fires, because
                                    // the row may have moved while the dialog was open.
                                    int current = viewHolder.getAdapterPosition();
                                    orders.remove(current);
                                    notifyItemRemoved(current);
                                }
                            }
                        };
                        PasswordDialog dialog = new PasswordDialog(context, dialogCallback);
                        dialog.setOrderInfo(order.orderlistnum, 2);
                        dialog.show();
                        break;
                    case "1":
                        // A paid order sends the reminder directly, with no dialog.
                        remindShipment(order.orderlistnum, viewHolder.btnMyorder);
                        break;
                    case "2":
                        // For a shipped order, DeleteDialog is reused with code 3 as the receipt
                        // confirmation, and confirmReceipt runs only when it reports 3.
                        dialogCallback = new ResultListener() {
                            @Override
                            public void onResult(int result) {
                                if (3 == result) {
                                    confirmReceipt(order.orderlistnum, viewHolder.btnMyorder, viewHolder.stateMyorder);
                                }
                            }
                        };
                        new DeleteDialog(context, 3, dialogCallback).show();
                        break;
                    case "3":
                        // A completed order's button just opens the details, the same as a row
                        // tap.
                        Intent intent = new Intent(context, OrderdetailActivity.class);
                        intent.putExtra("orderlistnum", order.orderlistnum);
                        context.startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return orders == null ? 0 : orders.size();
    }

    /**
     * Sends the reminder request for one order number. The button stays unclickable from onStart
     * to onComplete, so presses in between send no further requests. The list and labels are never
     * changed, and success and failure only show a toast.
     */
    public void remindShipment(String orderListNumber, Button button) {
        new OrdertixingJson(orderListNumber, new com.fenrilio.helper.request.ResultListener<OrdertixingJson.Info>() {
            @Override
            public void onStart(int code) {
                super.onStart(code);
                button.setClickable(false);
            }

            @Override
            public void onSuccess(String message, int code, OrdertixingJson.Info bean) {
                super.onSuccess(message, code, bean);
                ToastUtils.show(context, bean.message);
            }

            @Override
            public void onFailure(String error, int code) {
                super.onFailure(error, code);
                ToastUtils.show(context, error);
            }

            @Override
            public void onComplete(String message, int code) {
                super.onComplete(message, code);
                button.setClickable(true);
            }
        }).execute(context);
    }

    /**
     * Confirms receipt for one order. state and button are the row's views captured when the
     * button was pressed, and they are relabelled only in seller mode and only after a reply whose
     * success is "1".
     */
    public void confirmReceipt(String orderListNumber, Button button, TextView state) {
        new OrderreceivedJson(orderListNumber, new com.fenrilio.helper.request.ResultListener<OrderreceivedJson.Info>() {
            @Override
            public void onStart(int code) {
                super.onStart(code);
                button.setClickable(false);
            }

            @Override
            public void onSuccess(String message, int code, OrderreceivedJson.Info bean) {
                super.onSuccess(message, code, bean);
                ToastUtils.show(context, bean.message);
                if ("1".equals(bean.success)) {
                    // The order is looked up by number because the list may have changed during
                    // the request. The order broadcast is sent in both modes, and the order-list
                    // broadcast only when the row is removed.
                    int position = positionOf(orderListNumber);

                    Intent intent = new Intent("jason.broadcast.order");
                    context.sendBroadcast(intent);
                    if (sellerMode) {
                        // In seller mode the order stays in the list, becomes code "3" and gets
                        // the completed labels directly on the captured views.
                        orders.get(position).checkinfo = "3";
                        state.setText("交易成功");
                        button.setText("查看详情");
                    } else {
                        context.sendBroadcast(new Intent("jason.broadcast.orderall"));
                        orders.remove(position);
                        notifyItemRemoved(position);
                    }
                }
            }

            @Override
            public void onFailure(String error, int code) {
                super.onFailure(error, code);
                ToastUtils.show(context, error);
            }

            @Override
            public void onComplete(String message, int code) {
                super.onComplete(message, code);
                button.setClickable(true);
            }
        }).execute(context);
    }

    /**
     * Deletes one order. On a reply whose success is "1", the row is removed and the adapter is
     * notified; otherwise the list is unchanged and only the toast shows.
     */
    public void deleteOrder(String orderListNumber, Button button) {
        new OrderdeleteJson(orderListNumber, new com.fenrilio.helper.request.ResultListener<OrderdeleteJson.Info>() {
            @Override
            public void onStart(int code) {
                super.onStart(code);
                button.setClickable(false);
            }

            @Override
            public void onSuccess(String message, int code, OrderdeleteJson.Info bean) {
                super.onSuccess(message, code, bean);
                ToastUtils.show(context, bean.message);
                if ("1".equals(bean.success)) {
                    // The row is looked up when the reply arrives, as the list may have changed
                    // since the dialog was confirmed.
                    int position = positionOf(orderListNumber);
                    orders.remove(position);
                    notifyItemRemoved(position);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                super.onFailure(error, code);
                ToastUtils.show(context, error);
            }

            @Override
            public void onComplete(String message, int code) {
                super.onComplete(message, code);
                button.setClickable(true);
            }
        }).execute(context);
    }

    /**
     * The index the order with this number has in the list now, or -1.
     */
    private int positionOf(String orderListNumber) {
        // A linear scan comparing orderlistnum with equals, where the first match wins: with
        // numbers [A, B, B], a lookup of B gives 1.
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).orderlistnum.equals(orderListNumber)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Holder for an order row. Its constructor binds all five fields through ButterKnife, and
     * gvMyorder must be an OrderGridView for the listener methods used above.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.name_myorder)
        TextView nameMyorder;
        @Bind(R.id.state_myorder)
        TextView stateMyorder;
        @Bind(R.id.gv_myorder)
        OrderGridView gvMyorder;
        @Bind(R.id.money_myorder)
        TextView moneyMyorder;
        @Bind(R.id.btn_myorder)
        Button btnMyorder;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
