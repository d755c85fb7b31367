/*
 * Lists news items as rows showing the post time and description, and opens WebActivity3 with the
 * item's id when a row is tapped. The adapter keeps the list reference it was given and reads it
 * by position each time a row is bound or clicked.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.WebActivity3;
import com.belrivel.rongtongtouzi.conn.MallNoyiceJson;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MallNoyiceJson.Info.News> newsList;

    public MessageAdapter(Context context, List<MallNoyiceJson.Info.News> newsList) {
        this.context = context;
        this.newsList = newsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent and passed through the layout helper before
        // binding, the same way as the home grid.
        View v = ViewBindHelper.bind(this, MyApplication.layoutHelper.build((ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.message_item_view, null)));
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).tv01.setText(newsList.get(position).posttime);
        ((ViewHolder) holder).tv02.setText(newsList.get(position).description);
        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads newsList at the position captured when the row was bound, and
                // passes only the news id to the web screen.
                Intent intent = new Intent(context, WebActivity3.class);
                Bundle b = new Bundle();
                b.putString("id",newsList.get(position).id);
                intent.putExtras(b);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is the current list size, so rows added to the list show only after the
        // adapter is notified.
        return newsList.size();
    }

    /**
     * A holder whose constructor binds tv01 and tv02 through ButterKnife.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_01)
        TextView tv01;
        @Bind(R.id.tv_02)
        TextView tv02;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
