/*
 * Shows one user's orders in a paged list with pull-to-refresh and load-more, fetched through
 * MyorderJson with the fixed type "3". createView binds the views, sets up the list, registers a
 * broadcast receiver and requests the first page. Swipe refresh and the broadcast both reload page
 * 1, while load-more asks for the next page. The loadOrders callbacks either replace the list and
 * adapter for page 1 or append to them for later pages, and they keep pageNumber equal to the last
 * page that actually loaded. The receiver registered in createView is unregistered in
 * onDestroyView, so the two calls must stay paired.
 */
package com.belrivel.rongtongtouzi.fragment;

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
import com.fenrilio.helper.request.ResultListener;

import java.util.ArrayList;
import java.util.List;
import cn.trinea.android.common.util.ToastUtils;

public class Order4Fragment extends BaseV4Fragment {
	@Bind(R.id.rv_myorder)
	MyRecyclerView rvMyorder;
	@Bind(R.id.rl_myorder)
	SwipeRefreshLayout rlMyorder;
	@Bind(R.id.ll_myorder)
	LinearLayout llMyorder;

    /**
     * Holds the last page requested; load-more pre-increments it and the callbacks step it back
     * when that page fails or comes back empty, e.g. 2, then load-more asks for 3, the reply is
     * empty, and it returns to 2.
     */
    private int pageNumber = 1;
	
    private List<MyorderBean.Info> orderList;
    private MyorderAdapter myorderAdapter;
    private LinearLayoutManager layoutManager;
    
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// Reloads page 1 and resets the counter, so the next load-more asks for page 2.
			loadOrders(MyApplication.preferences.getUserId(), "3", "1", false);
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
        orderList = new ArrayList<MyorderBean.Info>();
        getActivity().registerReceiver(refreshReceiver, new IntentFilter("jason.broadcast.order"));
        
        loadOrders(MyApplication.preferences.getUserId(), "3", "1", false);
        rlMyorder.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadOrders(MyApplication.preferences.getUserId(), "3", "1", false);
				pageNumber = 1;
			}
		});
        rvMyorder.setLoadMoreListener(new LoadMoreListener() {
			@Override
			public void onLoadMore() {
				loadOrders(MyApplication.preferences.getUserId(), "3", ++pageNumber + "", true);
			}
		});
        
        return view;
	}
	
	public void loadOrders(String uid, String type, String page, final boolean isLoadMoreNet) {
		new MyorderJson(uid, type, page, new ResultListener<MyorderBean>() {
			@Override
			public void onSuccess(String message, int code, MyorderBean result) {
				super.onSuccess(message, code, result);
				if ("1".equals(result.success)) {
					if (isLoadMoreNet) {
						if (result.orderlist == null || result.orderlist.size() == 0) {
							// Undoes the pre-increment so the next load-more asks for the same
							// page number again instead of skipping one.
							pageNumber--;
							rvMyorder.noMoreData();
						} else {
							orderList.addAll(result.orderlist);
							rvMyorder.finishLoadMore();
							myorderAdapter.notifyDataSetChanged();
						}
					} else {
						// A page-1 reply replaces the list object itself and a new adapter is
						// built around it, so later appends go into the same list that this
						// adapter shows.
						orderList = result.orderlist;
						if (null != orderList && orderList.size() != 0) {
							myorderAdapter = new MyorderAdapter(getActivity(), orderList, false);
							rvMyorder.setAdapter(myorderAdapter);
							llMyorder.setVisibility(View.GONE);
							rlMyorder.setVisibility(View.VISIBLE);
							rlMyorder.setRefreshing(false);
						} else {
							llMyorder.setVisibility(View.VISIBLE);
							rlMyorder.setVisibility(View.GONE);
						}
					}
				} else {
					if (isLoadMoreNet) {
						rvMyorder.loadMoreFailed();
						pageNumber--;
					} else {
						rlMyorder.setRefreshing(false);
					}
				}
			}
			
			@Override
			public void onFailure(String message, int code) {
				super.onFailure(message, code);
				ToastUtils.show(getActivity(), message);
				if (isLoadMoreNet) {
					rvMyorder.loadMoreFailed();
					pageNumber--;
				} else {
					rlMyorder.setRefreshing(false);
				}
			}
		}).execute(getActivity());
	}
    
	@OnClick({R.id.buy_myorder})
	public void click(View v) {

		switch (v.getId()) {
		case R.id.buy_myorder://去购买
			// Sends the same action this fragment's own receiver listens for, then closes the host
			// activity.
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
		// This call must match the register call in createView, because unregistering a receiver
		// that is not registered throws an exception.
		getActivity().unregisterReceiver(refreshReceiver);
	}
}
