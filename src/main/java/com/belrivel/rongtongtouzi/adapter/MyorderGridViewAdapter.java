package com.belrivel.rongtongtouzi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The thumbnails of an order's goods, one picture address each; MyorderAdapter handles the taps.
 */
public class MyorderGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<String> picUrls;

    public MyorderGridViewAdapter(Context context, List<String> picUrls) {
        this.context = context;
        this.picUrls = picUrls;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. The framework then never asks for a position, so getItem
        // and getView are not reached.
        return picUrls == null ? 0 : picUrls.size();
    }

    @Override
    public String getItem(int position) {
        return picUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is not inflated again. Its image is reloaded below for the new position.
        if (convertView == null) {
            convertView = MyApplication.layoutHelper.build((ViewGroup) LayoutInflater.from(context)
                    .inflate(R.layout.item_myorder_grid, parent, false));
        }
        ImageView image = convertView.findViewById(R.id.image_myorder_grid);
        // Decoded at 150 by 150 whatever the source size. The default picture shows while loading
        // and when loading fails.
        Picasso.with(context).load(picUrls.get(position)).placeholder(R.mipmap.defaultpic).error(R.mipmap.defaultpic)
                .resize(150, 150).into(image);
        return convertView;
    }
}
