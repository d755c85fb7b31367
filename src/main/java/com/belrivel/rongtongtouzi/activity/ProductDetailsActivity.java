/*
 * Shows one product, chosen by the "id" and "xf_type" intent extras, and lets the user pick a
 * quantity and add it to the shopping cart or move on to the cart. onCreate binds the views, then
 * initViews sets up the web view and a three-column grid of flags before loadDetails fetches the
 * product. The reply fills the texts, image, web content and flag list, and it caches the id,
 * title, picture, type, price and stock for later requests. The plus and minus controls keep
 * cartCount between zero and stock, and bt_01 sends that count with the cached fields in the
 * add-to-cart request.
 */
package com.belrivel.rongtongtouzi.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.adapter.GoodcanshuAdapter;
import com.belrivel.rongtongtouzi.conn.AddShapCarJson;
import com.belrivel.rongtongtouzi.conn.ProductDetailsJson;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.squareup.picasso.Picasso;
import com.fenrilio.helper.request.ResultListener;
import com.fenrilio.helper.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.back_title)
    ImageView backTitle;
    @Bind(R.id.title_title)
    TextView titleTitle;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.title)
    FrameLayout title;
    @Bind(R.id.iv_01)
    ImageView iv01;
    @Bind(R.id.tv_01)
    TextView tv01;
    @Bind(R.id.tv_02)
    TextView tv02;
    @Bind(R.id.tv_03)
    TextView tv03;
    @Bind(R.id.tv_04)
    TextView tv04;
    @Bind(R.id.tv_05)
    TextView tv05;
    @Bind(R.id.tv_06)
    TextView tv06;
    @Bind(R.id.sub_cart)
    TextView subCart;
    @Bind(R.id.num_cart)
    TextView numCart;
    @Bind(R.id.add_cart)
    TextView addCart;
    @Bind(R.id.bt_01)
    Button bt01;
    @Bind(R.id.bt_02)
    Button bt02;
    @Bind(R.id.wv_01)
    WebView wv01;
    @Bind(R.id.rv_01)
    RecyclerView rv01;
    /**
     * The quantity chosen on screen; it starts at zero and is copied into numCart after each
     * change.
     */
    private int cartCount = 0;
    /**
     * Shared with the adapter, so grid items appear only after the reply's flags are added here
     * and the adapter is notified.
     */
    private List<ProductDetailsJson.Info.Flag> flags=new ArrayList<>();
    private GoodcanshuAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Stays zero until the details reply arrives, so until then the plus control refuses every tap
     * and bt_01 stops at the stock check.
     */
    private int stock;
    private String productId,productTitle,picUrl,xfType,price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        // Must come before initViews and bindClickListeners, which use the bound fields.
        ButterKnife.bind(this);
        StatusBarUtil.setTitleBar(this, title);
        initViews();
        bindClickListeners();
    }

    private void initViews() {
        titleTitle.setText("");
        numCart.setText("" + cartCount);
        wv01.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link into the same view and returning true keeps navigation inside
                // wv01 instead of handing the link to another app.
                view.loadUrl(url);
                return true;
            }
        });
        // Created before loadDetails is called, so onComplete always has an adapter to notify.
        adapter=new GoodcanshuAdapter(this,flags);
        layoutManager=new GridLayoutManager(this,3);
        rv01.setLayoutManager(layoutManager);
        rv01.setHasFixedSize(true);
        rv01.setAdapter(adapter);
        loadDetails();
    }

    private void loadDetails() {
        new ProductDetailsJson(getIntent().getStringExtra("id"),getIntent().getStringExtra("xf_type"), new ResultListener<ProductDetailsJson.Info>() {
            @Override
            public void onSuccess(String desc, int status, ProductDetailsJson.Info data) {
                super.onSuccess(desc, status, data);
                productId = data.id;
                productTitle = data.title;
                picUrl = data.picurl;
                xfType = data.xf_type;
                price = data.price;
                tv01.setText(data.title);
                tv02.setText( data.price+"");
                tv04.setText(""+data.housenum+"");
                // housenum must be an integer string here; the parsed value becomes the upper
                // limit for the quantity controls.
                stock = Integer.parseInt(data.housenum);
                tv05.setText( ""+data.sellnum);
                Picasso.with(ProductDetailsActivity.this).load(data.picurl).resize(200, 200).into(iv01);
                // content is loaded as a URL, not as inline HTML.
                wv01.loadUrl(data.content);
                flags.addAll(data.flags);

            }

            @Override
            public void onComplete(String desc, int status) {
                super.onComplete(desc, status);
                // Notifying in onComplete redraws the grid after onSuccess has appended the flags.
                adapter.notifyDataSetChanged();
            }
        }).execute(this);
    }

    private void bindClickListeners() {
        subCart.setOnClickListener(this);
        addCart.setOnClickListener(this);
        bt01.setOnClickListener(this);
        bt02.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Passes the click to the superclass's onClick first; the switch then handles this
        // screen's ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sub_cart:
                // Decrements only above zero, so the count never goes negative.
                if (cartCount > 0) {
                    numCart.setText("" + (--cartCount));
                }
                break;
            case R.id.add_cart:
                // Same as cartCount >= stock. With stock 3, taps take the count to 1, 2 and 3; the
                // fourth tap sees 3 > 2 and toasts instead.
                if (cartCount > stock-1) {
                    ToastUtil.show(this, "没有那么多库存");
                } else {
                    numCart.setText("" + (++cartCount));
                }
                break;
            case R.id.bt_01:
                // Checks run in order: no signed-in user id, then no stock, then a zero quantity.
                // Each one stops with a toast before any request is built.
                if (MyApplication.preferences.getUserId().isEmpty()) {
                    ToastUtil.show(this, "");
                } else if (stock == 0) {
                    ToastUtil.show(this, "");
                } else if (cartCount == 0) {
                    ToastUtil.show(this, "");
                } else {
                    // The quantity is sent as a string built from cartCount; the other values come
                    // from the cached details reply.
                    AddShapCarJson addShapCarJson = new AddShapCarJson(productId, productTitle, picUrl, xfType, MyApplication.preferences.getUserId(), ""+cartCount, price,
                            new ResultListener() {
                        @Override
                        public void onSuccess(String desc, int status, Object data) {
                            super.onSuccess(desc, status, data);
                            View view= LayoutInflater.from(ProductDetailsActivity.this).inflate(R.layout.dialog_success,null);
                            final AlertDialog dialog=new AlertDialog.Builder(ProductDetailsActivity.this).create();
                            dialog.setView(MyApplication.layoutHelper.build((ViewGroup) view));
                            dialog.show();
                            TextView tv= (TextView) view.findViewById(R.id.tv_01);
                            tv.setText("添加成功，在购物车等亲~");
                            // The string form of the reply data is stored as the cart count, and
                            // the broadcast tells listeners that the cart changed.
                            MyApplication.preferences.setShopCartNum(data.toString());
                            sendBroadcast(new Intent("jason.broadcast.actionaddcart"));
                            // The dialog is dismissed by a runnable posted to this thread's looper
                            // 1000 ms later.
                            Handler handler=new Handler();
                            Runnable runnable=new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                }
                            };
                            handler.postDelayed(runnable,1*1000);
                        }

                        @Override
                        public void onFailure(String desc, int status) {
                            super.onFailure(desc, status);
                        }

                        @Override
                        public void onComplete(String desc, int status) {
                            super.onComplete(desc, status);
                            // Toasts AddShapCarJson.TOAST each time onComplete fires, in addition
                            // to any success dialog.
                            ToastUtil.show(ProductDetailsActivity.this, AddShapCarJson.TOAST);
                        }
                    });
                    addShapCarJson.execute(this);
                }
                break;
            case R.id.bt_02:
                // The launching intent must carry a "type" extra. When it is "0", the product list
                // and search screens are also finished through the activity stack.
                if(getIntent().getStringExtra("type").equals("0")){
                    MyApplication.activityStack.finishActivity(ProductListAcyivity.class);
                    MyApplication.activityStack.finishActivity(SearchActivity.class);
                }
                // No activity is started here; the broadcast is sent and this screen finishes.
                sendBroadcast(new Intent("jason.broadcast.action_openshopcar"));
                finish();
                break;
            default:
                break;
        }
    }
}
