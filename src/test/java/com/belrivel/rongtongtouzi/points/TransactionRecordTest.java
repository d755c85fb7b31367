package com.belrivel.rongtongtouzi.points;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.belrivel.rongtongtouzi.AppTestBase;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.TransactionRecordActivity;
import com.belrivel.rongtongtouzi.conn.DonationJson;
import com.belrivel.rongtongtouzi.conn.KztokyJson;
import com.belrivel.rongtongtouzi.pullableview.MyRecyclerView;
import com.fenrilio.helper.request.ResultListener;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Shop;

/** The member's records, newest first, ten a page; scrolling to the end loads the next page. */
public class TransactionRecordTest extends AppTestBase {

    /**
     * Counts u1001's entries in the shop ledger, reading it while holding the shop's lock.
     */
    private int records() {
        int n = 0;
        synchronized (server.shop) {
            for (Map<String, String> e : server.shop.ledger) {
                if (e.get("m_id").equals("u1001")) n++;
            }
        }
        return n;
    }

    @Test
    public void recordsPageOnScroll() {
        logIn("u1001");
        Shop.User me = member("u1001"), other = member("u1003");
        // Eleven own records before the donation leave more than one page of ten, so scrolling
        // must load a second page.
        while (records() < 11) {
            new KztokyJson("u1001", "0.01", me.ejpassword, new ResultListener<KztokyJson.Info>())
                    .execute(RuntimeEnvironment.getApplication());
            settle();
        }
        // The donation comes last so that it is the newest record, the one at position 0.
        new DonationJson("u1001", "0.01", me.ejpassword, other.mobile, other.username, new ResultListener<DonationJson.Info>())
                .execute(RuntimeEnvironment.getApplication());
        settle();
        int total = records();

        TransactionRecordActivity screen = start(TransactionRecordActivity.class);
        MyRecyclerView list = (MyRecyclerView) screen.findViewById(R.id.rv_01);
        assertEquals(10, list.getAdapter().getItemCount());
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("转赠转出", text(newest, R.id.tv_02));
        assertEquals("-0.01", text(newest, R.id.tv_06));
        assertEquals("转赠会员:" + other.username, text(newest, R.id.tv_11));
        assertEquals("手机号:" + other.mobile, text(newest, R.id.tv_12));

        list.scrollBy(0, 100000);
        settle();
        // The second page brings the count to the total or to twenty, whichever is less; twelve
        // records give 12.
        assertEquals(Math.min(total, 20), list.getAdapter().getItemCount());
    }
}
