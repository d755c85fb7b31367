package com.belrivel.rongtongtouzi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.conn.OrderdetailJson;
import com.fenrilio.helper.binding.BindView;
import com.fenrilio.helper.view.ViewBindHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The goods of one order: picture, title, price and quantity. The list is the screen's own.
 */
public class OrderdetailAdapter extends RecyclerView.Adapter<OrderdetailAdapter.ViewHolder> {

    private Context context;
    private List<OrderdetailJson.Goods> items;

    public OrderdetailAdapter(Context context, List<OrderdetailJson.Goods> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder binds its fields inside the row returned by layoutHelper.build.
        return new ViewHolder(MyApplication.layoutHelper.build((ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_orderdetail, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderdetailJson.Goods goods = items.get(position);
        holder.name.setText(goods.gtitle);
        // Values are shown as they arrive. For example, price "12.50" and num 3 give "￥12.50" and
        // "x3".
        holder.price.setText("￥" + goods.price);
        holder.num.setText("x" + goods.num);
        Picasso.with(context).load(goods.gpicurl).placeholder(R.mipmap.defaultpic).error(R.mipmap.defaultpic)
                .resize(150, 150).into(holder.image);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(id = R.id.image_orderdetail)
        ImageView image;
        @BindView(id = R.id.name_goods_orderdetail)
        TextView name;
        @BindView(id = R.id.price_goods_orderdetail)
        TextView price;
        @BindView(id = R.id.num_goods_orderdetail)
        TextView num;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row. Each id must exist in item_orderdetail.
            ViewBindHelper.bind(this, itemView);
        }
    }
}
