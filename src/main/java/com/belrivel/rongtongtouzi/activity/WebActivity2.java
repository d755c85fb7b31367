package com.belrivel.rongtongtouzi.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.conn.CompanyInfoJson;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.fenrilio.helper.request.ResultListener;

public class WebActivity2 extends BaseActivity {

    @Bind(R.id.wv_01)
    WebView wv01;
    @Bind(R.id.back_title)
    ImageView backTitle;
    @Bind(R.id.title_title)
    TextView titleTitle;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.title)
    FrameLayout title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as WebActivity, so both screens bind the same view ids.
        setContentView(R.layout.activity_web);

        ButterKnife.bind(this);

        StatusBarUtil.setTitleBar(this, title);

        setupWebView();
        setupData();
    }

    private void setupWebView() {
        // Followed links load in this same WebView rather than leaving the screen.
        wv01.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // The client is set before the request goes out, so it is in place when the reply loads a
        // page.
        loadCompanyInfo();
    }

    private void setupData() {

    }

    private void loadCompanyInfo() {
        new CompanyInfoJson(new ResultListener<CompanyInfoJson.Info>(){
            @Override
            public void onSuccess(String resultString, int resultCode, CompanyInfoJson.Info result) {
                super.onSuccess(resultString, resultCode, result);
                // The response's title fills the header, and its content field is passed to
                // loadUrl, so it is loaded as an address, not as HTML text.
                titleTitle.setText(result.title);
                wv01.loadUrl(result.content);
            }
        }).execute(this);
    }
}
