/*
 * Shows the mall announcement list. onCreate binds the views, adjusts the status bar for the title
 * bar, sets the title and a vertical RecyclerView, then requests the notices. The adapter is given
 * newsList itself, so the success callback only appends to that list and the completion callback
 * tells the adapter to redraw. On failure a toast reports a network error and the list keeps its
 * current rows.
 */
package com.belrivel.rongtongtouzi.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.adapter.MessageAdapter;
import com.belrivel.rongtongtouzi.conn.MallNoyiceJson;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.fenrilio.helper.request.ResultListener;
import com.fenrilio.helper.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MallNoticeActivity extends BaseActivity {

    @Bind(R.id.back_title)
    ImageView backTitle;
    @Bind(R.id.title_title)
    TextView titleTitle;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.title)
    FrameLayout title;
    @Bind(R.id.rv_01)
    RecyclerView rv01;
    private MessageAdapter messageAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * The same list object is handed to messageAdapter; it starts empty and is filled only by
     * loadNotices.
     */
    private List<MallNoyiceJson.Info.News> newsList = new ArrayList();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_notice);
        // Binding has to come before StatusBarUtil and initViews, which read title, titleTitle and
        // rv01.
        ButterKnife.bind(this);
        StatusBarUtil.setTitleBar(this,title);
        initViews();
        initData();
    }

    private void initViews() {

        titleTitle.setText("商城公告");

        messageAdapter = new MessageAdapter(MallNoticeActivity.this, newsList);
        layoutManager = new LinearLayoutManager(MallNoticeActivity.this);
        rv01.setLayoutManager(layoutManager);
        rv01.setHasFixedSize(true);
        rv01.setItemAnimator(new DefaultItemAnimator());
        rv01.setAdapter(messageAdapter);

        loadNotices();
    }

    private void loadNotices() {
        new MallNoyiceJson(new ResultListener<MallNoyiceJson.Info>() {

            @Override
            public void onSuccess(String resultMsg, int resultCode, MallNoyiceJson.Info info) {
                super.onSuccess(resultMsg, resultCode, info);

                // A null or empty result leaves the list unchanged; returned items are appended
                // after any rows already present.
                if (info.newses != null && info.newses.size() > 0) {
                    newsList.addAll(info.newses);
                }
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                super.onFailure(resultMsg, resultCode);
                ToastUtil.show(MallNoticeActivity.this, "网络连接异常");
            }

            @Override
            public void onComplete(String resultMsg, int resultCode) {
                super.onComplete(resultMsg, resultCode);
                // Notifies the adapter so any rows appended in onSuccess appear on screen.
                messageAdapter.notifyDataSetChanged();
            }
        }).execute(this);
    }

    private void initData() {

    }

}
