package com.belrivel.rongtongtouzi.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ScrollView;

import com.belrivel.rongtongtouzi.AppTestBase;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.MainActivity;
import com.belrivel.rongtongtouzi.activity.ProductListAcyivity;
import com.belrivel.rongtongtouzi.activity.SearchActivity;
import com.belrivel.rongtongtouzi.activity.WebActivity;
import com.belrivel.rongtongtouzi.activity.WebActivity3;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import server.Shop;

/** J10 the home page (Main tab 0) and J11 a banner's web link. */
public class HomeTest extends AppTestBase {

    /** A finger drag of dy pixels over the pull-to-refresh layout. */
    private void pull(View layout, int dy) {
        // All events share one timestamp. The first move goes one pixel past the touch slop so the
        // layout takes the gesture, and the second carries the rest. With a slop of 8 and dy of
        // -300, ys is 200, 191, -100.
        long t = SystemClock.uptimeMillis();
        int slop = ViewConfiguration.get(layout.getContext()).getScaledTouchSlop() + 1;
        // The sign of dy picks the direction. Negative drags up at the bottom to load the next
        // page; positive drags down at the top to refresh.
        float[] ys = {200, 200 + Math.signum(dy) * slop, 200 + dy};
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, ys[1], 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, ys[2], 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, ys[2], 0));
        // Lets the request the gesture started, and its reply, finish before the caller checks the
        // list.
        settle();
    }

    /** The stand-in's seeded list of this name (ads, news), which its home page reply is made from. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, String>> seed(String name) throws Exception {
        // Reads the private field "seed" of Shop, then the named field inside it, by reflection.
        // Renaming either field fails here at run time.
        Field seed = Shop.class.getDeclaredField("seed");
        seed.setAccessible(true);
        Object lists = seed.get(server.shop);
        Field list = lists.getClass().getDeclaredField(name);
        list.setAccessible(true);
        // This is the live list, not a copy, so edits change what the server replies. Callers must
        // put it back.
        return (List<Map<String, String>>) list.get(lists);
    }

    @Test
    public void homeShowsTilesAndProductsAndPagesByPulling() {
        MainActivity main = start(MainActivity.class);
        GridView tiles = (GridView) main.findViewById(R.id.gv_01);
        assertEquals(8, tiles.getAdapter().getCount());
        assertEquals("预存消费", text(tiles.getChildAt(0), R.id.tv_gridview));
        RecyclerView products = (RecyclerView) main.findViewById(R.id.rv_01);
        assertEquals(10, products.getAdapter().getItemCount());
        assertEquals("数据线", text(products.getChildAt(0), R.id.name_item_search));
        assertEquals("￥19.90", text(products.getChildAt(0), R.id.symbol_item_search));
        // Read live, because orders placed in other tests change the sales count.
        assertEquals("已售：" + server.shop.products.get("22").sellnum,
                text(products.getChildAt(0), R.id.shopping_item_search));
        // The notice ticker shows a notice and opens it.
        assertFalse(text(main.getWindow().getDecorView(), R.id.tv_gonggao).isEmpty());
        click(main, R.id.rl_gonggao);
        assertEquals(WebActivity3.class.getName(), nextActivity(main).getComponent().getClassName());

        View layout = main.findViewById(R.id.rsv_01);
        // The pull layout's second child is the scrolling content. It must sit at the bottom for
        // an upward pull to load more.
        ScrollView content = (ScrollView) ((ViewGroup) layout).getChildAt(1);
        content.scrollTo(0, 100000);
        pull(layout, -300);
        // The second page of 10 is appended to the first.
        assertEquals(20, products.getAdapter().getItemCount());
        assertEquals("加载成功", text(main.getWindow().getDecorView(), R.id.loadstate_tv));

        // Back at the top, a downward pull refreshes and drops back to the first page only.
        content.scrollTo(0, 0);
        pull(layout, 300);
        assertEquals(10, products.getAdapter().getItemCount());
    }

    @Test
    public void tilesOpenTheirScreens() {
        MainActivity main = start(MainActivity.class);
        GridView tiles = (GridView) main.findViewById(R.id.gv_01);

        // Prepaid consumption needs a logged-in user.
        tiles.performItemClick(tiles.getChildAt(0), 0, 0);
        assertEquals("请登录", toast());
        // With no login, the tile only shows a toast and starts nothing.
        assertNull(nextActivity(main));

        tiles.performItemClick(tiles.getChildAt(1), 1, 1);
        Intent list = nextActivity(main);
        assertEquals(ProductListAcyivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getStringExtra("xf_type"));

        click(main, R.id.search_main);
        assertEquals(SearchActivity.class.getName(), nextActivity(main).getComponent().getClassName());

        // The last tile switches the main pager to tab 2 instead of opening a screen.
        tiles.performItemClick(tiles.getChildAt(7), 7, 7);
        settle();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        assertTrue(main.findViewById(R.id.rb3_main).isSelected());
    }

    @Test
    public void bannerLinkOpensItsPageInsideTheApp() {
        MainActivity main = start(MainActivity.class);
        // The carousel turns from the first banner (a product) to the second (a notice page).
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        // Moves the main looper's clock on four seconds so the carousel's timed turn runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // A drawn frame moves the pager to where its page-turn scroll ends.
        pager.computeScroll();
        View shown = null;
        // The page on screen is the child whose left edge equals the pager's scroll. If none
        // matches, shown stays null and the click below throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                shown = pager.getChildAt(i);
            }
        }
        shown.performClick();
        Intent web = nextActivity(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        String link = "https://service.example/page/news/1.html";
        assertEquals(link, web.getStringExtra("linkurl"));

        WebActivity page = start(WebActivity.class, web);
        WebView view = (WebView) page.findViewById(R.id.wv_01);
        ShadowWebView shadow = shadowOf(view);
        assertEquals(link, shadow.getLastLoadedUrl());
        String next = "https://service.example/page/news/2.html";
        // Returning true means the page's client loads the link itself, in the same WebView.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, next));
        assertEquals(next, shadow.getLastLoadedUrl());
    }

    @Test
    public void homeWithoutAFixedBannerShowsTheCarousel() throws Exception {
        List<Map<String, String>> ads = seed("ads");
        List<Map<String, String>> kept = new ArrayList<>(ads);
        // The shop is locked while the list changes because the server reads it from another
        // thread.
        synchronized (server.shop) {
            ads.clear();
        }
        try {
            MainActivity main = start(MainActivity.class);
            ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
            // Even with no ads, the carousel still gets an adapter.
            assertNotNull(pager.getAdapter());
        } finally {
            synchronized (server.shop) {
                // Restores the seed so later tests see the usual ads.
                ads.addAll(kept);
            }
        }
    }

    @Test
    public void noticeBarOpensANoticeAfterARefreshWithFewer() throws Exception {
        MainActivity main = start(MainActivity.class);
        // The ticker turns with the carousel until it shows the last of the three notices.
        for (int i = 0; i < 6 && !"商城开业公告".equals(text(main.getWindow().getDecorView(), R.id.tv_gonggao)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        assertEquals("商城开业公告", text(main.getWindow().getDecorView(), R.id.tv_gonggao));
        List<Map<String, String>> news = seed("news");
        List<Map<String, String>> kept = new ArrayList<>(news);
        synchronized (server.shop) {
            // Keeps only the first notice, so the refreshed ticker holds fewer items than the one
            // on screen.
            news.subList(1, news.size()).clear();
        }
        try {
            pull(main.findViewById(R.id.rsv_01), 300);
            click(main, R.id.rl_gonggao);
            // The click must open a notice from the refreshed list, not from the position held
            // before the refresh.
            assertEquals(news.get(0).get("id"), nextActivity(main).getStringExtra("id"));
        } finally {
            synchronized (server.shop) {
                // Clearing first and then adding the copy restores both the contents and the
                // order.
                news.clear();
                news.addAll(kept);
            }
        }
    }
}
