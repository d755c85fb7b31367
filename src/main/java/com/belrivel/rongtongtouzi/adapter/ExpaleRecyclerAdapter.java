/*
 * Shows a list of strings in a swipe-menu RecyclerView, one string per example_item_view row.
 * SwipeMenuAdapter splits holder creation into two steps. onCreateContentView builds the row
 * content through MyApplication.layoutHelper and ViewBindHelper, and onCompatCreateViewHolder
 * wraps the view it is handed in a ViewHolder. onBindViewHolder sets the text and a tap handler.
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;
import com.fenrilio.helper.view.ViewBindHelper;
import com.fenrilio.helper.util.ToastUtil;

import java.util.List;

public class ExpaleRecyclerAdapter extends SwipeMenuAdapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> items;

    public ExpaleRecyclerAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return ViewBindHelper.bind(this, MyApplication.layoutHelper.build((ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.example_item_view, null)));//解析
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View view, int viewType) {
        // The ViewHolder constructor binds tv01 by looking up tv_01 inside the view handed in
        // here.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ((ViewHolder) holder).tv01.setText(items.get(position));
        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row shows the same toast when tapped, whatever its position.
                ToastUtil.show(context, "dianji");
            }
        });
    }

    @Override
    public int getItemCount() {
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
