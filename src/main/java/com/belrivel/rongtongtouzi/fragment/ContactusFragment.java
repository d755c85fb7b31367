/*
 * Contact screen. createView binds the views, sets up the title bar with the back button hidden
 * and a fixed title, then starts one request. When the response's success flag is "1", the first
 * contact entry fills four text views and its picture is loaded into the image view. A failed
 * request shows the error message as a toast.
 */
package com.belrivel.rongtongtouzi.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.conn.ContactusJson;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.squareup.picasso.Picasso;
import com.fenrilio.helper.request.ResultListener;

// 联系我们
public class ContactusFragment extends BaseV4Fragment {

    @Bind(R.id.back_title)
    ImageView backTitle;
    @Bind(R.id.title_title)
    TextView titleTitle;
    @Bind(R.id.title)
    FrameLayout title;
    @Bind(R.id.iv_contact)
    ImageView ivContact;
    @Bind(R.id.content_contact)
    TextView contentContact;
    @Bind(R.id.kefu_contact)
    TextView kefuContact;
    @Bind(R.id.qq_contact)
    TextView qqContact;
    @Bind(R.id.website_contact)
    TextView websiteContact;

    @Override
    public View createView() {
        View view = View.inflate(getActivity(), R.layout.fragment_contactus, null);
        ButterKnife.bind(this, view);
        StatusBarUtil.setTitleBar(getActivity(), title);
        backTitle.setVisibility(View.GONE);
        titleTitle.setText("联系我们");
        loadContactInfo();
        return view;
    }

    public void loadContactInfo() {
        new ContactusJson(new ResultListener<ContactusJson.Info>() {
            @Override
            public void onSuccess(String msg, int code, ContactusJson.Info info) {
                super.onSuccess(msg, code, info);
                // The fields are only filled when success is "1". Any other value leaves the views
                // as inflated and shows no message.
                if("1".equals(info.success)){
                    // Only the first lianxi entry is used, so this expects the list to hold at
                    // least one entry.
                    contentContact.setText(info.lianxi.get(0).content);
                    kefuContact.setText(info.lianxi.get(0).company_tel);
                    qqContact.setText(info.lianxi.get(0).qq);
                    websiteContact.setText(info.lianxi.get(0).web_url);
                    // The default picture is shown while loading and stays if the image load
                    // fails.
                    Picasso.with(getActivity()).load(info.lianxi.get(0).picurl).placeholder(R.mipmap.defaultpic).error(R.mipmap.defaultpic).into(ivContact);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                // The text views keep their layout defaults in this case.
                ToastUtils.show(getActivity(), msg);
            }
        }).execute(getActivity());
    }
}
