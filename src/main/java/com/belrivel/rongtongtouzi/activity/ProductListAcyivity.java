/*
 * Shows a paged product list for the type passed in the starting intent under "xf_type", with a
 * menu of first- and second-level categories and three sort choices (default, price, time). Every
 * list change goes through loadProducts, which sends type, page, category id and sort strings to
 * ProductListJson. On success it either appends a page (load-more) or replaces the list (first
 * load, refresh, sort or category change), and it can rebuild the first-level category list from
 * the same response. The fields page, categoryId, priceSort and dateSort hold the current query,
 * so each handler updates them before calling loadProducts.
 */
package com.belrivel.rongtongtouzi.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.adapter.ErjiFenleiAdapter;
import com.belrivel.rongtongtouzi.adapter.FenleiAdapter;
import com.belrivel.rongtongtouzi.adapter.ProductListAdapter;
import com.belrivel.rongtongtouzi.conn.ProductListJson;
import com.belrivel.rongtongtouzi.entity.HomeRecyclerViewBean;
import com.belrivel.rongtongtouzi.entity.NewsBean;
import com.belrivel.rongtongtouzi.pullableview.LoadMoreListener;
import com.belrivel.rongtongtouzi.pullableview.MyRecyclerView;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.fenrilio.helper.request.ResultListener;

import java.util.ArrayList;
import java.util.List;
import cn.trinea.android.common.util.ToastUtils;

/**
 * Description: 产品列表
 */
public class ProductListAcyivity extends BaseActivity implements View.OnClickListener, ErjiFenleiAdapter.OnItemClickListener, FenleiAdapter.OnItemSelectListener {

    @Bind(R.id.title)
    FrameLayout title;//标题栏布局
    @Bind(R.id.back_title)
    ImageView backTitle;//返回
    @Bind(R.id.search_main)
    TextView searchMain;//搜索框
    @Bind(R.id.sp_01)
    Spinner sp01;//下拉框
    @Bind(R.id.iv_right)
    ImageView ivRight;//右边打开的菜单图案
    @Bind(R.id.rv_01)
    MyRecyclerView rv01;//主界面recyclerview
    /**
     * Created once in initViews over products; that list is only cleared and refilled, never
     * reassigned, so the adapter keeps seeing it.
     */
    private ProductListAdapter productAdapter;
    private LinearLayoutManager layoutManager;
    @Bind(R.id.rl_record)
    SwipeRefreshLayout rlRecord;
    @Bind(R.id.rl_01)
    RecyclerView rl01;//二级分类显示列表
    @Bind(R.id.rl_02)
    RecyclerView rl02;//一级分类显示列表
    /**
     * Rebuilt from each response that is loaded with fenlei true.
     */
    private FenleiAdapter fenleiAdapter;
    /**
     * Replaced on every onItemSelect call.
     */
    private ErjiFenleiAdapter erjiAdapter;
    @Bind(R.id.ll_01)
    LinearLayout ll01;//菜单打开的容器
    @Bind(R.id.rl_03)
    RelativeLayout rl03;//价格排序按钮
    @Bind(R.id.rl_04)
    RelativeLayout rl04;//时间排序按钮
    @Bind(R.id.rl_05)
    RelativeLayout rl05;//默认排序按钮
    @Bind(R.id.tv_all)
    TextView tvAll;//选择全部的按钮
    @Bind(R.id.iv_02)
    ImageView iv02;//价格排序图案
    @Bind(R.id.iv_03)
    ImageView iv03;//时间排序图案
    @Bind(R.id.tv_01)
    TextView tv01;//默认选择项文字
    @Bind(R.id.tv_02)
    TextView tv02;//价格排序文字
    @Bind(R.id.tv_03)
    TextView tv03;//时间排序文字

    private List<String> tags = new ArrayList<>();
    /**
     * One-based. Load-more increments it before the request and decrements it when the request
     * fails or returns no items, so it falls back to the last page that loaded.
     */
    private int page = 1;//分页时使用的参数
    private String xfType = "";//上一页传入的类型
    /**
     * An empty string is sent when no second-level category is chosen, which is the case at start
     * and after tvAll.
     */
    private String categoryId = "";//二级分类id
    /**
     * Holds "asc", "desc" or empty. After any sort click at most one of priceSort and dateSort is
     * non-empty.
     */
    private String priceSort = "";//价格排序类型
    private String dateSort = "";//时间排序类型


    private List<HomeRecyclerViewBean> products = new ArrayList<>();//主界面产品列表数据集
    private List<NewsBean> erjiItems = new ArrayList<>();//二级分类列表数据集
    private List<ProductListJson.Info.Fenlei> fenleis = new ArrayList<>();//一级分类列表数据集
    private boolean menuClosed = true;//菜单是否关闭
    /**
     * Flips on each price click, so the first click sorts ascending. It is not reset by a time
     * sort, so price, time, price gives descending on the second price click. dateAscending works
     * the same way.
     */
    private boolean priceAscending = false;//价格是否升序
    private boolean dateAscending = false;//时间是否升序

    /**
     * ButterKnife.bind must come after setContentView so the ids exist, and before initViews and
     * bindClickListeners, which read the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        ButterKnife.bind(this);

        StatusBarUtil.setTitleBar(this, title);

        initViews();

        bindClickListeners();
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        // All five views share this activity as listener and onClick tells them apart by id.
        // Category rows do not come here; their adapters call onItemSelect and onItemClick.
        ivRight.setOnClickListener(this);

        rl03.setOnClickListener(this);
        rl04.setOnClickListener(this);
        rl05.setOnClickListener(this);

        tvAll.setOnClickListener(this);

        searchMain.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initViews() {

        // Highlights the all-categories button at start, matching categoryId starting empty.
        tvAll.setTextColor(Color.parseColor("#188eed"));
        tvAll.setBackgroundColor(Color.parseColor("#e5e5e5"));

        rlRecord.setColorSchemeResources(R.color.backgroundcolor);

        //recyclerview
        layoutManager = new LinearLayoutManager(this);
        productAdapter = new ProductListAdapter(products, this);
        rv01.setLayoutManager(layoutManager);
        rv01.setHasFixedSize(true);
        rv01.setItemAnimator(new DefaultItemAnimator());
        rv01.setAdapter(productAdapter);

        //上一页传入的类型
        xfType = getIntent().getStringExtra("xf_type");

        tv01.setTextColor(Color.parseColor("#2D94F2"));

        // Sort arrows stay hidden until a price or time sort is picked.
        iv02.setVisibility(View.GONE);
        iv03.setVisibility(View.GONE);

        // First load: page 1, no load-more, and fenlei true so the category menu is built from
        // this response.
        loadProducts(xfType, page + "", categoryId, priceSort, dateSort, false, true);

        //刷新
        rlRecord.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Asks for page 1 directly; onSuccess then resets the page field to 1 because
                // loadMore is false. The category menu is not rebuilt.
                loadProducts(xfType, 1 + "", categoryId, priceSort, dateSort, false, false);
            }
        });

        //加载更多
        rv01.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: page 3 becomes 4 for the request; an empty or failed reply sets it back
                // to 3.
                page++;
                loadProducts(xfType, page + "", categoryId, priceSort, dateSort, true, false);
            }
        });
    }

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {

            //价格处理
            case R.id.rl_03:
                resetSortTextColors();
                iv02.setVisibility(View.VISIBLE);
                iv03.setVisibility(View.GONE);

                tv02.setTextColor(Color.parseColor("#2D94F2"));

                dateSort = "";
                priceAscending = !priceAscending;

                // Any sort restarts at page 1, and loadMore false makes the reply replace the
                // list.
                page = 1;
                if (priceAscending) {
                    priceSort = "asc";
                    iv02.setImageResource(R.mipmap.shang);
                } else {
                    priceSort = "desc";
                    iv02.setImageResource(R.mipmap.xia);
                }
                loadProducts(xfType, page + "", categoryId, priceSort, dateSort, false, false);
                break;

            //时间处理
            case R.id.rl_04:
                resetSortTextColors();
                iv02.setVisibility(View.GONE);
                iv03.setVisibility(View.VISIBLE);

                tv03.setTextColor(Color.parseColor("#2D94F2"));

                priceSort = "";
                dateAscending = !dateAscending;

                page = 1;
                if (dateAscending) {
                    dateSort = "asc";
                    iv03.setImageResource(R.mipmap.shang);
                } else {
                    dateSort = "desc";
                    iv03.setImageResource(R.mipmap.xia);
                }

                loadProducts(xfType, page + "", categoryId, priceSort, dateSort, false, false);
                break;

            //默认
            case R.id.rl_05:
                resetSortTextColors();

                tv01.setTextColor(Color.parseColor("#2D94F2"));

                iv02.setVisibility(View.GONE);
                iv03.setVisibility(View.GONE);

                priceSort = "";
                dateSort = "";

                page = 1;
                loadProducts(xfType, page + "", categoryId, priceSort, dateSort, false, false);
                break;

            //分类处理
            case R.id.tv_all:
                // Clears the category and reloads with fenlei true, which also rebuilds the
                // first-level menu. onClick(ivRight) then toggles the menu shut if it is open, and
                // onItemSelect(-1) empties the second-level list.
                categoryId = "";
                page = 1;
                loadProducts(xfType, page + "", categoryId, priceSort, dateSort, false, true);
                tvAll.setTextColor(Color.parseColor("#188eed"));
                tvAll.setBackgroundColor(Color.parseColor("#e5e5e5"));
                onClick(ivRight);
                onItemSelect(-1);
                break;

            //跳转到搜索
            case R.id.search_main:
                startActivity(new Intent(ProductListAcyivity.this, SearchActivity.class));
                break;

            case R.id.iv_right:
                // Each tap flips the menu between hidden and shown and swaps the icon to match.
                menuClosed = !menuClosed;

                if (menuClosed) {
                    ll01.setVisibility(View.GONE);
                    ivRight.setImageResource(R.mipmap.caidan);
                } else {
                    ll01.setVisibility(View.VISIBLE);
                    ivRight.setImageResource(R.mipmap.chacha);
                }
                break;
        }
    }

    /**
     * 网络请求 获取数据
     */
    public void loadProducts(final String xfType, final String page, final String categoryId, final String priceSort, final String dateSort, final boolean loadMore, final boolean fenlei) {
        // Values come in as parameters, so each request keeps its own copy. The callback writes
        // the page field through ProductListAcyivity.this because the parameter page hides it.
        new ProductListJson(xfType, page, categoryId, priceSort, dateSort, new ResultListener<ProductListJson.Info>() {
            @Override
            public void onSuccess(String message, int requestCode, ProductListJson.Info data) {
                super.onSuccess(message, requestCode, data);

                // The menu adapter and layout manager are recreated from scratch, replacing the
                // previous first-level list.
                if (fenlei) {
                    fenleis = data.fenleis;
                    fenleiAdapter = new FenleiAdapter(ProductListAcyivity.this, fenleis, ProductListAcyivity.this);
                    rl02.setLayoutManager(new LinearLayoutManager(ProductListAcyivity.this));
                    rl02.setHasFixedSize(true);
                    rl02.setItemAnimator(new DefaultItemAnimator());
                    rl02.setAdapter(fenleiAdapter);
                }


                if (loadMore) {
                    // A missing or empty page ends paging: page is rolled back, rv01 is told there
                    // is no more data, and the early return skips the notify because nothing
                    // changed.
                    if (data.productlist == null ||data.productlist.size() == 0 ) {
                        ProductListAcyivity.this.page--;
                        rv01.noMoreData();
                        return;
                    } else {
                        products.addAll(data.productlist);
                        rv01.finishLoadMore();
                    }

                } else {
                    // Every success that is not load-more resets page to 1, replaces the list and
                    // stops the refresh spinner, even when no swipe started it.
                    ProductListAcyivity.this.page = 1;
                    products.clear();
                    products.addAll(data.productlist);
                    rlRecord.setRefreshing(false);
                }
                productAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message, int requestCode) {
                super.onFailure(message, requestCode);
                // Shows the fixed ProductListJson.TOAST text, not the failure message.
                ToastUtils.show(ProductListAcyivity.this, ProductListJson.TOAST);
                if (loadMore) {
                    rv01.loadMoreFailed();
                    ProductListAcyivity.this.page--;
                } else {
                    rlRecord.setRefreshing(false);
                }
            }
        }).execute(this, !loadMore);
    }

    /**
     * 一级分类item被点击
     *
     * @param position 被点击一级分类的索引
     */
    @Override
    public void onItemSelect(int position) {
        // -1 comes from the tvAll case and clears the second-level list. Any other position takes
        // that first-level entry's ejfenlei and un-highlights tvAll. The adapter and layout
        // manager are rebuilt on each call.
        if (position == -1) {
            erjiItems = new ArrayList<>();
        } else {
            erjiItems = fenleis.get(position).ejfenlei;


            tvAll.setTextColor(Color.parseColor("#000000"));
            tvAll.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        erjiAdapter = new ErjiFenleiAdapter(this, erjiItems, this);
        rl01.setLayoutManager(new LinearLayoutManager(this));
        rl01.setHasFixedSize(true);
        rl01.setItemAnimator(new DefaultItemAnimator());
        rl01.setAdapter(erjiAdapter);
    }

    /**
     * 二级分类item被点击
     *
     * @param position 被点击二级分类的索引
     */
    @Override
    public void onItemClick(int position) {
        // position indexes erjiItems, the list last set by onItemSelect. fenlei false keeps the
        // first-level menu as it is, and onClick(ivRight) then toggles the menu.
        page = 1;
        categoryId = erjiItems.get(position).id;
        loadProducts(xfType, page + "", categoryId, priceSort, dateSort, false, false);
        onClick(ivRight);
    }

    /**
     * 重置排序按钮的文字颜色
     */
    private void resetSortTextColors() {
        // Called before a sort button highlights its own label, so only one label keeps the
        // highlight color.
        tv01.setTextColor(Color.parseColor("#000000"));
        tv02.setTextColor(Color.parseColor("#000000"));
        tv03.setTextColor(Color.parseColor("#000000"));
    }
}
