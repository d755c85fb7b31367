package com.belrivel.rongtongtouzi.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.DonationActivity;
import com.belrivel.rongtongtouzi.activity.EditpasswordActivity;
import com.belrivel.rongtongtouzi.activity.FamilyActivity;
import com.belrivel.rongtongtouzi.activity.IntegralDonationActivity;
import com.belrivel.rongtongtouzi.activity.IntegralTransformActivity;
import com.belrivel.rongtongtouzi.activity.MyOrderActivity;
import com.belrivel.rongtongtouzi.activity.PersonalinfoActivity;
import com.belrivel.rongtongtouzi.activity.QrcodeActivity;
import com.belrivel.rongtongtouzi.activity.RechargeActivity;
import com.belrivel.rongtongtouzi.activity.SetActivity;
import com.belrivel.rongtongtouzi.activity.ShippingaddressActivity;
import com.belrivel.rongtongtouzi.activity.TransactionRecordActivity;
import com.belrivel.rongtongtouzi.conn.PersonalJson;
import com.belrivel.rongtongtouzi.conn.UploadAvatarJson;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.belrivel.rongtongtouzi.view.LoginDialog;
import com.belrivel.rongtongtouzi.view.RoundImageView;
import com.squareup.picasso.Picasso;
import com.fenrilio.helper.request.ResultListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 个人中心: the member's name, avatar, point balances and family count, and the way into the
 * member's screens; a tap on the avatar picks and uploads a new one. Logged out, every entry but the
 * settings offers the login dialog.
 */
public class MineFragment extends BaseV4Fragment {

    @Bind(R.id.title)
    FrameLayout title;
    @Bind(R.id.back_title)
    ImageView backTitle;
    @Bind(R.id.title_title)
    TextView titleTitle;
    @Bind(R.id.avatar_mine)
    RoundImageView avatarMine;
    @Bind(R.id.name_mine)
    TextView nameMine;
    @Bind(R.id.ky_mine)
    TextView kyMine;
    @Bind(R.id.kz_mine)
    TextView kzMine;
    @Bind(R.id.xf_mine)
    TextView xfMine;
    @Bind(R.id.cf_mine)
    TextView cfMine;
    @Bind(R.id.allnum_mine)
    TextView allnumMine;

    /**
     * The transferable balance from the last load; DonationActivity parses it as a number.
     */
    private String kzPoint = "0.00";

    /**
     * Request code for the image picker. onActivityResult ignores every other code.
     */
    private static final int PICK_AVATAR = 1;

    // Login, logout (edit), password-reset login (forget) and the points changes (action).
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        // A receiver registered on a context runs on the main thread, so showMember may write to
        // the views directly.
        @Override
        public void onReceive(Context context, Intent intent) {
            showMember();
        }
    };

    @Override
    public View createView() {
        View view = View.inflate(getActivity(), R.layout.fragment_mine, null);
        // Must come before any use of the bound fields. showMember, called below, writes to them.
        ButterKnife.bind(this, view);
        StatusBarUtil.setTitleBar(getActivity(), title);
        // This page is a root tab, so it has no back step.
        backTitle.setVisibility(View.GONE);
        titleTitle.setText("个人中心");

        IntentFilter filter = new IntentFilter();
        filter.addAction("jason.broadcast.login");
        filter.addAction("example.broadcast.forget");
        filter.addAction("jason.broadcast.edit");
        filter.addAction("jason.broadcast.action");
        // Registered on the activity, not the fragment, so onDestroyView must unregister it from
        // the activity. Each rebuilt view registers it again.
        getActivity().registerReceiver(refreshReceiver, filter);

        showMember();
        return view;
    }

    /**
     * Loads the member when logged in; otherwise shows the logged-out state.
     */
    public void showMember() {
        if (MyApplication.preferences.isLogin()) {
            loadMember(MyApplication.preferences.getUserId());
        } else {
            // Reset so the donation screen gets "0.00", not the previous member's balance, after
            // logout.
            kzPoint = "0.00";
            nameMine.setText("未登录");
            avatarMine.setImageResource(R.mipmap.defaultimg);
            kyMine.setText("0.00");
            kzMine.setText("0.00");
            xfMine.setText("0.00");
            cfMine.setText("0.00");
            allnumMine.setText("0人");
        }
    }

    public void loadMember(String uid) {
        new PersonalJson(uid, new ResultListener<PersonalJson.Info>() {
            @Override
            public void onSuccess(String message, int code, PersonalJson.Info info) {
                super.onSuccess(message, code, info);
                // The view may be gone if the answer comes after the page was destroyed.
                if (nameMine == null) {
                    return;
                }
                // For any answer other than "1", the server's message is shown and the fields keep
                // their previous values.
                if ("1".equals(info.success)) {
                    // Kept as text. This is what the donation screen receives.
                    kzPoint = info.kz_point;
                    nameMine.setText(info.username);
                    // Picasso rejects an empty path, so a missing or empty avatar address shows
                    // the default picture instead.
                    if (info.avatar != null && info.avatar.length() != 0) {
                        Picasso.with(getActivity()).load(info.avatar).placeholder(R.mipmap.defaultimg).error(R.mipmap.defaultimg).into(avatarMine);
                    } else {
                        avatarMine.setImageResource(R.mipmap.defaultimg);
                    }
                    kyMine.setText(info.ky_point);
                    kzMine.setText(info.kz_point);
                    xfMine.setText(info.xf_point);
                    cfMine.setText(info.cf_point);
                    // For example, allnum 5 shows "5人".
                    allnumMine.setText(info.allnum + "人");
                } else {
                    ToastUtils.show(getActivity(), info.message);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                super.onFailure(message, code);
                ToastUtils.show(getActivity(), message);
            }
        }).execute(getActivity());
    }

    @OnClick({R.id.head_mine, R.id.avatar_mine, R.id.order_mine, R.id.address_mine, R.id.info_mine, R.id.family_mine,
            R.id.transform_mine, R.id.integral_mine, R.id.donation_mine, R.id.recharge_mine, R.id.record_mine,
            R.id.qrcode_mine, R.id.editpassword_mine, R.id.set_mine})
    public void click(View v) {
        // Settings is the one entry open while logged out, so it is checked before the login test.
        if (v.getId() == R.id.set_mine) {
            openActivity(SetActivity.class);
            return;
        }
        // Every other entry, including the avatar picker, needs a login.
        if (!MyApplication.preferences.isLogin()) {
            new LoginDialog(getActivity()).show();
            return;
        }
        switch (v.getId()) {
            case R.id.avatar_mine:
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                // Started from the fragment, so the result returns to this fragment's
                // onActivityResult with PICK_AVATAR.
                startActivityForResult(pick, PICK_AVATAR);
                break;
            case R.id.head_mine:
            case R.id.info_mine:
                openActivity(PersonalinfoActivity.class);
                break;
            case R.id.order_mine:
                openActivity(MyOrderActivity.class);
                break;
            case R.id.address_mine:
                Intent addressIntent = new Intent(getActivity(), ShippingaddressActivity.class);
                addressIntent.putExtra("tag", 2);// 2：管理地址
                startActivity(addressIntent);
                break;
            case R.id.family_mine:
                openActivity(FamilyActivity.class);
                break;
            case R.id.transform_mine:
                openActivity(IntegralTransformActivity.class);
                break;
            case R.id.integral_mine:
                openActivity(IntegralDonationActivity.class);
                break;
            case R.id.donation_mine:
                Intent donationIntent = new Intent(getActivity(), DonationActivity.class);
                // The balance from the last load. It is "0.00" before the first load and after
                // logout.
                donationIntent.putExtra("kz", kzPoint);
                startActivity(donationIntent);
                break;
            case R.id.recharge_mine:
                openActivity(RechargeActivity.class);
                break;
            case R.id.record_mine:
                openActivity(TransactionRecordActivity.class);
                break;
            case R.id.qrcode_mine:
                openActivity(QrcodeActivity.class);
                break;
            case R.id.editpassword_mine:
                openActivity(EditpasswordActivity.class);
                break;
        }
    }

    /**
     * The picked image is sent as Base64 in header; the avatar then shows the URL that comes back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a missing Uri or another request code returns without changing
        // anything.
        if (requestCode != PICK_AVATAR || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            InputStream in = getActivity().getContentResolver().openInputStream(data.getData());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The whole file is held in memory. Base64 makes it about 4/3 as long: 3,000,000 bytes
            // become 4,000,000 characters.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            // NO_WRAP keeps the encoded value free of line breaks.
            uploadAvatar(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        } catch (IOException e) {
            // Any read failure shows this message and leaves the current avatar in place.
            ToastUtils.show(getActivity(), "头像读取失败");
        }
    }

    public void uploadAvatar(String header) {
        new UploadAvatarJson(MyApplication.preferences.getUserId(), header, new ResultListener<UploadAvatarJson.Info>() {
            @Override
            public void onSuccess(String message, int code, UploadAvatarJson.Info info) {
                super.onSuccess(message, code, info);
                // Skipped when the view was destroyed before the answer arrived.
                if (avatarMine != null) {
                    Picasso.with(getActivity()).load(info.avatar).placeholder(R.mipmap.defaultimg).error(R.mipmap.defaultimg).into(avatarMine);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                super.onFailure(message, code);
                ToastUtils.show(getActivity(), message);
            }
        }).execute(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in createView. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(refreshReceiver);
    }
}
