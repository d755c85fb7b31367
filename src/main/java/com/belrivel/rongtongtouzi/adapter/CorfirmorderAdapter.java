/*
 * Shows a list of ShoppingcartBean.Info entries as item_corfirmorder rows, each with a picture,
 * gtitle, price and num. onCreateViewHolder inflates a row, runs it through
 * MyApplication.layoutHelper and ViewBindHelper, and wraps it in a ViewHolder whose constructor
 * binds the four views. onBindViewHolder then fills those views from the entry at the given
 * position. The adapter keeps the caller's list by reference, so the caller must notify the
 * adapter after changing that list.
 */
package com.belrivel.rongtongtouzi.adapter;

import android.content.Context;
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
import com.belrivel.rongtongtouzi.entity.ShoppingcartBean;
import com.squareup.picasso.Picasso;
import com.fenrilio.helper.view.ViewBindHelper;

import java.util.List;

public class CorfirmorderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ShoppingcartBean.Info> items;

    public CorfirmorderAdapter(Context context, List<ShoppingcartBean.Info> items) {
        this.context = context;
        this.items = items;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the root of item_corfirmorder to be a ViewGroup; any other root type
        // throws ClassCastException here.
        return new ViewHolder(ViewBindHelper.bind(this, MyApplication.layoutHelper.build((ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_corfirmorder, null))));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ((ViewHolder) holder).nameOrder.setText(items.get(position).gtitle);
        ((ViewHolder) holder).priceOrder.setText(items.get(position).price);
        ((ViewHolder) holder).numOrder.setText(items.get(position).num);
        // Picasso shows defaultpic while the picture loads and also when the load fails, and
        // scales the picture to 150 by 150 pixels before setting it on imageOrder.
        Picasso.with(context).load(items.get(position).gpicurl).placeholder(R.mipmap.defaultpic).resize(150,150).error(R.mipmap.defaultpic).into(((ViewHolder) holder).imageOrder);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.image_order)
        ImageView imageOrder;
        @Bind(R.id.name_order)
        TextView nameOrder;
        @Bind(R.id.price_order)
        TextView priceOrder;
        @Bind(R.id.num_order)
        TextView numOrder;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
