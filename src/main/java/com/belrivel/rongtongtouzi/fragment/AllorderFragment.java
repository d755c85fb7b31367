/*
 * Shows the user's orders in a swipe-to-refresh list, and swaps in a separate empty layout when
 * the first page has no orders. createView wires the views and listeners, then requests page 1.
 * Pull-to-refresh, the broadcast receiver and load-more all go through loadOrders, whose callbacks
 * update the shared orders list, the page counter and which layout is visible. A full reload
 * replaces the list; load-more appends to it. The receiver registered in createView is
 * unregistered in onDestroyView, so the two must stay paired.
 */
package com.belrivel.rongtongtouzi.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.fenrilio.helper.request.ResultListener;

import java.util.ArrayList;
import java.util.List;
import cn.trinea.android.common.util.ToastUtils;

// 全部订单界面
public class AllorderFragment extends BaseV4Fragment {

    @Bind(R.id.rv_myorder)
    MyRecyclerView rvMyorder;
    @Bind(R.id.rl_myorder)
    SwipeRefreshLayout rlMyorder;
    @Bind(R.id.ll_myorder)
    LinearLayout llMyorder;

    private MyorderAdapter orderAdapter;
    /**
     * Rows handed to the adapter in createView. loadOrders only clears and appends to this same
     * list and never reassigns it.
     */
    private List<MyorderBean.Info> orders = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Number of the last page requested. It goes back to 1 with each full reload, rises before a
     * load-more request, and drops again when that request returns no rows, an unsuccessful flag
     * or a failure.
     */
    private int page = 1;

    @Override
    public View createView() {
        View view = View.inflate(getActivity(), R.layout.fragment_myorder, null);
        // This scales the layout once here, and BaseV4Fragment.onCreateView scales the returned view a
        // second time.
        MyApplication.layoutHelper.build((ViewGroup) view);
        ButterKnife.bind(this, view);
        // 设置刷新进度的颜色
        rlMyorder.setColorSchemeResources(R.color.backgroundcolor);
        // 设置布局方式
        layoutManager = new LinearLayoutManager(getActivity());
        rvMyorder.setLayoutManager(layoutManager);
        // 设置适配器
        orderAdapter = new MyorderAdapter(getActivity(), orders, true);
        rvMyorder.setAdapter(orderAdapter);
        // 注册广播，刷新订单列表

        getActivity().registerReceiver(orderReceiver, new IntentFilter("jason.broadcast.order"));
        getActivity().registerReceiver(orderReceiver, new IntentFilter("jason.broadcast.orderall"));
        // Every request here sends "10" as the status argument, and the first page is always
        // requested as the literal "1" rather than from the page field.
        loadOrders(MyApplication.preferences.getUserId(), "10", "1", false);

        rlMyorder.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrders(MyApplication.preferences.getUserId(), "10", "1", false);
                // Resetting after the call does no harm, because the first-page request uses "1"
                // and not this field.
                page = 1;
            }
        });
        rvMyorder.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pre-increment: with page 1 loaded, this asks for "2" and leaves page at 2, and
                // the callbacks step it back if nothing arrives.
                loadOrders(MyApplication.preferences.getUserId(), "10", "" + (++page), true);
            }
        });

        return view;
    }

    /**
     * When isLoadmore is true, rows are appended and the outcome goes through the recycler's
     * load-more calls. When false, rows are replaced and the view toggles between the list and the
     * empty layout.
     */
    public void loadOrders(String userid, String status, String pageno, final boolean isLoadmore) {
        new MyorderJson(userid, status, pageno, new ResultListener<MyorderBean>() {

            @Override
            public void onSuccess(String msg, int code, MyorderBean bean) {
                super.onSuccess(msg, code, bean);
                if ("1".equals(bean.success)) {
                    if (isLoadmore) {
                        // Worked case: page went from 1 to 2 for this request. An empty or missing
                        // list sets it back to 1 and marks the recycler as having no more data.
                        if (bean.orderlist == null || bean.orderlist.size() == 0) {
                            page--;
                            rvMyorder.noMoreData();
                            return;
                        }
                        orders.addAll(bean.orderlist);
                        rvMyorder.finishLoadMore();
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        orders.clear();
                        // A null orderlist leaves orders empty, so the check below shows the empty
                        // layout. That check can never see orders as null, because the field is
                        // assigned once and never cleared to null.
                        if (bean.orderlist != null) {
                            orders.addAll(bean.orderlist);
                        }
                        if (orders == null || orders.size() == 0) {
                            llMyorder.setVisibility(View.VISIBLE);
                            rlMyorder.setVisibility(View.GONE);
                            return;
                        }
                        llMyorder.setVisibility(View.GONE);
                        rlMyorder.setVisibility(View.VISIBLE);
                        rlMyorder.setRefreshing(false);
                        orderAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An unsuccessful flag is handled like a failed request, but with no toast. A
                    // full reload keeps the current rows on screen.
                    if (isLoadmore) {
                        rvMyorder.loadMoreFailed();
                        page--;
                    } else {
                        rlMyorder.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                ToastUtils.show(getActivity(), msg);
                if (isLoadmore) {
                    rvMyorder.loadMoreFailed();
                    page--;
                } else {
                    rlMyorder.setRefreshing(false);
                }
            }

            @Override
            public void onComplete(String msg, int code) {
                super.onComplete(msg, code);
            }
        }).execute(getActivity());
    }

    //刷新界面的广播
    private BroadcastReceiver orderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any matching broadcast reloads the first page, so a later load-more asks for page 2.
            loadOrders(MyApplication.preferences.getUserId(), "10", "1", false);
            page = 1;
        }
    };

    @OnClick(R.id.buy_myorder)
    public void click(View v){
        switch (v.getId()){
            case R.id.buy_myorder:
                // Sends one of the two actions this fragment's receiver listens for, so receivers
                // registered for it reload, then closes the host activity.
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
        // Removes the receiver registered in createView. Otherwise the broadcasts would keep
        // reaching a fragment whose views are unbound.
        getActivity().unregisterReceiver(orderReceiver);
    }
}
