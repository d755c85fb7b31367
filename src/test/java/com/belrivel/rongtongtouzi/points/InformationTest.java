package com.belrivel.rongtongtouzi.points;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.belrivel.rongtongtouzi.AppTestBase;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.MainActivity;
import com.belrivel.rongtongtouzi.activity.MallNoticeActivity;
import com.belrivel.rongtongtouzi.activity.WebActivity2;
import com.belrivel.rongtongtouzi.activity.WebActivity3;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/** Notices, their detail, the company page and the contact tab, as the server stand-in has them. */
public class InformationTest extends AppTestBase {

    /**
     * The server gives seconds and Date takes milliseconds: 1520000000 s becomes 1520000000000 ms.
     */
    static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    @Test
    public void noticeListOpensTheNotice() {
        MallNoticeActivity list = start(MallNoticeActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rv_01);
        assertEquals(3, rows.getAdapter().getItemCount());
        View newest = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("可转积分与可用积分的转换说明", text(newest, R.id.tv_02));
        assertEquals(time(1520000000), text(newest, R.id.tv_01));

        newest.performClick();
        Intent open = nextActivity(list);
        assertEquals(WebActivity3.class.getName(), open.getComponent().getClassName());
        // nextActivity only returns the intent, so the notice screen is started from it here.
        WebActivity3 notice = start(WebActivity3.class, open);
        assertEquals("积分转换规则", text(notice.getWindow().getDecorView(), R.id.tv_01));
        assertEquals(time(1520000000), text(notice.getWindow().getDecorView(), R.id.tv_02));
        // The notice body is loaded as a page named by the notice's id.
        assertEquals("https://service.example/page/news/3.html",
                shadowOf((WebView) notice.findViewById(R.id.wv_01)).getLastLoadedUrl());
    }

    @Test
    public void companyPageLoadsItsContent() {
        WebActivity2 page = start(WebActivity2.class);
        assertEquals("公司介绍", text(page.getWindow().getDecorView(), R.id.title_title));
        assertEquals("https://service.example/page/company.html",
                shadowOf((WebView) page.findViewById(R.id.wv_01)).getLastLoadedUrl());
    }

    @Test
    public void contactTabShowsTheContacts() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb4_main);
        settle();
        // The fourth button, rb4, selects pager item 3.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        View tab = main.findViewById(R.id.content_contact);
        // The tab's title sits above the contact content, so the walk goes up the parents until
        // one holds title_title.
        while (tab.findViewById(R.id.title_title) == null) {
            tab = (View) tab.getParent();
        }
        assertEquals("联系我们", text(tab, R.id.title_title));
        assertEquals("客服时间：每天9:00-18:00", text(tab, R.id.content_contact));
        assertEquals("400-800-0001", text(tab, R.id.kefu_contact));
        assertEquals("800000001", text(tab, R.id.qq_contact));
        assertEquals("https://service.example/", text(tab, R.id.website_contact));
    }
}
