package com.belrivel.rongtongtouzi.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.ProductDetailsActivity;
import com.belrivel.rongtongtouzi.entity.HomeRecyclerViewBean;
import com.fenrilio.helper.binding.BindView;
import com.fenrilio.helper.view.ViewBindHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Product rows of the product list and search screens. The list is the screen's own, which it
 * refills and then notifies. A tap opens the product with type "0", so the details screen can
 * close the list and search screens behind it.
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {

    private List<HomeRecyclerViewBean> items;
    private Context context;

    public ProductListAdapter(List<HomeRecyclerViewBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(MyApplication.layoutHelper.build((ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_list, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the listener captures this row's bean. Each bind sets a new listener, so a
        // recycled row opens the product it now shows.
        final HomeRecyclerViewBean bean = items.get(position);
        holder.title.setText(bean.title);
        // For example, price "99" and sellnum 12 show "￥99" and "已售：12".
        holder.price.setText("￥" + bean.price);
        holder.sellnum.setText("已售：" + bean.sellnum);
        Picasso.with(context).load(bean.picurl).placeholder(R.mipmap.defaultpic).error(R.mipmap.defaultpic)
                .resize(200, 200).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                Bundle bundle = new Bundle();
                // Type "0" tells the details screen it was opened from the list or search screens,
                // which it may then close.
                bundle.putString("type", "0");
                bundle.putString("id", bean.id);
                bundle.putString("xf_type", bean.xf_type);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound from it.
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(id = R.id.image_productlist)
        ImageView image;
        @BindView(id = R.id.title_productlist)
        TextView title;
        @BindView(id = R.id.price_productlist)
        TextView price;
        @BindView(id = R.id.sellnum_productlist)
        TextView sellnum;

        public ViewHolder(View itemView) {
            super(itemView);
            ViewBindHelper.bind(this, itemView);
        }
    }
}
