/*
 * Paged list of the logged-in user's transaction records, with pull to refresh and scroll to load
 * more. Every load goes through loadRecords with the user id from stored preferences. A refresh or
 * the first load replaces the list and resets paging. A load-more appends to the list. currentPage
 * is shared by these paths and is moved back by one whenever a load-more fails or returns nothing,
 * so the next attempt asks for the same page again.
 */
package com.belrivel.rongtongtouzi.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.adapter.TransactionRecordAdapter;
import com.belrivel.rongtongtouzi.conn.TranscationRecordJson;
import com.belrivel.rongtongtouzi.entity.TransactionRecord;
import com.belrivel.rongtongtouzi.pullableview.LoadMoreListener;
import com.belrivel.rongtongtouzi.pullableview.MyRecyclerView;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.fenrilio.helper.request.ResultListener;

import java.util.ArrayList;
import java.util.List;

public class TransactionRecordActivity extends BaseV4Activity {

    @Bind(R.id.rl_record)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.rv_01)
    MyRecyclerView rv01;
    @Bind(R.id.title)
    FrameLayout title;
    @Bind(R.id.title_title)
    TextView title_title;

    private LinearLayoutManager layoutManager;
    private TransactionRecordAdapter adapter;

    /**
     * Backing list for the adapter; replaced, not cleared, on a refresh, which is why the adapter
     * is rebuilt there as well.
     */
    private List<TransactionRecord.Info> records = new ArrayList<>();
    /**
     * The last page requested. It is bumped before a load-more request is sent and stepped back by
     * one if that page brings nothing.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_record);

        StatusBarUtil.setTitleBar(this, title);

        initView();
    }

    private void initView() {
        title_title.setText("");

        refreshLayout.setColorSchemeResources(R.color.backgroundcolor);

        layoutManager = new LinearLayoutManager(this);
        rv01.setLayoutManager(layoutManager);
        rv01.setHasFixedSize(true);
        rv01.setItemAnimator(new DefaultItemAnimator());

        adapter = new TransactionRecordAdapter(this, records);
        rv01.setAdapter(adapter);

        // The first load asks for page 1 in replace mode, the same way a pull to refresh does.
        loadRecords(MyApplication.preferences.getUserId(), "" + 1, false);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecords(MyApplication.preferences.getUserId(), "" + 1, false);
            }
        });

        rv01.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Pre-increments, so from page 1 the request is for page 2 and currentPage already
                // holds 2 while the request is in flight.
                loadRecords(MyApplication.preferences.getUserId(), "" + (++currentPage), true);
            }
        });
    }

    /**
     * page is passed as a string, and loadMore picks between appending to and replacing the
     * current list.
     */
    public void loadRecords(String userid, String page, final boolean loadMore) {
        new TranscationRecordJson(userid, page, new ResultListener<TransactionRecord>() {
            @Override
            public void onSuccess(String resultString, int resultCode, TransactionRecord result) {
                super.onSuccess(resultString, resultCode, result);

                // A server status of "1" means success; anything else shows the server's message
                // and undoes the pending page step.
                if ("1".equals(result.success)) {
                    if (loadMore) {
                        // An empty or missing list on a load-more means the end was reached: with
                        // currentPage at 3 and page 3 empty, it goes back to 2 and the list is
                        // marked as having no more data.
                        if (result.list != null && result.list.size() != 0) {
                            records.addAll(result.list);
                            rv01.finishLoadMore();
                            adapter.notifyDataSetChanged();
                        } else {
                            --currentPage;
                            rv01.noMoreData();
                        }
                    } else {
                        // A missing list on refresh becomes an empty list, so the adapter never
                        // gets null.
                        records = result.list != null ? result.list : new ArrayList<TransactionRecord.Info>();
                        currentPage = 1;
                        refreshLayout.setRefreshing(false);
                        // A new adapter is needed because records now points at a new list while
                        // the old adapter still holds the previous one.
                        adapter = new TransactionRecordAdapter(TransactionRecordActivity.this, records);
                        rv01.setAdapter(adapter);
                    }
                } else {
                    ToastUtils.show(TransactionRecordActivity.this, result.message);

                    // A rejected load-more rolls currentPage back so a retry asks for the same
                    // page; a rejected refresh only stops the spinner.
                    if (loadMore) {
                        rv01.loadMoreFailed();
                        --currentPage;
                    } else {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onFailure(String resultString, int resultCode) {
                super.onFailure(resultString, resultCode);
                ToastUtils.show(TransactionRecordActivity.this, resultString);
                if (loadMore) {
                    rv01.loadMoreFailed();
                    --currentPage;
                } else {
                    refreshLayout.setRefreshing(false);
                }
            }

        }).execute(this, !loadMore);
    }
}
