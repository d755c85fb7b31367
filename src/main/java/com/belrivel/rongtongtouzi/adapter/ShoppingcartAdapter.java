/*
 * Backs a RecyclerView of cart items that is meant to have at most one selected item, and turns
 * that selection into a total and an order. The ViewHolder click handlers keep selectedPosition
 * and each item's tag in step, then call calculateTotal, which writes price times quantity summed
 * over tagged items into totalView. Plus and minus send the new quantity through changeQuantity,
 * and the row changes only when the server answers success "1". goneCart opens DeleteDialog, whose
 * callback removes the row and shifts selectedPosition; checkout sends the tagged items and the
 * shown total on to order confirmation.
 */
package com.belrivel.rongtongtouzi.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.CorfirmorderActivity;
import com.belrivel.rongtongtouzi.activity.ProductDetailsActivity;
import com.belrivel.rongtongtouzi.conn.ShopcartNumJson;
import com.belrivel.rongtongtouzi.entity.ShoppingcartBean;
import com.belrivel.rongtongtouzi.view.DeleteDialog;
import com.belrivel.rongtongtouzi.view.ResultListener;
import com.malinskiy.superrecyclerview.swipe.SwipeLayout;
import com.squareup.picasso.Picasso;
import com.fenrilio.helper.view.ViewBindHelper;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShoppingcartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held as passed in, not copied, so removals here also shrink the caller's list. Each item's
     * tag flag is the selection mark read by calculateTotal and checkout.
     */
    private List<ShoppingcartBean.Info> items;
    /**
     * Written by calculateTotal and read back by checkout as the order amount, so its text must be
     * current before checkout runs.
     */
    private TextView totalView;
    /**
     * Index of the selected row, or -1 for none. The delete callback moves it down by one when a
     * row above it is removed; for example, selection 4 becomes 3 after row 2 goes.
     */
    private int selectedPosition;
    /**
     * Replaced on every delete click. Each DeleteDialog keeps the listener it was created with.
     */
    private ResultListener deleteCallback;

    /**
     * Every tag is cleared, but selectedPosition is stored as given. A value other than -1
     * therefore names a row that stays unticked until a click changes it. The loop needs beans to
     * be non-null, even though getItemCount allows null.
     */
    public ShoppingcartAdapter(Context context, List<ShoppingcartBean.Info> beans, TextView totalView, int selectedPosition) {
        this.context = context;
        this.items = beans;
        this.totalView = totalView;
        this.selectedPosition = selectedPosition;

        for (ShoppingcartBean.Info info : this.items) {
            info.tag = false;
        }
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without a parent, then passed through the shared layout helper before the holder
        // binds its views.
        final View view = ViewBindHelper.bind(this, MyApplication.layoutHelper.build((ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shoppingcart, null)));
        final ViewHolder viewHolder = new ViewHolder(view);

        // Swipe behaviour is set once per holder here rather than on each bind, since it does not
        // depend on the item.
        final SwipeLayout swipeLayout = viewHolder.llCart;
        swipeLayout.setDragEdge(SwipeLayout.DragEdge.Right);
        swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).nameCart.setText(items.get(position).gtitle);
        ((ViewHolder) holder).priceCart.setText(items.get(position).price);
        ((ViewHolder) holder).numCart.setText(items.get(position).num);
        // Picasso shows the default picture while loading and on error, and scales the image to
        // 150 by 150 pixels. The checkbox is then set from the item's tag, which is how
        // notifyItemChanged on a previously selected row clears its tick.
        Picasso.with(context)
                .load(items.get(position).gpicurl)
                .placeholder(R.mipmap.defaultpic)
                .resize(150, 150)
                .error(R.mipmap.defaultpic)
                .into(((ViewHolder) holder).imageCart);
        ((ViewHolder) holder).cbCart.setChecked(items.get(position).tag);

        ((ViewHolder) holder).imageCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handlers read getAdapterPosition at click time instead of the bound position, so
                // they follow the row after earlier rows are removed. The image and its
                // surrounding layout both open product details with type "1", the goods id and
                // xf_type.
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                Bundle b = new Bundle();
                // 拿到商品的id
                b.putString("type", "1");
                b.putString("id", items.get(holder.getAdapterPosition()).gid);
                b.putString("xf_type", items.get(holder.getAdapterPosition()).xf_type);
                intent.putExtras(b);
                context.startActivity(intent);
            }
        });
        ((ViewHolder) holder).llimage_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                Bundle b = new Bundle();
                // 拿到商品的id
                b.putString("type", "1");
                b.putString("id", items.get(holder.getAdapterPosition()).gid);
                b.putString("xf_type", items.get(holder.getAdapterPosition()).xf_type);
                intent.putExtras(b);
                context.startActivity(intent);
            }
        });
        ((ViewHolder) holder).addCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new quantity comes from the shown text, not item.num; for example, "3"
                // becomes "4". The text changes only once the server accepts, so taps made before
                // the reply arrives all read the same value.
                String quantity = "" + (Integer.parseInt(((ViewHolder) holder).numCart.getText().toString()) + 1);
                changeQuantity(quantity, ((ViewHolder) holder).numCart, items.get(holder.getAdapterPosition()));
            }
        });
        ((ViewHolder) holder).subCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus does nothing at 1, so the quantity never goes below 1 from here; for
                // example, "2" sends "1".
                if (Integer.parseInt(((ViewHolder) holder).numCart.getText().toString()) > 1) {
                    String quantity = "" + (Integer.parseInt(((ViewHolder) holder).numCart.getText().toString()) - 1);
                    changeQuantity(quantity, ((ViewHolder) holder).numCart, items.get(holder.getAdapterPosition()));
                }
            }
        });

        ((ViewHolder) holder).goneCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built per click and capturing this holder, so it reads the row's current
                // position when the dialog reports back.
                deleteCallback = new ResultListener() {
                    @Override
                    public void onResult(int flag) {
                        // Only flag 1 removes the row locally. The position is read again for
                        // notifyItemRemoved after the remove; by then it may already report the
                        // removal. A selection below the row moves up with it; the row's own
                        // selection goes with the row.
                        if (1 == flag) {
                            if (holder.getAdapterPosition() == selectedPosition)
                                selectedPosition = -1;
                            else if (holder.getAdapterPosition() < selectedPosition)
                                selectedPosition--;
                            items.remove(holder.getAdapterPosition());
                            notifyItemRemoved(holder.getAdapterPosition());
                            calculateTotal();
                        }
                    }
                };

                // A removed row can report position -1, which falls outside the range. Tapping it
                // again then shows the already-deleted notice instead of opening a second dialog.
                if (holder.getAdapterPosition() < items.size() && holder.getAdapterPosition() >= 0)
                    new DeleteDialog(context, items.get(holder.getAdapterPosition()).id, 1, deleteCallback).show();
                else
                    ToastUtils.show(context, "您已经删除过该商品了!");
            }
        });
    }

    /**
     * Parses price and num again on each call, sums their product over tagged items and formats it
     * with two decimals. For example, price "12.5" with num "3" gives 37.5, shown as "37.50"; with
     * no tagged items it shows "0.00". A price or num that is not a number throws.
     */
    public void calculateTotal() {
        double total = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).tag)
                total += Double.parseDouble(items.get(i).price) * Integer.parseInt(items.get(i).num);
        }

        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        totalView.setText(decimalFormat.format(total));
    }

    /**
     * jifenkouchu is passed on in string form as the "type" extra. The amount sent is the text in
     * totalView, not a fresh sum.
     */
    public void checkout(int jifenkouchu) {
        List<ShoppingcartBean.Info> goodsList = new ArrayList();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).tag)
                goodsList.add(items.get(i));
        }

        // With nothing tagged, only a toast appears and no screen opens.
        if (0 == goodsList.size()) {
            Toast.makeText(context, "还没有选择商品", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(context, CorfirmorderActivity.class);
        intent.putExtra("money", totalView.getText().toString());
        // The cast selects the Serializable overload of putExtra. The items themselves must also
        // be Serializable for the extra to be written.
        intent.putExtra("list", (Serializable) goodsList);
        intent.putExtra("type", jifenkouchu + "");
        context.startActivity(intent);
    }

    /**
     * Sends the item's cart id with the new quantity. The view and item.num stay untouched until
     * the reply, so a failure or a non-"1" answer leaves the old quantity shown.
     */
    public void changeQuantity(final String quantity, final TextView quantityView, final ShoppingcartBean.Info item) {
        new ShopcartNumJson(item.id, quantity, new com.fenrilio.helper.request.ResultListener<ShopcartNumJson.Info>() {
            @Override
            public void onSuccess(String message, int code, ShopcartNumJson.Info info) {
                super.onSuccess(message, code, info);
                // Runs later than the click; item is the one clicked, wherever removals have
                // moved its row since.
                if ("1".equals(info.success)) {
                    quantityView.setText(quantity);
                    item.num = quantity;
                    // Only a selected item counts toward the total, so other items skip the
                    // recount.
                    if (item.tag)
                        calculateTotal();
                } else
                    ToastUtils.show(context, info.message);
            }

            @Override
            public void onFailure(String error, int code) {
                super.onFailure(error, code);
                ToastUtils.show(context, error);
            }
        }).execute(context);
    }

    /**
     * Non-static so its click handlers can read and change items and selectedPosition, and call
     * the adapter's notify methods.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cb_cart)
        CheckBox cbCart;
        @Bind(R.id.cbrl_cart)
        RelativeLayout cbrlCart;
        @Bind(R.id.price_cart)
        TextView priceCart;
        @Bind(R.id.name_cart)
        TextView nameCart;
        @Bind(R.id.sub_cart)
        TextView subCart;
        @Bind(R.id.num_cart)
        TextView numCart;
        @Bind(R.id.add_cart)
        TextView addCart;
        @Bind(R.id.image_cart)
        ImageView imageCart;
        @Bind(R.id.gone_cart)
        LinearLayout goneCart;
        @Bind(R.id.llimage_cart)
        LinearLayout llimage_cart;
        @Bind(R.id.ll_cart)
        SwipeLayout llCart;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before the listeners below, which use cbCart and cbrlCart.
            ButterKnife.bind(this, itemView);
            // Only one item can be selected at a time; selecting one clears the previous selection
            cbCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The CheckBox has already toggled by the time onClick runs, so isChecked
                    // gives the new state.
                    if (cbCart.isChecked()) {
                        // The old selection is cleared and redrawn through notifyItemChanged,
                        // whose rebind unticks its box. The size check skips an index that
                        // removals have left out of range.
                        if (selectedPosition != -1 && selectedPosition < items.size()) {
                            items.get(selectedPosition).tag = false;
                            notifyItemChanged(selectedPosition);
                        }

                        // getAdapterPosition can be -1 while the row is being removed. The range
                        // check then tags nothing, and selectedPosition holds -1.
                        selectedPosition = getAdapterPosition();
                        if (selectedPosition < items.size() && selectedPosition >= 0) {
                            items.get(selectedPosition).tag = true;
                            cbCart.setChecked(true);
                        }
                    } else {
                        // Unticking clears whatever selectedPosition names, which under single
                        // selection is this row, and resets it to -1.
                        if (selectedPosition < items.size() && selectedPosition >= 0) {
                            items.get(selectedPosition).tag = false;
                            selectedPosition = -1;
                        }
                    }
                    // The total is recounted in every branch, including a checked click that found
                    // no valid position.
                    calculateTotal();
                }
            });

            // A click on the surrounding layout decides from the item's tag rather than from the
            // box. It sets the box by hand, since a layout click does not toggle it.
            cbrlCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() < items.size() && getAdapterPosition() >= 0) {
                        if (items.get(getAdapterPosition()).tag) {
                            items.get(getAdapterPosition()).tag = false;
                            selectedPosition = -1;
                            cbCart.setChecked(false);
                        } else {
                            // Clears the previous selection the same way as the checkbox path,
                            // before this row becomes the selected one.
                            if (selectedPosition != -1 && selectedPosition < items.size()) {
                                items.get(selectedPosition).tag = false;
                                notifyItemChanged(selectedPosition);
                            }

                            selectedPosition = getAdapterPosition();
                            items.get(selectedPosition).tag = true;
                            cbCart.setChecked(true);
                        }
                        calculateTotal();
                    }
                }
            });
        }
    }
}
