/*
 * Opens a web page whose address comes from the starting intent. onCreate binds the views, applies
 * the title bar and calls initWebView, which installs a client and loads the link.
 */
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
import com.belrivel.rongtongtouzi.util.StatusBarUtil;

public class WebActivity extends BaseActivity {

    @Bind(R.id.title)
    FrameLayout title;
    @Bind(R.id.title_title)
    TextView titleTitle;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.back_title)
    ImageView backTitle;
    @Bind(R.id.wv_01)
    WebView wv01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);

        StatusBarUtil.setTitleBar(this, title);

        initWebView();
        setupData();
    }

    private void initWebView() {
        titleTitle.setText("");

        // Returning true after loading the URL in the same view keeps followed links inside this
        // WebView.
        wv01.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // The address is read from the "linkurl" extra, so callers must put it in the intent that
        // opens this screen.
        wv01.loadUrl(getIntent().getStringExtra("linkurl"));
    }

    private void setupData() {

    }
}
