package com.belrivel.rongtongtouzi.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.conn.FeedbackJson;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.fenrilio.helper.request.ResultListener;

/**
 * 文件描述：意见反馈
 */
public class FeedbackActivity extends BaseActivity {


    @Bind(R.id.title)
    FrameLayout title;
    @Bind(R.id.title_title)
    TextView title_title;
    @Bind(R.id.et_feedback)
    EditText et_feedback;
    @Bind(R.id.btn_feedback)
    Button btn_feedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        StatusBarUtil.setTitleBar(this, title);
        title_title.setText("意见反馈");
    }

    @OnClick(R.id.btn_feedback)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_feedback:
                String content = et_feedback.getText().toString().trim();
                // Input that is only whitespace counts as empty because of the trim above, so no
                // request is sent.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(this, "请输入您的意见!");
                } else {
                    submitFeedback(MyApplication.preferences.getUserId(), content);
                }
                break;
        }
    }

    /**
     * 提交反馈
     */
    public void submitFeedback(String userId, String content) {
        new FeedbackJson(userId, content, new ResultListener<FeedbackJson.Info>() {
            @Override
            public void onStart(int tag) {
                super.onStart(tag);
                // Disables the button for the length of the request so the same feedback is not
                // submitted twice.
                btn_feedback.setClickable(false);
            }

            @Override
            public void onSuccess(String infoString, int tag, FeedbackJson.Info info) {
                super.onSuccess(infoString, tag, info);
                ToastUtils.show(FeedbackActivity.this, info.message);
                // The message is toasted for every response, but the screen closes only when
                // success is "1".
                if ("1".equals(info.success)) {
                    finish();
                }
            }

            @Override
            public void onFailure(String message, int tag) {
                super.onFailure(message, tag);
                ToastUtils.show(FeedbackActivity.this, message);
            }

            @Override
            public void onComplete(String infoString, int tag) {
                super.onComplete(infoString, tag);
                // Re-enabled on completion, which covers both the success and the failure path.
                btn_feedback.setClickable(true);
            }
        }).execute(this);
    }


}
