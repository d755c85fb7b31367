package com.belrivel.rongtongtouzi.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.adapter.FamilymemberAdapter;
import com.belrivel.rongtongtouzi.entity.FamilymemberBean;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：我的团队Activity
 */
public class FamilymemberActivity extends BaseActivity {


    @Bind(R.id.title)
    FrameLayout title;
    @Bind(R.id.title_title)
    TextView title_title;
    @Bind(R.id.rv_member)
    RecyclerView rv_member;

    private List<FamilymemberBean.Info> members;
    private LinearLayoutManager layoutManager;
    private FamilymemberAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_familymember);
        StatusBarUtil.setTitleBar(this, title);
        // The title comes from the "tag" extra set by FamilyActivity.
        title_title.setText(getIntent().getStringExtra("tag"));
        // Takes the member list from the "list" extra; when it is missing, members is null and
        // gets passed to the adapter as is.
        members = (ArrayList) getIntent().getSerializableExtra("list");

        adapter = new FamilymemberAdapter(this, members);
        layoutManager = new LinearLayoutManager(this);
        rv_member.setLayoutManager(layoutManager);
        rv_member.setHasFixedSize(true);
        rv_member.setItemAnimator(new DefaultItemAnimator());
        rv_member.setAdapter(adapter);
    }

}
