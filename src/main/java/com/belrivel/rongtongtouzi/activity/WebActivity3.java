/*
 * Shows one notice. Once the layout is inflated and its views bound, the title bar is passed to
 * StatusBarUtil, the WebView is set to keep followed links inside itself, and the notice whose id
 * came in the launching Intent extra "id" is requested. On success, the reply's title and posttime
 * fill the two text views, and its content field is handed to the WebView as a URL to load.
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
import com.belrivel.rongtongtouzi.conn.MallNoticeDetailsJson;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.fenrilio.helper.request.ResultListener;

public class WebActivity3 extends BaseActivity{

    @Bind(R.id.back_title)
    ImageView backTitle;
    @Bind(R.id.title_title)
    TextView titleTitle;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.title)
    FrameLayout title;
    @Bind(R.id.wv_01)
    WebView wv01;
    @Bind(R.id.tv_01)
    TextView tv01;
    @Bind(R.id.tv_02)
    TextView tv02;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web3);
        // Binding must come before prepare, because prepare and the request callback both use the
        // bound wv01, tv01 and tv02.
        ButterKnife.bind(this);


        StatusBarUtil.setTitleBar(this,title);


        prepare();
        initData();


    }

    private void prepare(){
        // 链接在当前WebView内打开
        wv01.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation inside this WebView
                // instead of handing the link to another app.
                view.loadUrl(url);
                return true;
            }
        });

        loadNoticeDetails();

    }

    private void initData(){
    }

    /** 查看具体公告 */
    private void loadNoticeDetails(){
        new MallNoticeDetailsJson(getIntent().getStringExtra("id"),new ResultListener<MallNoticeDetailsJson.Info>(){

            @Override
            public void onSuccess(String message, int requestCode, MallNoticeDetailsJson.Info result) {
                super.onSuccess(message, requestCode, result);

                tv01.setText(result.title);
                tv02.setText(result.posttime);
                wv01.loadUrl(result.content);
            }
        }).execute(WebActivity3.this);
    }

}
