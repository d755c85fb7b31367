package com.belrivel.rongtongtouzi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.conn.MyFamilyJson;
import com.belrivel.rongtongtouzi.entity.FamilymemberBean;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.belrivel.rongtongtouzi.view.RoundImageView;
import com.squareup.picasso.Picasso;
import com.fenrilio.helper.request.ResultListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：我的合作Activity
 */
public class FamilyActivity extends BaseActivity {

    private Intent intent;
    private List<FamilymemberBean.Info> allMembers;
    private List<FamilymemberBean.Info> oneLevelMembers;
    private List<FamilymemberBean.Info> twoLevelMembers;
    @Bind(R.id.title)
    FrameLayout title;
    @Bind(R.id.title_title)
    TextView title_title;
    @Bind(R.id.image_family)
    RoundImageView image_family;
    @Bind(R.id.point_family)
    TextView point_family;
    @Bind(R.id.total_family)
    TextView totalFamily;
    @Bind(R.id.first_family)
    TextView firstFamily;
    @Bind(R.id.second_family)
    TextView secondFamily;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family);
        ButterKnife.bind(this);
        StatusBarUtil.setTitleBar(this, title);
        title_title.setText("合作");
        // The request starts before the lists below are created. They get replaced on success
        // anyway, and until then clicks pass the empty lists.
        loadFamily(MyApplication.preferences.getUserId());
        allMembers = new ArrayList<>();
        oneLevelMembers = new ArrayList<>();
        twoLevelMembers = new ArrayList<>();
    }

    @OnClick({R.id.all_family, R.id.one_family, R.id.two_family})
    public void click(View view) {
        // Builds a new Intent on each click, so extras from an earlier tap are not carried over.
        intent = new Intent();

        switch (view.getId()) {
            case R.id.all_family:
                intent.putExtra("tag", "合作");
                // Passes the list as Serializable in the Intent; FamilymemberActivity reads it
                // back under the key "list".
                intent.putExtra("list", (Serializable) allMembers);
                openActivity(FamilymemberActivity.class, intent);
                break;
            case R.id.one_family:
                intent.putExtra("tag", "合作人");
                intent.putExtra("list", (Serializable) oneLevelMembers);
                openActivity(FamilymemberActivity.class, intent);
                break;
            case R.id.two_family:
                intent.putExtra("tag", "理财师");
                intent.putExtra("list", (Serializable) twoLevelMembers);
                openActivity(FamilymemberActivity.class, intent);
                break;
        }
    }

    public void loadFamily(String userid) {
        allMembers = new ArrayList<>();
        new MyFamilyJson(userid, new ResultListener<FamilymemberBean>() {
            @Override
            public void onSuccess(String infoString, int tag, FamilymemberBean familymemberBean) {
                super.onSuccess(infoString, tag, familymemberBean);
                if ("1".equals(familymemberBean.success)) {
                    // The avatar is loaded only if a non-empty URL exists; otherwise the image
                    // view keeps whatever the layout set.
                    if (familymemberBean.avatar != null && familymemberBean.avatar.length() != 0) {
                        Picasso.with(FamilyActivity.this)
                                .load(familymemberBean.avatar)
                                .placeholder(R.mipmap.defaultimg)
                                .error(R.mipmap.defaultimg)
                                .into(image_family);
                    }
                    // An empty or missing point value is shown as "0.00".
                    if (familymemberBean.ky_point != null && familymemberBean.ky_point.length() != 0) {
                        point_family.setText(familymemberBean.ky_point);
                    } else {
                        point_family.setText("0.00");
                    }
                    totalFamily.setText(familymemberBean.allnum + "人");
                    firstFamily.setText(familymemberBean.yjnum + "人");
                    secondFamily.setText(familymemberBean.ejnum + "人");

                    // Replaces the lists with the server's ones, so later clicks open the fetched
                    // members. These may be null if the response leaves them out.
                    allMembers = familymemberBean.all;
                    oneLevelMembers = familymemberBean.yj;
                    twoLevelMembers = familymemberBean.ej;
                } else {
                    ToastUtils.show(FamilyActivity.this, familymemberBean.message);
                }
            }

            @Override
            public void onFailure(String msg, int tag) {
                super.onFailure(msg, tag);
                ToastUtils.show(FamilyActivity.this, msg);
            }
        }).execute(this);
    }
}
