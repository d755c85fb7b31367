/*
 * Shows the user agreement page, whose address is fetched from the server, in a WebView under a
 * fixed title. onCreate binds the views, sets the title bar and starts loadAgreement. The response
 * callback then loads the returned link or shows a toast.
 */
package com.belrivel.rongtongtouzi.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.conn.UseragreementJson;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.fenrilio.helper.request.ResultListener;

public class UseragreementActivity extends BaseActivity {

    @Bind(R.id.tv_useragreement)
    WebView tv_useragreement;
    @Bind(R.id.sign_useragreement)
    SignaturePad signUseragreement;
    @Bind(R.id.title)
    FrameLayout title;
    @Bind(R.id.title_title)
    TextView title_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_useragreement);
        // Views are bound right after the layout is inflated, before any of them is used.
        ButterKnife.bind(this);

        StatusBarUtil.setTitleBar(this, title);
        title_title.setText("用户使用协议");
        loadAgreement();
    }

    /**
     * Asynchronous: the WebView content changes only when the server answers.
     */
    public void loadAgreement() {
        new UseragreementJson(new ResultListener<UseragreementJson.Info>(){
            @Override
            public void onSuccess(String resultString, int resultCode, UseragreementJson.Info result) {
                super.onSuccess(resultString, resultCode, result);

                // The server reports success with the string "1"; only then is the returned link
                // opened.
                if ("1".equals(result.success)) {
                    tv_useragreement.loadUrl(result.link);
                    // The client returns true for every navigation and loads nothing itself, so
                    // links tapped inside the agreement page do nothing and the page stays put.
                    tv_useragreement.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            return true;
                        }
                    });
                } else {
                    // A rejected response only shows a toast, and the WebView stays empty.
                    ToastUtils.show(UseragreementActivity.this, "");
                }
            }

            @Override
            public void onFailure(String resultString, int resultCode) {
                super.onFailure(resultString, resultCode);
                ToastUtils.show(UseragreementActivity.this, resultString);
            }
        }).execute(this);
    }
}
