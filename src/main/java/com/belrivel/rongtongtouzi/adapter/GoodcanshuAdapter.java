/*
 * Lists ProductDetailsJson.Info.Flag entries as canshu_item_view rows, each showing one attribute
 * name and its value. Rows are inflated, passed through MyApplication.layoutHelper and
 * ViewBindHelper, and wrapped in a ViewHolder that binds tv01. onBindViewHolder fills tv01 for
 * each row.
 */
package com.belrivel.rongtongtouzi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.conn.ProductDetailsJson;
import com.fenrilio.helper.view.ViewBindHelper;

import java.util.List;

public class GoodcanshuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ProductDetailsJson.Info.Flag> items;

    public GoodcanshuAdapter(Context context, List<ProductDetailsJson.Info.Flag> items) {
        this.context = context;
        this.items = items;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewBindHelper.bind(this, MyApplication.layoutHelper.build((ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.canshu_item_view,null))));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ((ViewHolder) holder).tv01.setText(items.get(position).attrname+"："+items.get(position).value);
        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the caller's list directly, so changes to that list show only
        // after the adapter is notified.
        return items.size();
    }

    public static class ViewHolder  extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_01)
        TextView tv01;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
