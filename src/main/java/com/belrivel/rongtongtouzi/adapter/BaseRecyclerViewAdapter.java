/*
 * Inflates example_item_view for every row, runs it through MyApplication.layoutHelper and
 * ViewBindHelper, and writes the string at each position into the row's tv_01. Every row also gets
 * a click listener that does nothing.
 */
package com.belrivel.rongtongtouzi.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.fenrilio.helper.view.ViewBindHelper;

import java.util.List;

/**
 * Shows one string per row in tv_01; the strings are given to the constructor.
 */
public class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference, so changes to the caller's list appear here once the adapter is notified.
     */
    private List<String> items;

    public BaseRecyclerViewAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated row goes through MyApplication.layoutHelper before ViewBindHelper.bind.
        View itemView = ViewBindHelper.bind(this, MyApplication.layoutHelper.build((ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.example_item_view, null)));
        // The ViewHolder constructor binds tv01 with ButterKnife, so it is ready before
        // onBindViewHolder runs.
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).tv01.setText(items.get(position));

        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per string with no header or footer, so the count equals the list size.
        return items.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_01)
        TextView tv01;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
