/*
 * Shows product search results in a paged list with pull-to-refresh and load-more. Searches start
 * when the screen opens (empty keyword, page 1), when Enter is pressed in the search box, or when
 * iv_right is tapped. Every request goes through search, whose callback either replaces or appends
 * to searchResults, the list the adapter was built with. pageNumber tracks the last page asked for
 * and is stepped back when a load-more returns nothing or fails. keyword holds the last submitted
 * text, so refresh and load-more reuse it rather than what the box currently shows.
 */
package com.belrivel.rongtongtouzi.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.adapter.ProductListAdapter;
import com.belrivel.rongtongtouzi.conn.SearchJson;
import com.belrivel.rongtongtouzi.entity.HomeRecyclerViewBean;
import com.belrivel.rongtongtouzi.pullableview.LoadMoreListener;
import com.belrivel.rongtongtouzi.pullableview.MyRecyclerView;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.fenrilio.helper.request.ResultListener;

import java.util.ArrayList;
import java.util.List;
import cn.trinea.android.common.util.ToastUtils;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.sp_01)
    Spinner sp01;
    @Bind(R.id.search_main)
    EditText searchMain;
    @Bind(R.id.iv_right)
    TextView ivRight;
    @Bind(R.id.title)
    FrameLayout title;
    @Bind(R.id.rv_01)
    MyRecyclerView rv01;
    @Bind(R.id.rl_record)
    SwipeRefreshLayout rlRecord;
    @Bind(R.id.back_title)
    ImageView backTitle;

    /**
     * 1-based; raised before each load-more request and lowered again on an empty or failed reply.
     */
    private int pageNumber = 1;
    /**
     * Handed to the adapter in initViews and then changed in place, followed by
     * notifyDataSetChanged.
     */
    private List<HomeRecyclerViewBean> searchResults = new ArrayList<>();
    /**
     * Empty, so the search made on open carries no keyword.
     */
    private String keyword = "";
    private LinearLayoutManager layoutManager;
    private ProductListAdapter productAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Fields must be bound before initViews uses them.
        ButterKnife.bind(this);
        StatusBarUtil.setTitleBar(this, title);

        initViews();
    }

    private void initViews() {
        searchMain.setOnKeyListener(enterKeyListener);
        rlRecord.setColorSchemeResources(R.color.backgroundcolor);
        layoutManager = new LinearLayoutManager(this);
        productAdapter = new ProductListAdapter(searchResults, this);
        rv01.setLayoutManager(layoutManager);
        rv01.setHasFixedSize(true);
        rv01.setItemAnimator(new DefaultItemAnimator());
        rv01.setAdapter(productAdapter);
        // Initial load: empty keyword, page "1", not a load-more, so the results replace the empty
        // list.
        search(keyword, pageNumber + "", false);
        rlRecord.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Asks for page 1, but pageNumber is only reset to 1 once a successful reply
                // arrives.
                search(keyword, "1", false);
            }
        });

        rv01.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request; for example from 2 it asks for page 3, and drops back
                // to 2 if page 3 is empty or fails.
                pageNumber++;
                search(keyword, pageNumber + "", true);
            }
        });

        // Taps on iv_right go to this activity's onClick.
        ivRight.setOnClickListener(this);
    }

    private View.OnKeyListener enterKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only ACTION_DOWN triggers a search, so the matching key-up does not start a second
            // one; returning true consumes the Enter key.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                // The text is used as typed, without trimming.
                keyword = searchMain.getText().toString();
                pageNumber = 1;
                search(keyword, pageNumber + "", false);
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(
                        0, InputMethodManager.HIDE_NOT_ALWAYS);
                return true;
            }
            return false;
        }
    };

    /**
     * isLoadMore decides whether results append or replace, and which loading indicator to end;
     * execute receives true for first-page searches and false for load-more.
     */
    public void search(String key, String page, final boolean isLoadMore) {

        new SearchJson(key, page, new ResultListener<SearchJson.Info>() {

            @Override
            public void onSuccess(String succeedMsg, int what, SearchJson.Info info) {
                super.onSuccess(succeedMsg, what, info);

                if (isLoadMore) {
                    // A null or empty page means there is no more data: the earlier increment is
                    // undone and the list is told to stop loading more.
                    if (null == info.list || 0 == info.list.size()) {
                        pageNumber--;
                        rv01.noMoreData();
                    } else {
                        searchResults.addAll(info.list);
                        rv01.finishLoadMore();
                    }
                } else {
                    // A non-load-more reply replaces everything, resets the page to 1 and stops
                    // the refresh spinner.
                    searchResults.clear();
                    searchResults.addAll(info.list);
                    pageNumber = 1;
                    rlRecord.setRefreshing(false);
                }

                // One notify covers both the append and the replace paths.
                productAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String failMsg, int what) {
                super.onFailure(failMsg, what);

                // Shows SearchJson.TOAST rather than failMsg.
                ToastUtils.show(SearchActivity.this, SearchJson.TOAST);

                if (isLoadMore) {
                    // Undoing the increment makes the next load-more ask for the same page again.
                    rv01.loadMoreFailed();
                    pageNumber--;
                } else {
                    rlRecord.setRefreshing(false);
                }
            }

        }).execute(SearchActivity.this, !isLoadMore);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_right:
                // Same steps as the Enter key path: take the box text, restart at page 1, search,
                // and toggle the soft keyboard.
                keyword = searchMain.getText().toString();
                pageNumber = 1;
                search(keyword, pageNumber + "", false);
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(
                        0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
        }
    }
}
