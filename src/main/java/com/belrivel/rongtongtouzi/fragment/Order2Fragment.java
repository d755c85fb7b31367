/*
 * Lists the current user's orders with status "1" in a paged, pull-to-refresh list. createView
 * binds the views, registers a receiver for "jason.broadcast.action" and requests page 1.
 * Swipe-refresh and that receiver reload page 1 and reset pageNumber, and reaching the list end
 * requests the next page. loadOrders issues a MyorderJson request; its callbacks either replace
 * the orders list and adapter or append to them, toggle the empty view, and roll back pageNumber
 * when a next page fails or is empty.
 */
package com.belrivel.rongtongtouzi.fragment;

import com.fenrilio.helper.request.ResultListener;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.adapter.MyorderAdapter;
import com.belrivel.rongtongtouzi.conn.MyorderJson;
import com.belrivel.rongtongtouzi.entity.MyorderBean;
import com.belrivel.rongtongtouzi.pullableview.LoadMoreListener;
import com.belrivel.rongtongtouzi.pullableview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;
import cn.trinea.android.common.util.ToastUtils;

public class Order2Fragment extends BaseV4Fragment {


    @Bind(R.id.rv_myorder)
    MyRecyclerView rvMyorder;
    @Bind(R.id.rl_myorder)
    SwipeRefreshLayout rlMyorder;
    @Bind(R.id.ll_myorder)
    LinearLayout llMyorder;

    private List<MyorderBean.Info> orders;
    private MyorderAdapter orderAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Last page asked for; incremented in onLoadMore before the request and decremented on any
     * failed or empty next-page reply.
     */
    private int pageNumber=1;

    /**
     * Reloads page 1 with status "1" on "jason.broadcast.action", an action different from the
     * "jason.broadcast.order" that click sends.
     */
    private BroadcastReceiver orderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadOrders(MyApplication.preferences.getUserId(),"1","1",false);
            pageNumber = 1;
        }
    };

    @Override
    public View createView() {
        View view = View.inflate(getActivity(), R.layout.fragment_myorder, null);
        MyApplication.layoutHelper.build((ViewGroup) view);
        ButterKnife.bind(this, view);
        rlMyorder.setColorSchemeResources(R.color.backgroundcolor);
        layoutManager = new LinearLayoutManager(getActivity());
        rvMyorder.setLayoutManager(layoutManager);
        rvMyorder.setHasFixedSize(true);
        rvMyorder.setItemAnimator(new DefaultItemAnimator());
        // Keeps orders non-null until the first successful full load swaps in data.orderlist,
        // which can be null.
        orders = new ArrayList<>();

        // Undone by unregisterReceiver in onDestroyView, which keeps the receiver tied to this
        // view's lifetime.
        getActivity().registerReceiver(orderReceiver,new IntentFilter("jason.broadcast.action"));
        loadOrders(MyApplication.preferences.getUserId(),"1","1",false);
        rlMyorder.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrders(MyApplication.preferences.getUserId(),"1","1",false);
                pageNumber = 1;
            }
        });
        rvMyorder.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, pageNumber 2 becomes 3 here and "3" is sent; a rollback later
                // returns it to 2.
                loadOrders(MyApplication.preferences.getUserId(),"1",(++pageNumber)+"",true);
            }
        });
        return view;
    }

    /**
     * 查询订单
     * @param status 订单状态
     * @param page 页码
     * @param loadMore 是否为加载下一页
     */
    public void loadOrders(String member_id, String status, String page, final boolean loadMore){
        new MyorderJson(member_id,status,page,new ResultListener<MyorderBean>(){
            @Override
            public void onSuccess(String message, int code, MyorderBean data) {
                super.onSuccess(message, code, data);
                // Success requires data.success to equal "1"; any other value rolls back like a
                // failure, with no toast.
                if("1".equals(data.success)){
                    if(loadMore){
                        // An empty next page lowers pageNumber back to the last page that returned
                        // rows and tells the list that no more data exists.
                        if(data.orderlist==null || data.orderlist.size()==0){
                            --pageNumber;
                            rvMyorder.noMoreData();
                        }else{
                            // Grows the list the existing adapter was built on, so
                            // notifyDataSetChanged suffices; this requires an earlier non-empty
                            // full load to have set orderAdapter.
                            orders.addAll(data.orderlist);
                            rvMyorder.finishLoadMore();
                            orderAdapter.notifyDataSetChanged();
                        }
                    }else{
                        // The list object itself is replaced rather than refilled, so a fresh
                        // adapter is created for it below.
                        orders = data.orderlist;
                        if(orders==null || orders.size()==0){
                            llMyorder.setVisibility(View.VISIBLE);
                            rlMyorder.setVisibility(View.GONE);
                        }else{
                            orderAdapter = new MyorderAdapter(getActivity(), orders, false);
                            rvMyorder.setAdapter(orderAdapter);
                            llMyorder.setVisibility(View.GONE);
                            rlMyorder.setVisibility(View.VISIBLE);
                            rlMyorder.setRefreshing(false); //取消刷新状态
                        }
                    }
                }else{
                    if(loadMore){
                        rvMyorder.loadMoreFailed();
                        --pageNumber;
                    }else{
                        rlMyorder.setRefreshing(false); //取消刷新状态
                    }
                }
            }

            @Override
            public void onFailure(String message, int code) {
                super.onFailure(message, code);
                // On failure the message is toasted first, then the state is rolled back just as
                // for an unsuccessful reply.
                ToastUtils.show(getActivity(), message);
                if(loadMore){
                    rvMyorder.loadMoreFailed();
                    --pageNumber;
                }else{
                    rlMyorder.setRefreshing(false); //取消刷新状态
                }
            }
        }).execute(getActivity());
    }

    /**
     * Sends a "jason.broadcast.order" broadcast and finishes the host activity; buy_myorder is the
     * only id bound to this method.
     */
    @OnClick({R.id.buy_myorder})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.buy_myorder: //我要下单
                Intent intent = new Intent("jason.broadcast.order");
                getActivity().sendBroadcast(intent);
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        getActivity().unregisterReceiver(orderReceiver);
    }

}
