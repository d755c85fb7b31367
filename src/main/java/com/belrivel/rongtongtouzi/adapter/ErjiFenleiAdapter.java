/*
 * Lists NewsBean titles as example_item_view2 rows and reports taps to the OnItemClickListener
 * passed to the constructor. Each row is inflated, passed through MyApplication.layoutHelper and
 * ViewBindHelper, and wrapped in a ViewHolder that binds tv01. onBindViewHolder writes the title
 * and installs a fresh click handler on every bind.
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
import com.belrivel.rongtongtouzi.entity.NewsBean;
import com.fenrilio.helper.view.ViewBindHelper;

import java.util.List;

public class ErjiFenleiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<NewsBean> items;
    private OnItemClickListener listener;

    public ErjiFenleiAdapter(Context context, List<NewsBean> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewBindHelper.bind(this, MyApplication.layoutHelper.build((ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.example_item_view2,null))));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).tv01.setText(items.get(position).title);
        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler reports the position captured when the row was bound; because each
                // bind replaces the handler, a recycled row reports the position it now shows.
                listener.onItemClick(position);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_01)
        TextView tv01;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Implemented by the caller to learn which row was tapped; pos is the tapped row's index into
     * the items list.
     */
    public interface OnItemClickListener{
        void onItemClick(int pos);
    }
}
