/*
 * Shows the logged-in user's shopping cart split into three tabs, each with its own list and page
 * counter, fetched from ShopcartJson, which returns all three lists in one reply. currentTab holds
 * the selected tab (1, 2 or 11) and picks which list showCart displays. loadMoreTab pins the tab
 * that a load-more request belongs to, so appendCart and rollbackPage act on that tab even if the
 * user switches tabs meanwhile. Becoming visible either sends a logged-out user to LoginActivity
 * or reloads the cart, and swipe refresh, two broadcast actions and the first view creation also
 * reload page 1.
 */
package com.belrivel.rongtongtouzi.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.LoginActivity;
import com.belrivel.rongtongtouzi.adapter.ShoppingcartAdapter;
import com.belrivel.rongtongtouzi.conn.ShopcartJson;
import com.belrivel.rongtongtouzi.entity.ShoppingcartBean;
import com.belrivel.rongtongtouzi.pullableview.LoadMoreListener;
import com.belrivel.rongtongtouzi.pullableview.MyRecyclerView;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.fenrilio.helper.request.ResultListener;

import java.util.ArrayList;
import java.util.List;
import cn.trinea.android.common.util.ToastUtils;

public class ShoppingcartFragment extends BaseV4Fragment {
	@Bind(R.id.title) // 头部
	FrameLayout title;
	@Bind(R.id.back_title) // 返回
	ImageView backTitle;
	@Bind(R.id.title_title) // 标题
	TextView titleTitle;
	@Bind(R.id.rv_01_cart)
	MyRecyclerView rv01;
	@Bind(R.id.rl_record)
	SwipeRefreshLayout rlRecord;
	@Bind(R.id.money_shoppingcart)
	TextView moneyShoppingcart;
	@Bind(R.id.llnone_cart)
	LinearLayout llnoneCart;
	@Bind(R.id.rl_cart)
	RelativeLayout rl_cart;
	@Bind(R.id.rb1_cart)
	RadioButton rb1Cart;
	@Bind(R.id.rb2_cart)
	RadioButton rb2Cart;
	@Bind(R.id.rb3_cart)
	RadioButton rb3Cart;

	/**
	 * Keeps one list per tab; each is replaced by the matching list from a page-1 reply and grown
	 * by appendCart for later pages.
	 */
	private List<ShoppingcartBean.Info> tab1List;
	private List<ShoppingcartBean.Info> tab2List;
	private List<ShoppingcartBean.Info> tab3List;
	private ShoppingcartAdapter cartAdapter;
	private LinearLayoutManager layoutManager;
	/**
	 * Holds the last page loaded for each tab; load-more pre-increments the counter and
	 * rollbackPage steps it back when the page fails or comes back empty.
	 */
	private int page1 = 1;
	private int page2 = 1;
	private int page3 = 1;
	/**
	 * Tab ids are 1, 2 and 11, and each switch on currentTab or loadMoreTab matches them; adding a
	 * tab needs a case in onLoadMore, click, both switches in loadCart and rollbackPage.
	 */
	private int currentTab = 1;
	private int loadMoreTab = 1; // 正在加载下一页的专区

	private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			loadCart(MyApplication.preferences.getUserId(), "1", false, false);
		}
	};

	@Override
	public View createView() {
		View view = View.inflate(getActivity(), R.layout.fragment_shoppingcart, null);
		ButterKnife.bind(this, view);
		
		StatusBarUtil.setTitleBar(getActivity(), title);
		backTitle.setVisibility(View.GONE);
		titleTitle.setText("");

		rlRecord.setColorSchemeResources(R.color.backgroundcolor);
		layoutManager = new LinearLayoutManager(getActivity());
		rv01.setLayoutManager(layoutManager);
		rv01.setHasFixedSize(true);
		rv01.setItemAnimator(new DefaultItemAnimator());
		// Either action reloads page 1 through refreshReceiver, which must be unregistered in
		// onDestroyView.
		getActivity().registerReceiver(refreshReceiver, new IntentFilter("jason.broadcast.actiona"));
		getActivity().registerReceiver(refreshReceiver, new IntentFilter("jason.broadcast.actionaddcart"));

		tab1List = new ArrayList<ShoppingcartBean.Info>();
		tab2List = new ArrayList<ShoppingcartBean.Info>();
		tab3List = new ArrayList<ShoppingcartBean.Info>();
		loadCart(MyApplication.preferences.getUserId(), "1", false, false);
		rlRecord.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// isUpdate true means only the current tab's list is replaced from the reply, and
				// the other two tabs keep what they already hold.
				loadCart(MyApplication.preferences.getUserId(), "1", false, true);
			}
		});
		rv01.setLoadMoreListener(new LoadMoreListener() {
			@Override
			public void onLoadMore() {
				// Recorded before the request so the reply is appended to, and any rollback is
				// applied to, the tab that asked; e.g. load-more on tab 2 raises page2 from 1 to
				// 2, and a failure brings it back to 1.
				loadMoreTab = currentTab;
				switch (currentTab) {
				case 1:
					loadCart(MyApplication.preferences.getUserId(), ++page1 + "", true, true);
					break;
				case 2:
					loadCart(MyApplication.preferences.getUserId(), ++page2 + "", true, true);
					break;
				case 11:
					loadCart(MyApplication.preferences.getUserId(), ++page3 + "", true, true);
					break;

				}
			}
		});
		return view;
	}

	@OnClick({ R.id.rb1_cart, R.id.rb2_cart, R.id.rb3_cart, R.id.btn_shoppingcart, R.id.goshop_cart })
	public void click(View v) {

		switch (v.getId()) {
		case R.id.rb1_cart:
			rb2Cart.setChecked(false);
			rb3Cart.setChecked(false);
			currentTab = 1;
			showCart(tab1List);
			break;
		case R.id.rb2_cart:
			rb1Cart.setChecked(false);
			rb3Cart.setChecked(false);
			currentTab = 2;
			showCart(tab2List);
			break;
		case R.id.rb3_cart:
			rb2Cart.setChecked(false);
			rb1Cart.setChecked(false);
			currentTab = 11;
			showCart(tab3List);
			break;
		case R.id.btn_shoppingcart:
			cartAdapter.checkout(currentTab);
			break;

		case R.id.goshop_cart: // 去购物
			Intent intent = new Intent("jason.broadcast.action");
			getActivity().sendBroadcast(intent);// 传递信息
			break;
		}
	}

	public void loadCart(String uid, String page, final boolean isLoadMoreNet, final boolean isUpdate) {
		new ShopcartJson(uid, page, new ResultListener<ShoppingcartBean>() {
			@Override
			public void onSuccess(String message, int code, ShoppingcartBean result) {
				super.onSuccess(message, code, result);
				if ("1".equals(result.success)) {
					if (isLoadMoreNet) {
						// The reply carries all three lists, but only the one for the tab that
						// asked is appended: zr goes to tab 1, cf to tab 2 and bz to tab 11.
						switch (loadMoreTab) {
						case 1:
							appendCart(result.zr, tab1List);
							break;
						case 2:
							appendCart(result.cf, tab2List);
							break;
						case 11:
							appendCart(result.bz, tab3List);
							break;
						}
					} else {
						// A full load, as opposed to an update, replaces all three tabs, so
						// switching tabs afterwards shows the new data without another request.
						if (!isUpdate) {
							tab1List = result.zr;
							tab2List = result.cf;
							tab3List = result.bz;
						}
						switch (currentTab) {
						case 1:
							// Resetting the counter here means the next load-more on this tab asks
							// for page 2.
							tab1List = result.zr;
							page1 = 1;
							showCart(tab1List);
							break;
						case 2:
							tab2List = result.cf;
							page2 = 1;
							showCart(tab2List);
							break;
						case 11:
							tab3List = result.bz;
							page3 = 1;
							showCart(tab3List);
							break;
						}
						rlRecord.setRefreshing(false);
					}
				} else {
					ToastUtils.show(getActivity(), "");
					if (isLoadMoreNet) {
						// The rollback follows loadMoreTab, not currentTab, so the counter it
						// undoes is the one that load-more raised.
						rollbackPage();
						rv01.loadMoreFailed();
					} else {
						rlRecord.setRefreshing(false);
					}
				}
			}

			@Override
			public void onFailure(String message, int code) {
				super.onFailure(message, code);
				ToastUtils.show(getActivity(), "");
				if (isLoadMoreNet) {
					rollbackPage();
					rv01.loadMoreFailed();
				} else {
					rlRecord.setRefreshing(false);
				}
			}
		}).execute(getActivity());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Re-run the visibility check now that the activity exists
		setUserVisibleHint(getUserVisibleHint());
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Before its view exists the check waits for onActivityCreated, which runs it again.
		if (getUserVisibleHint() && getView() != null) {
			if (!MyApplication.preferences.isLogin()) {
				Intent loginIntent = new Intent(getActivity(), LoginActivity.class);// 返回到登录界面
				// Request code 888 identifies this login request when its result comes back.
				startActivityForResult(loginIntent, 888);
			} else {
				loadCart(MyApplication.preferences.getUserId(), "1", false, false); // 获取购物车数据
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
		getActivity().unregisterReceiver(refreshReceiver);
	}

	public void showCart(List<ShoppingcartBean.Info> items) {
		// items must not be null, because its size is read directly; an empty list hides the list
		// and the cart bar and shows the empty-state layout instead.
		if (items.size() == 0) {
			rlRecord.setVisibility(View.GONE);
			rl_cart.setVisibility(View.GONE);
			llnoneCart.setVisibility(View.VISIBLE);
		} else {
			rlRecord.setVisibility(View.VISIBLE);
			rl_cart.setVisibility(View.VISIBLE);
			llnoneCart.setVisibility(View.GONE);
		}
		// A new adapter is built each time a list is shown, and the total text is reset to 0.00
		// just before, so the total starts at 0.00 for the newly shown list.
		moneyShoppingcart.setText("0.00");
		cartAdapter = new ShoppingcartAdapter(getActivity(), items, moneyShoppingcart, -1);
		rv01.setAdapter(cartAdapter);
	}

	public void appendCart(List<ShoppingcartBean.Info> newItems, List<ShoppingcartBean.Info> cartList) {
		// An empty page marks the end of that tab's list, and the counter is stepped back so a
		// later load-more asks for the same page again.
		if (newItems.size() == 0) {
			rv01.noMoreData();
			rollbackPage();
		} else {
			// notifyDataSetChanged redraws the current adapter, and that adapter shows these items
			// only when showCart built it on this same list object.
			cartList.addAll(newItems);
			rv01.finishLoadMore();
			cartAdapter.notifyDataSetChanged();
		}
	}

	public void rollbackPage() {
		switch (loadMoreTab) {
		case 1:
			page1--;
			break;
		case 2:
			page2--;
			break;
		case 11:
			page3--;
			break;
		}
	}
}
