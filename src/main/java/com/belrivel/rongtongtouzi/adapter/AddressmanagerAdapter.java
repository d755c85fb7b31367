/*
 * Feeds a RecyclerView with one row per shipping address, plus one footer row at the end that
 * holds an add button. Address rows show the name, the phone, the joined address and a default
 * marker, and they can be swiped open from the right to reveal a delete control. In mode 1 a tap
 * returns the address to the calling activity, and in mode 2 a tap opens it for editing. Deletions
 * go through DeleteDialog; on a confirmed result the row is removed from the shared list, and a
 * broadcast goes out first if it was the selected address.
 */
package com.belrivel.rongtongtouzi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.NewShippingaddressActivity;
import com.belrivel.rongtongtouzi.entity.ShippingaddressBean;
import com.belrivel.rongtongtouzi.view.DeleteDialog;
import com.belrivel.rongtongtouzi.view.ResultListener;
import com.malinskiy.superrecyclerview.swipe.SwipeLayout;
import com.fenrilio.helper.view.ViewBindHelper;

import java.util.List;

public class AddressmanagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * Kept by reference, not copied, so removals here change the caller's list, and outside
     * changes show up after a notify call.
     */
    private List<ShippingaddressBean.Info> addresses;
    private int mode;// 模式1：选择地址并返回
                     // 模式2：编辑地址

    private String selectedId = "";




    /** 删除地址监听器 */
    private ResultListener deleteListener;

    /**
     * Records the id of the address chosen elsewhere; deleting the row with this id sends a
     * broadcast. The id may be null, which the delete check allows for.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public AddressmanagerAdapter(Context context, List<ShippingaddressBean.Info> beans, int mode){
        this.context = context;
        this.addresses = beans;
        this.mode = mode;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 1 or 2, which getItemViewType never returns.
        RecyclerView.ViewHolder vh = null;
        if (viewType == 1){
            // The inflated row goes through MyApplication.layoutHelper before ViewBindHelper.bind.
            View view = ViewBindHelper.bind(this, MyApplication.layoutHelper.build((ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_addressmanager, null)));
            // The holder's constructor binds its fields with ButterKnife, so sl_manager is usable
            // on the next lines.
            vh = new ViewHolder(view);
            ((ViewHolder) vh).sl_manager.setDragEdge(SwipeLayout.DragEdge.Right);
            ((ViewHolder) vh).sl_manager.setShowMode(SwipeLayout.ShowMode.PullOut);

        }else if (viewType == 2){
            View view = ViewBindHelper.bind(this, MyApplication.layoutHelper.build((ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_managebottom, null)));

            vh = new MyViewHolder(view);
        }

        return vh;
    }

    /** 记录按下时候的X坐标 */
    private float downX;
    /** 记录抬起时候的X坐标 */
    private float upX;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Positions below addresses.size() are address rows, and the single position equal to the
        // size is the footer.
        if (getItemViewType(position) == 1){
            ((ViewHolder) holder).nameManager.setText(addresses.get(position).rec_name);
            ((ViewHolder) holder).phoneManager.setText(addresses.get(position).phone);
            ((ViewHolder) holder).addressManager.setText(addresses.get(position).province+addresses.get(position).city+addresses.get(position).county+addresses.get(position).road_address);
            // is_first is compared as the string "1" with the constant first, so a null value just
            // hides the marker.
            if ("1".equals(addresses.get(position).is_first)){
                ((ViewHolder) holder).defaultManager.setVisibility(View.VISIBLE);
            }else {
                ((ViewHolder) holder).defaultManager.setVisibility(View.GONE);
            }

            // 模式1：选择地址并返回
            if (1 == mode) {
                // 将选中的信息返回给上一页面
                ((ViewHolder) holder).itemView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Taps are told apart from horizontal drags by the raw screen X at
                        // ACTION_DOWN and ACTION_UP; downX and upX are adapter fields shared by
                        // every row.
                        switch (event.getActionMasked()) {
                            case MotionEvent.ACTION_DOWN:
                                downX = event.getRawX();
                                break;
                            case MotionEvent.ACTION_UP:
                                // The test below accepts an absolute X change under 10 pixels.
                                // Down at 100 and up at 105 gives 5, which counts as a tap; down
                                // at 100 and up at 115 gives 15, which is ignored.
                                upX = event.getRawX();
                                // 判断手指按下抬起过程中X坐标的偏移量
                                if ((downX - upX < 10) && (downX - upX >= 0) || (upX - downX < 10) && (upX - downX >= 0)) {
                                        // Builds the reply the caller reads under result code 888:
                                        // name, phone, the four address parts and the id as oid.
                                        // The host context is then cast to Activity and finished,
                                        // so this mode needs an Activity context.
                                        Intent intent = new Intent();
                                        // getAdapterPosition is read at tap time rather than using
                                        // the bound position, so the right entry is used even
                                        // after earlier rows were removed.
                                        intent.putExtra("name", addresses.get(holder.getAdapterPosition()).rec_name);
                                        intent.putExtra("phone", addresses.get(holder.getAdapterPosition()).phone);
                                        intent.putExtra("province", addresses.get(holder.getAdapterPosition()).province);
                                        intent.putExtra("city", addresses.get(holder.getAdapterPosition()).city);
                                        intent.putExtra("county", addresses.get(holder.getAdapterPosition()).county);
                                        intent.putExtra("road_address", addresses.get(holder.getAdapterPosition()).road_address);
                                        intent.putExtra("oid",addresses.get(holder.getAdapterPosition()).id);
                                        ((Activity) context).setResult(888, intent);
                                        ((Activity) context).finish();
                                }
                                break;
                        }
                        return false;// 返回false交给子view处理，ture自己处理
                    }
                });
                // 模式2：编辑地址
            } else if (2 == mode) {
                ((ViewHolder) holder).itemView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getActionMasked()) {
                            case MotionEvent.ACTION_DOWN:
                                downX = event.getRawX();
                                break;

                            case MotionEvent.ACTION_UP:
                                upX = event.getRawX();
                                // 判断手指按下抬起过程中X坐标的偏移量
                                if ((downX - upX < 10) && (downX - upX >= 0) || (upX - downX < 10) && (upX - downX >= 0)) {
                                    // 进入地址详情页面
                                    Intent intent = new Intent(context, NewShippingaddressActivity.class);
                                    // Tag 2, with the whole address entry in the extra "address",
                                    // opens the edit form for this row.
                                    intent.putExtra("tag", 2);
                                    intent.putExtra("address", addresses.get(holder.getAdapterPosition()));

                                    context.startActivity(intent);
                                }
                                break;
                        }
                        return false;// 返回false交给子view处理，ture自己处理
                    }
                });
            }

            ((ViewHolder) holder).gone_manager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new listener is made on each click, and it reads the adapter position only
                    // when the dialog reports back.
                    deleteListener = new ResultListener() {


                        @Override
                        public void onResult(int result) {
                            // Only result 1 removes the row; any other result leaves the list
                            // untouched.
                            if (1 == result) {
                                // 如果当前选中地址被删除，发送广播通知
                                if (selectedId != null && selectedId.equals(addresses.get(holder.getAdapterPosition()).id)) {
                                    context.sendBroadcast(new Intent("jason.broadcast.actionaddress"));
                                }

                                // Both calls read getAdapterPosition, which still gives the
                                // removed row's index between them because the adapter has not yet
                                // been notified.
                                addresses.remove(holder.getAdapterPosition());
                                notifyItemRemoved(holder.getAdapterPosition());
                            }
                        }


                    };
                    // The dialog gets the address id and the number 2, and reports its outcome
                    // through deleteListener.onResult.
                    new DeleteDialog(context, addresses.get(holder.getAdapterPosition()).id, 2, deleteListener).show();
                }
            });
        }else if (getItemViewType(position) == 2){
            ((MyViewHolder) holder).btn_manager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击后跳转新增地址页面
                    Intent i = new Intent(context, NewShippingaddressActivity.class);
                    i.putExtra("tag", 1);//1：新增；2：修改
                    context.startActivity(i);
                }

            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        // With three addresses, positions 0 to 2 give type 1 and position 3 gives type 2.
        if (position == addresses.size()){
            return 2;
        }else {
            return 1;
        }
    }


    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so an empty non-null list still shows the add button, while a
        // null list shows nothing.
        return addresses == null ? 0 : addresses.size()+1;
    }

    /**
     * Holds one address row's views; the constructor binds them, so they are set as soon as the
     * holder exists.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.name_manager)
        TextView nameManager;
        @Bind(R.id.phone_manager)
        TextView phoneManager;
        @Bind(R.id.address_manager)
        TextView addressManager;
        @Bind(R.id.sl_manager)
        SwipeLayout sl_manager;
        @Bind(R.id.gone_manager)
        LinearLayout gone_manager;
        @Bind(R.id.default_manager)
        TextView defaultManager;

        public ViewHolder (View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holds the footer row, whose only bound view is the add button.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.btn_manager)
        Button btn_manager;

        public MyViewHolder (View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
