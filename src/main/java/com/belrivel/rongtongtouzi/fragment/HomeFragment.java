/*
 * Builds the home screen: it inflates and binds the layout, then fills a menu grid, a two-column
 * product list, an image carousel, a fixed banner image and a rotating notice line from one paged
 * request. createView sets up the adapters and listeners, then asks for page 1. Pull-to-refresh
 * resets to page 1 and empties every list, while load-more advances the page and keeps the product
 * list so new items are appended. loadData's callback refills the lists, rebuilds the carousel and
 * settles the page counter. The carousel holder advances a shared notice index each time it shows
 * a page, and a tap on the notice bar opens the notice at that index.
 */
package com.belrivel.rongtongtouzi.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.MallNoticeActivity;
import com.belrivel.rongtongtouzi.activity.PreparedcomsumptionActivity;
import com.belrivel.rongtongtouzi.activity.ProductDetailsActivity;
import com.belrivel.rongtongtouzi.activity.ProductListAcyivity;
import com.belrivel.rongtongtouzi.activity.QrcodeActivity;
import com.belrivel.rongtongtouzi.activity.SearchActivity;
import com.belrivel.rongtongtouzi.activity.WebActivity;
import com.belrivel.rongtongtouzi.activity.WebActivity2;
import com.belrivel.rongtongtouzi.activity.WebActivity3;
import com.belrivel.rongtongtouzi.adapter.HomeGridAdapter;
import com.belrivel.rongtongtouzi.adapter.HomeRecyclerViewAdapter;
import com.belrivel.rongtongtouzi.conn.HomeJson;
import com.belrivel.rongtongtouzi.entity.HomeBanner;
import com.belrivel.rongtongtouzi.entity.HomeGridViewBean;
import com.belrivel.rongtongtouzi.entity.HomeRecyclerViewBean;
import com.belrivel.rongtongtouzi.entity.NewsBean;
import com.belrivel.rongtongtouzi.pullableview.PullToRefreshLayout;
import com.belrivel.rongtongtouzi.pullableview.RefreshHelper;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;
import com.belrivel.rongtongtouzi.view.HomeGridView;
import com.squareup.picasso.Picasso;
import com.fenrilio.helper.request.ResultListener;
import com.fenrilio.helper.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseV4Fragment {

    @Bind(R.id.title2)
    FrameLayout title;
    @Bind(R.id.address_main)
    ImageView addressMain;
    @Bind(R.id.search_main)
    TextView searchMain;
    @Bind(R.id.ll_01)
    LinearLayout ll01;
    @Bind(R.id.rsv_01)
    PullToRefreshLayout mRefreshView;
    @Bind(R.id.gv_01)
    HomeGridView gv01;
    @Bind(R.id.rv_01)
    RecyclerView rv01;
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @Bind(R.id.head_view)
    RelativeLayout headView;
    @Bind(R.id.loadstate_tv)
    TextView loadstateTv;
    @Bind(R.id.loadmore_view)
    RelativeLayout loadmoreView;
    @Bind(R.id.iv_01)
    ImageView iv01;
    @Bind(R.id.iv_laba)
    ImageView ivLaba;
    @Bind(R.id.tv_gonggao)
    TextView tvGonggao;
    @Bind(R.id.tv_gonggaomore)
    TextView tvGonggaomore;
    @Bind(R.id.rl_gonggao)
    RelativeLayout rlGonggao;

    /**
     * These lists are cleared and refilled in place and never reassigned, and the adapters are
     * handed these same references when they are created.
     */
    private List<HomeGridViewBean> gridItems = new ArrayList<>();
    private List<HomeBanner> banners = new ArrayList<>();
    private List<HomeRecyclerViewBean> recyclerItems = new ArrayList<>();
    private List<NewsBean> news = new ArrayList<>();

    /**
     * Current page number, starting at 1. Load-more increments it before asking, and it steps back
     * when that page comes back empty or fails.
     */
    private int page = 1;
    /**
     * Index into news of the notice title now showing. The carousel holder writes it, each
     * successful load resets it, and the notice tap reads it.
     */
    private int newsIndex;

    private HomeGridAdapter gridAdapter;
    private HomeRecyclerViewAdapter recyclerAdapter;

    private GridLayoutManager layoutManager;


    @Override
    public View createView() {
        View v = View.inflate(getActivity(), R.layout.fragment_home, null);
        ButterKnife.bind(this, v);
        StatusBarUtil.setTitleBar(getActivity(), title);

        gridAdapter = new HomeGridAdapter(getActivity(), gridItems);
        gv01.setAdapter(gridAdapter);

        // Each grid cell is dispatched on its item id string, not on its position. For example, an
        // item with id "3" opens the product list with xf_type "2", and an id that none of these
        // branches matches does nothing.
        gv01.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (gridItems.get(position).id.equals("5")) {
                    Intent intent = new Intent(getActivity(), WebActivity2.class);
                    getActivity().startActivity(intent);
                } else if (gridItems.get(position).id.equals("1")) {
                    // The consumption screen needs a logged-in user, so an empty stored user id
                    // shows a login prompt instead.
                    if (MyApplication.preferences.getUserId().isEmpty()) {
                        ToastUtil.show(getActivity(), "请登录");
                    } else {
                        openActivity(PreparedcomsumptionActivity.class);
                    }
                } else if (gridItems.get(position).id.equals("7")) {
                    openActivity(QrcodeActivity.class);
                } else if (gridItems.get(position).id.equals("8")) {
                    // Sends a broadcast with this action instead of opening a screen, so whichever
                    // receiver is registered for it decides what happens.
                    Intent intent = new Intent("jason.broadcast.action_home8");
                    getActivity().sendBroadcast(intent);
                } else if (gridItems.get(position).id.equals("6")) {
                    openActivity(MallNoticeActivity.class);
                } else if (gridItems.get(position).id.equals("2")) {
                    Intent intent = new Intent(getActivity(), ProductListAcyivity.class);
                    intent.putExtra("xf_type","1");
                    startActivity(intent);
                } else if (gridItems.get(position).id.equals("3")) {
                    Intent intent = new Intent(getActivity(), ProductListAcyivity.class);
                    intent.putExtra("xf_type","2");
                    startActivity(intent);
                } else if (gridItems.get(position).id.equals("4")) {
                    Intent intent = new Intent(getActivity(), ProductListAcyivity.class);
                    intent.putExtra("xf_type","11");
                    startActivity(intent);
                }
            }
        });

        recyclerAdapter = new HomeRecyclerViewAdapter(recyclerItems, getActivity());
        // Two columns, so products are laid out in pairs.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        rv01.setLayoutManager(layoutManager);
        rv01.setHasFixedSize(true);
        rv01.setAdapter(recyclerAdapter);

        // The first load passes no refresh layout, because no pull gesture is waiting to be
        // finished.
        loadData(page + "", null, false);

        mRefreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout ptrl) {
                // A refresh starts over: every list is emptied and the page returns to 1, so the
                // reply replaces what was shown instead of adding to it.
                recyclerItems.clear();
                gridItems.clear();
                banners.clear();
                news.clear();
                page = 1;
                loadData(page + "", ptrl, false);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout ptrl) {
                // Load-more keeps recyclerItems so the next page's products follow the current
                // ones. The grid, ads and news are emptied so this reply fills them again without
                // duplicates.
                gridItems.clear();
                banners.clear();
                news.clear();
                page++;
                loadData(page + "", ptrl, true);
            }
        });

        return v;
    }


    /**
     * page is sent as a string, and ptrl is null on the first load. isLoadMore tells the callbacks
     * whether the page counter may need to step back.
     */
    private void loadData(String page, final PullToRefreshLayout ptrl, final boolean isLoadMore) {
        HomeJson json = new HomeJson(page, new ResultListener<HomeJson.Info>() {
            @Override
            public void onSuccess(String message, int code, final HomeJson.Info info) {
                super.onSuccess(message, code, info);
                // Clearing here as well keeps the grid to just this reply's items, whichever path
                // started the load.
                gridItems.clear();
                gridItems.addAll(info.homeGridViewBeen);
                banners.addAll(info.ads);
                recyclerItems.addAll(info.homeRecyclerViewBeen);
                news.addAll(info.newsBeen);
                // Restarting at 0 keeps the notice index inside the newly filled news list.
                newsIndex = 0;

                // The fixed banner is shown only when the reply has one; without one the image
                // and its tap stay as they were.
                if (!info.ads.isEmpty()) {
                    Picasso.with(getActivity()).load(info.ads.get(0).picurl).into(iv01);

                    iv01.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An is_web of "0" opens product details with the ad's id and xf_type,
                            // and any other value opens the ad's link in a web screen.
                            if(info.ads.get(0).is_web.equals("0")){
                                Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("type","1");
                                bundle.putString("id", info.ads.get(0).id);
                                bundle.putString("xf_type", info.ads.get(0).xf_type);
                                intent.putExtras(bundle);
                                getActivity().startActivity(intent);
                            }else {
                                Intent intent = new Intent(getActivity(), WebActivity.class);
                                intent.putExtra("linkurl",info.ads.get(0).linkurl);
                                getActivity().startActivity(intent);
                            }
                        }
                    });
                }

                // The carousel pages come from info.homeBanners, not from the banners field, which
                // only accumulates ads.
                convenientBanner.setPages(new CBViewHolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createHolder() {
                        return new BannerViewHolder();
                    }
                }, info.homeBanners)
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setCanLoop(true);

                // An empty page on load-more means there is nothing further, so the no-more-goods
                // text is shown and the counter steps back. For example, page goes from 3 to 4,
                // page 4 comes back empty, and page returns to 3 so the next pull asks for 4
                // again.
                if (isLoadMore) {
                    if (info.homeRecyclerViewBeen != null && info.homeRecyclerViewBeen.size() != 0) {
                        RefreshHelper.finishLoad(ptrl, true, "");
                    }else {
                        RefreshHelper.finishLoad(ptrl, true, "暂无更多商品!");
                        HomeFragment.this.page--;
                    }
                } else {

                    // A first load or refresh finishes with no message, however many products came
                    // back.
                    RefreshHelper.finishLoad(ptrl, false, "");
                }

            }

            @Override
            public void onFailure(String message, int code) {
                super.onFailure(message, code);
                // The fragment's current page counter, not the requested string, is handed to the
                // failure helper along with the message and the refresh layout.
                RefreshHelper.handleFailure(HomeFragment.this.page,getActivity(),message,ptrl,true);
                if (isLoadMore) {
                    // The next load-more asks for the page that failed again.
                    HomeFragment.this.page--;
                }

            }

            @Override
            public void onComplete(String message, int code) {
                super.onComplete(message, code);
                // Both adapters redraw here, after the lists have been changed by the refresh, the
                // load-more or the success handler.
                recyclerAdapter.notifyDataSetChanged();
                gridAdapter.notifyDataSetChanged();
            }
        });
        json.execute(getActivity());
    }


    @OnClick({R.id.search_main, R.id.rl_gonggao})
    public void click(View v) {
        // Both bound views share this method and are told apart by id.
        switch (v.getId()) {
            case R.id.search_main:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.rl_gonggao:

                // newsIndex is changed by the carousel holder and wraps within news, and starts
                // again at 0 whenever news is refilled, so it stays within the current size.
                if (news != null && news.size() > 0) {
                    Intent intent = new Intent(getActivity(), WebActivity3.class);
                    intent.putExtra("id",news.get(newsIndex).id);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        convenientBanner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields so the fragment does not hold views past their lifetime,
        // and createView binds them again when the view is rebuilt.
        ButterKnife.unbind(this);
    }

    /**
     * Makes one ImageView per carousel page and loads the banner image into it. Taps are routed
     * the same way as the fixed banner, and the shared notice title advances each time a page is
     * shown.
     */
    public class BannerViewHolder implements Holder<HomeBanner> {

        private ImageView image;

        @Override
        public View createView(Context context) {
            image = new ImageView(context);
            // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
            image.setScaleType(ImageView.ScaleType.FIT_XY);

            return image;

        }

        @Override
        public void UpdateUI(final Context context, int position, final HomeBanner banner) {
            // Image loading uses the fragment's activity, while the tap handler starts screens
            // from the context the carousel passes in.
            Picasso.with(getActivity()).load(banner.picurl).into(image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writing "0".equals(...) means a banner with no is_web value opens the web
                    // screen instead of throwing.
                    if("0".equals(banner.is_web)){
                        Intent intent = new Intent(context, ProductDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type","1");
                        bundle.putString("id", banner.id);
                        bundle.putString("xf_type", banner.xf_type);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }else {
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("linkurl",banner.linkurl);
                        context.startActivity(intent);
                    }


                }
            });

            //每次显示轮播图时轮换公告标题
            if (!news.isEmpty()) {
                // Shows the title after the current one and moves the index to it, wrapping to the
                // first title at the end. With three notices, index 0 shows title 1 and index 1
                // shows title 2. Index 2 shows title 0 and resets to 0, so a tap on the notice bar
                // opens the notice whose title is showing.
                if (newsIndex + 1 < news.size()) {
                    tvGonggao.setText(news.get(newsIndex + 1).title);
                    newsIndex = newsIndex + 1;
                } else if (newsIndex + 1 == news.size()) {
                    tvGonggao.setText(news.get(0).title);
                    newsIndex = 0;
                }
            }


        }
    }




}
