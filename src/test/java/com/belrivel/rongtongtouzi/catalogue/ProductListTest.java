package com.belrivel.rongtongtouzi.catalogue;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belrivel.rongtongtouzi.AppTestBase;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.ProductListAcyivity;
import com.fenrilio.helper.request.NetworkClient;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J12: a zone's products, filtered by category, sorted, and paged by scrolling to the end. */
public class ProductListTest extends AppTestBase {

    private ProductListAcyivity open(String zone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListAcyivity.class);
        intent.putExtra("xf_type", zone);
        return start(ProductListAcyivity.class, intent);
    }

    private static RecyclerView list(ProductListAcyivity screen, int id) {
        return (RecyclerView) screen.findViewById(id);
    }

    private static String firstTitle(ProductListAcyivity screen) {
        return text(list(screen, R.id.rv_01).getChildAt(0), R.id.title_productlist);
    }

    /** A drag up a little, then down to the last row. */
    private void scrollToEnd(ProductListAcyivity screen) {
        // The small upward scroll first makes sure the large one moves the list, even when it
        // already sits at the end.
        list(screen, R.id.rv_01).scrollBy(0, -100);
        list(screen, R.id.rv_01).scrollBy(0, 100000);
        settle();
    }

    @Test
    public void zoneListFiltersByCategoryAndSorts() {
        ProductListAcyivity screen = open("2");
        assertEquals(10, list(screen, R.id.rv_01).getAdapter().getItemCount());

        click(screen, R.id.iv_right);
        settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_01).getVisibility());
        RecyclerView parents = list(screen, R.id.rl_02);
        assertEquals("数码", text(parents.getChildAt(1), R.id.tv_01));
        parents.getChildAt(1).performClick();
        settle();
        RecyclerView children = list(screen, R.id.rl_01);
        assertEquals("配件", text(children.getChildAt(0), R.id.tv_01));
        children.getChildAt(0).performClick();
        settle();
        assertEquals(View.GONE, screen.findViewById(R.id.ll_01).getVisibility());
        // The chosen child category narrows the zone to 4 products.
        assertEquals(4, list(screen, R.id.rv_01).getAdapter().getItemCount());

        click(screen, R.id.rl_03);
        settle();
        assertEquals("手机支架", firstTitle(screen));
        assertEquals("￥15.00", text(list(screen, R.id.rv_01).getChildAt(0), R.id.price_productlist));
        // A second tap on the same sort reverses the order, so the first title changes.
        click(screen, R.id.rl_03);
        settle();
        assertEquals("蓝牙耳机", firstTitle(screen));

        click(screen, R.id.iv_right);
        settle();
        click(screen, R.id.tv_all);
        settle();
        // Choosing all removes the category filter and restores the full first page.
        assertEquals(10, list(screen, R.id.rv_01).getAdapter().getItemCount());
        assertEquals("吸尘器", firstTitle(screen));
    }

    /** Counts the requests that reach the network, and fails them while offline. */
    static class Network implements Interceptor {
        /**
         * Counts every attempt, including the ones failed while offline.
         */
        int requests;
        boolean offline;

        @Override
        public Response intercept(Chain chain) throws IOException {
            requests++;
            if (offline) {
                // An IOException here makes the call fail the way a lost connection would.
                throw new IOException("offline");
            }
            return chain.proceed(chain.request());
        }
    }

    @Test
    public void failedPageIsAskedForAgainAndAnEmptyPageEndsLoading() {
        Network network = new Network();
        // Added to the shared client, so the finally block must remove it, or later tests would
        // pass through it.
        NetworkClient.getInstance().interceptors().add(network);
        try {
            ProductListAcyivity screen = open("1");
            RecyclerView rows = list(screen, R.id.rv_01);
            assertEquals(10, rows.getAdapter().getItemCount());

            network.offline = true;
            scrollToEnd(screen);
            // A failed page adds no rows.
            assertEquals(10, rows.getAdapter().getItemCount());

            // The failed page 2 is asked for again, not page 3.
            network.offline = false;
            scrollToEnd(screen);
            // Page 2 holds 2 rows, so 10 becomes 12.
            assertEquals(12, rows.getAdapter().getItemCount());

            // Page 3 is empty: loading ends, and further scrolls send nothing.
            scrollToEnd(screen);
            int sent = network.requests;
            scrollToEnd(screen);
            // An unchanged count proves that no request left after the empty page.
            assertEquals(sent, network.requests);
            assertEquals(12, rows.getAdapter().getItemCount());
        } finally {
            NetworkClient.getInstance().interceptors().remove(network);
        }
    }
}
