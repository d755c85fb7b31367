/*
 * Shows transaction records in a RecyclerView, one row per record. Each bind formats the record's
 * pay time as a date and time and fills the pay mode and four point and amount pairs from the
 * record's strings. Two extra lines with the other member's username and mobile appear only when
 * the pay mode contains "转赠"; otherwise both are hidden.
 */
package com.belrivel.rongtongtouzi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.entity.TransactionRecord;
import com.fenrilio.helper.view.ViewBindHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TransactionRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * Stored as passed in; the adapter only reads it and never changes it. A null list shows as
     * empty.
     */
    private List<TransactionRecord.Info> records;

    public TransactionRecordAdapter(Context context, List<TransactionRecord.Info> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getItemCount() {
        return null == records ? 0 : records.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent and passed through the shared layout helper, like the cart rows.
        final View view = ViewBindHelper.bind(this, MyApplication.layoutHelper.build((ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_record, null)));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // paytime is in seconds
        long ts = Long.valueOf(records.get(position).paytime);
        // Multiplying by 1000 gives the milliseconds that Date expects; for example, 1000 becomes
        // 1000000. The format uses the device's default time zone, and Locale.CHINA affects only
        // the symbols. Long.valueOf throws on a paytime that is not a whole number.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(ts * 1000));
        ((ViewHolder) holder).tv01.setText(time);
        ((ViewHolder) holder).tv02.setText(records.get(position).paymode);
        ((ViewHolder) holder).tv03.setText(records.get(position).ky_point);
        ((ViewHolder) holder).tv04.setText(records.get(position).ky_jine);
        ((ViewHolder) holder).tv05.setText(records.get(position).kz_point);
        ((ViewHolder) holder).tv06.setText(records.get(position).kz_jine);
        ((ViewHolder) holder).tv07.setText(records.get(position).xf_point);
        ((ViewHolder) holder).tv08.setText(records.get(position).xf_jine);
        ((ViewHolder) holder).tv09.setText(records.get(position).cf_point);
        ((ViewHolder) holder).tv10.setText(records.get(position).cf_jine);

        // The else branch is needed because rows are recycled: a row last used for a transfer
        // record would otherwise keep both extra lines visible. In that branch tv11 and tv12 keep
        // their old text, but they are hidden.
        if (records.get(position).paymode.contains("转赠")) {
            ((ViewHolder) holder).ll01.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).ll02.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tv11.setText("转赠会员:" + records.get(position).zz_username);
            ((ViewHolder) holder).tv12.setText("手机号:" + records.get(position).zz_mobile);
        } else {
            ((ViewHolder) holder).ll01.setVisibility(View.GONE);
            ((ViewHolder) holder).ll02.setVisibility(View.GONE);
        }

        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Static, since it needs nothing from the adapter. Its fields are filled by the generated
     * binder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_01)
        TextView tv01;
        @Bind(R.id.tv_02)
        TextView tv02;
        @Bind(R.id.tv_03)
        TextView tv03;
        @Bind(R.id.tv_04)
        TextView tv04;
        @Bind(R.id.tv_05)
        TextView tv05;
        @Bind(R.id.tv_06)
        TextView tv06;
        @Bind(R.id.tv_07)
        TextView tv07;
        @Bind(R.id.tv_08)
        TextView tv08;
        @Bind(R.id.tv_09)
        TextView tv09;
        @Bind(R.id.tv_10)
        TextView tv10;
        @Bind(R.id.tv_11)
        TextView tv11;
        @Bind(R.id.ll01)
        LinearLayout ll01;
        @Bind(R.id.tv_12)
        TextView tv12;
        @Bind(R.id.ll02)
        LinearLayout ll02;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds all fourteen fields here, so a missing id fails when the holder is created
            // rather than at bind time.
            ButterKnife.bind(this, itemView);
        }
    }
}
