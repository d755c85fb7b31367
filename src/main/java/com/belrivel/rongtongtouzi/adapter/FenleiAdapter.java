/*
 * Shows ProductListJson.Info.Fenlei classnames as a single-selection list in which the tapped row
 * is highlighted and every other row uses the default colors. selectedPosition holds the chosen
 * index and starts at -1, so no row is highlighted before the first tap. A tap calls the
 * OnItemSelectListener, stores the position and redraws all rows. onBindViewHolder then colors
 * each row by comparing its position with selectedPosition.
 */
package com.belrivel.rongtongtouzi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.conn.ProductListJson;
import com.fenrilio.helper.view.ViewBindHelper;

import java.util.List;

public class FenleiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ProductListJson.Info.Fenlei> items;
    private OnItemSelectListener listener;

    /**
     * -1 matches no position, so it means that nothing is selected yet.
     */
    private int selectedPosition = -1;

    public FenleiAdapter(Context context, List<ProductListJson.Info.Fenlei> items, OnItemSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewBindHelper.bind(this, MyApplication.layoutHelper.build((ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.example_item_view,null))));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).tv01.setText(items.get(position).classname);

        // Both branches set the text color and the background color, because a recycled holder
        // would otherwise keep the highlight of the row it showed before.
        if (selectedPosition==position){
            ((ViewHolder) holder).tv01.setTextColor( Color.parseColor("#188eed"));
            ((ViewHolder) holder).tv01.setBackgroundColor( Color.parseColor("#e5e5e5"));
        }else {
            ((ViewHolder) holder).tv01.setTextColor( Color.parseColor("#000000"));
            ((ViewHolder) holder).tv01.setBackgroundColor( Color.parseColor("#ffffff"));
        }
        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs first, and notifyDataSetChanged then rebinds every row, which
                // removes the old highlight and applies the new one. Tapping the already selected
                // row redraws it unchanged.
                listener.onItemSelect(position);
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_01)
        TextView tv01;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * pos is the tapped row's index into items.
     */
    public interface OnItemSelectListener{
        void onItemSelect(int pos);
    }
}
