/*
 * Fills grid cells with HomeGridViewBean items, showing each item's webname as the title and
 * loading its picurl into a round image with Picasso. getView builds a cell once and keeps its
 * ViewHolder in the view's tag. When the grid hands back a recycled view, that holder is reused
 * and only the text and image are reset.
 */
package com.belrivel.rongtongtouzi.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.entity.HomeGridViewBean;
import com.belrivel.rongtongtouzi.view.RoundImageView;
import com.squareup.picasso.Picasso;
import com.fenrilio.helper.binding.BindView;
import com.fenrilio.helper.view.ViewBindHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeGridAdapter extends ArrayAdapter<HomeGridViewBean> {
    private Context context;
    private List<HomeGridViewBean> items = new ArrayList<>();
    private LayoutInflater inflater;

    public HomeGridAdapter(Context context, List<HomeGridViewBean> items) {
        super(context, 0, items);
        // Casts the context to Activity, so the constructor throws ClassCastException for any
        // other kind of Context.
        this.inflater = ((Activity) context).getLayoutInflater();
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        HomeGridViewBean info = items.get(position);
        ViewHolder holder = null;
        if (null == contentView) {
            holder = new ViewHolder();
            // A new cell is inflated without a parent and passed through the layout helper and
            // then the binding helper. The view they return becomes the cell, and the holder is
            // stored as its tag so later calls skip inflation and binding.
            contentView = ViewBindHelper.bind(holder, MyApplication.layoutHelper.build((ViewGroup) inflater.inflate(R.layout.home_grid_item, null)));
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }
        holder.title.setText(info.webname);
        Picasso.with(context).load(info.picurl).into(holder.image);
        return contentView;
    }

    private class ViewHolder {
        @BindView(id = R.id.iv_item_gridview)
        RoundImageView image;
        @BindView(id = R.id.tv_gridview)
        TextView title;
    }
}
