/*
 * Lists FamilymemberBean.Info entries as item_familymember rows showing avatar, username,
 * ordernum, jifen and id. Rows are inflated, passed through MyApplication.layoutHelper and
 * ViewBindHelper, and wrapped in a ViewHolder that binds the five views. onBindViewHolder sets all
 * five views on every bind, with fallbacks for a missing avatar or jifen. This means a recycled
 * row never keeps the image or text of the entry it showed before.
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
import com.belrivel.rongtongtouzi.entity.FamilymemberBean;
import com.belrivel.rongtongtouzi.view.RoundImageView;
import com.squareup.picasso.Picasso;
import com.fenrilio.helper.view.ViewBindHelper;

import java.util.List;

public class FamilymemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FamilymemberBean.Info> items;

    public FamilymemberAdapter(Context context, List<FamilymemberBean.Info> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewBindHelper.bind(this, MyApplication.layoutHelper.build((ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_familymember, null))));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // An avatar is loaded only when the URL is non-null and non-empty; otherwise a load still
        // running for the recycled row is cancelled and the default image is shown.
        if (items.get(position).avatar != null && items.get(position).avatar.length() != 0) {
            // Applying centerCrop after resize(150, 150) scales the picture to fill the square and
            // trims the overflow instead of stretching the picture.
            Picasso.with(context).load(items.get(position).avatar).placeholder(R.mipmap.defaultimg).resize(150, 150).centerCrop().error(R.mipmap.defaultimg).into(((ViewHolder) holder).image_itemmember);
        } else {
            Picasso.with(context).cancelRequest(((ViewHolder) holder).image_itemmember);
            ((ViewHolder) holder).image_itemmember.setImageResource(R.mipmap.defaultimg);
        }
        ((ViewHolder) holder).username_itemmember.setText(items.get(position).username);
        ((ViewHolder) holder).ordernum_itemmember.setText(items.get(position).ordernum);
        // A null or empty jifen shows "0", and any other value is shown unchanged without parsing;
        // for example, "" shows "0" and "12" shows "12".
        if (items.get(position).jifen!=null&&items.get(position).jifen.length()!=0){
            ((ViewHolder) holder).getpoint_itemmember.setText(items.get(position).jifen);
        }else {
            ((ViewHolder) holder).getpoint_itemmember.setText("0");
        }

        ((ViewHolder) holder).id_itemmember.setText(items.get(position).id);
        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        return items == null ? 0 : items.size();
    }


    /**
     * image_itemmember is declared as RoundImageView, so the matching view in item_familymember
     * must be of that type for binding to succeed.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        @Bind(R.id.image_itemmember)
        RoundImageView image_itemmember;
        @Bind(R.id.username_itemmember)
        TextView username_itemmember;
        @Bind(R.id.ordernum_itemmember)
        TextView ordernum_itemmember;
        @Bind(R.id.getpoint_itemmember)
        TextView getpoint_itemmember;
        @Bind(R.id.id_itemmember)
        TextView id_itemmember;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
