/*
 * Shows a list of HomeRecyclerViewBean products as rows with a picture, title, sold count and
 * price, and opens ProductDetailsActivity when a row is tapped. The adapter only reads the list it
 * was given. Each holder binds its views through ButterKnife when it is created, and
 * onBindViewHolder fills them and attaches a tap handler per bind.
 */
package com.belrivel.rongtongtouzi.adapter;

import com.fenrilio.helper.view.ViewBindHelper;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.ProductDetailsActivity;
import com.belrivel.rongtongtouzi.entity.HomeRecyclerViewBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomeRecyclerViewBean> items;
    private Context context;

    public HomeRecyclerViewAdapter(List<HomeRecyclerViewBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, then passed through MyApplication.layoutHelper
        // before ViewBindHelper.bind wraps it; the returned view is what the holder binds.
        View view = ViewBindHelper.bind(this, MyApplication.layoutHelper.build((ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grid_recycler, null)));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The bean is captured as final so that the click listener opens the product shown in this
        // row.
        final HomeRecyclerViewBean bean = items.get(position);
        ((ViewHolder)viewHolder).name.setText(bean.title);
        ((ViewHolder)viewHolder).sellnum.setText("已售："+bean.sellnum);
        // Picasso loads picurl asynchronously and resizes it to 200 by 200 pixels before setting
        // it into img, so the row's text can show before the image arrives.
        Picasso.with(context).load(bean.picurl).resize(200,200).into(((ViewHolder)viewHolder).img);
        ((ViewHolder) viewHolder).symbol_item_search.setText("￥" + bean.price);
        ((ViewHolder) viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras carry type "1", the product id and xf_type, and the details screen
                // receives them as one Bundle.
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                Bundle b = new Bundle();
                b.putString("type", "1");
                b.putString("id", bean.id);
                b.putString("xf_type", bean.xf_type);
                intent.putExtras(b);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the position, so they are not tied to the product and change when rows move.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_item_search)
        ImageView img;
        @Bind(R.id.name_item_search)
        TextView name;
        @Bind(R.id.money_item_search)
        TextView money;
        @Bind(R.id.shopping_item_search)
        TextView sellnum;
        @Bind(R.id.symbol_item_search)
        TextView symbol_item_search;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
