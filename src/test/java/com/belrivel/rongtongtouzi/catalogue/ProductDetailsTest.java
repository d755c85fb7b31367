package com.belrivel.rongtongtouzi.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.belrivel.rongtongtouzi.AppTestBase;
import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.MainActivity;
import com.belrivel.rongtongtouzi.activity.ProductDetailsActivity;
import com.belrivel.rongtongtouzi.activity.ProductListAcyivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Shop;

/** J14 product details (and go to cart), J15 add to cart. */
public class ProductDetailsTest extends AppTestBase {

    /**
     * Looks under the content root only, so views in the window decor are not matched.
     */
    private static String shown(Activity activity, int id) {
        return text(activity.findViewById(android.R.id.content), id);
    }

    /**
     * Actions of every broadcast the application has sent so far, in order, duplicates included.
     */
    private static List<String> broadcasts() {
        List<String> actions = new ArrayList<String>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    @Test
    public void detailsOpenedFromAHomeProductLoadAndGoToTheCart() {
        MainActivity main = start(MainActivity.class);
        ((RecyclerView) main.findViewById(R.id.rv_01)).getChildAt(0).performClick();
        Intent opened = nextActivity(main);
        // The first home product carries id "22", which the checks below rely on.
        assertEquals("22", opened.getStringExtra("id"));

        ProductDetailsActivity details = start(ProductDetailsActivity.class, opened);
        assertEquals("数据线", shown(details, R.id.tv_01));
        // The details screen shows the price without the currency sign the list uses.
        assertEquals("19.90", shown(details, R.id.tv_02));
        // Stock and sales move as other tests order.
        Shop.Product product = server.shop.products.get("22");
        // Stock and sales are read from the shop at check time, never hard-coded.
        assertEquals("" + product.housenum, shown(details, R.id.tv_04));
        assertEquals("" + product.sellnum, shown(details, R.id.tv_05));
        assertEquals("https://service.example/page/item/22.html",
                shadowOf((WebView) details.findViewById(R.id.wv_01)).getLastLoadedUrl());

        click(details, R.id.bt_02);
        settle();
        assertTrue(details.isFinishing());
        // Going to the cart closes the details and leaves the main pager on tab 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
    }

    @Test
    public void detailsFromTheProductListShowAttributesAndGoingToCartClosesTheList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListAcyivity.class);
        intent.putExtra("xf_type", "1");
        ProductListAcyivity list = start(ProductListAcyivity.class, intent);
        ((RecyclerView) list.findViewById(R.id.rv_01)).getChildAt(0).performClick();

        ProductDetailsActivity details = start(ProductDetailsActivity.class, nextActivity(list));
        assertEquals("坚果礼盒", shown(details, R.id.tv_01));
        RecyclerView attributes = (RecyclerView) details.findViewById(R.id.rv_01);
        assertEquals("规格：750g", text(attributes.getChildAt(0), R.id.tv_01));
        assertEquals("产地：云南", text(attributes.getChildAt(1), R.id.tv_01));

        click(details, R.id.bt_02);
        assertTrue(list.isFinishing());
        // Opened from the list, going to the cart closes the list and signals the cart through a
        // broadcast.
        assertTrue(broadcasts().contains("jason.broadcast.action_openshopcar"));
    }

    /**
     * Quantity from the first cart row for this user and product, or 0 when there is none.
     */
    private static int inCart(String uid, String gid) {
        for (Shop.CartRow row : server.shop.cart) {
            if (row.uid.equals(uid) && row.gid.equals(gid)) {
                return row.num;
            }
        }
        return 0;
    }

    /**
     * Counts rows, not items. The stored cart count is compared against this.
     */
    private static int cartRows(String uid) {
        int rows = 0;
        for (Shop.CartRow row : server.shop.cart) {
            if (row.uid.equals(uid)) {
                rows++;
            }
        }
        return rows;
    }

    @Test
    public void addToCartNeedsALoginAndAQuantity() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("id", "5");
        intent.putExtra("xf_type", "1");
        ProductDetailsActivity details = start(ProductDetailsActivity.class, intent);
        // The cart persists across tests, so checks compare against this baseline.
        int before = inCart("u1003", "5");

        // Not logged in: nothing is sent.
        click(details, R.id.add_cart);
        click(details, R.id.bt_01);
        settle();
        assertEquals(before, inCart("u1003", "5"));

        // No quantity: nothing is sent.
        logIn("u1003");
        click(details, R.id.sub_cart);
        assertEquals("0", shown(details, R.id.num_cart));
        click(details, R.id.bt_01);
        settle();
        assertEquals(before, inCart("u1003", "5"));
        assertFalse(broadcasts().contains("jason.broadcast.actionaddcart"));

        click(details, R.id.add_cart);
        click(details, R.id.add_cart);
        click(details, R.id.bt_01);
        settle();
        // Two taps from 0 add 2 on top of whatever the cart already held.
        assertEquals(before + 2, inCart("u1003", "5"));
        assertEquals("加入购物车成功", toast());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("添加成功，在购物车等亲~", text(dialog.getWindow().getDecorView(), R.id.tv_01));
        // The saved cart count equals the number of distinct rows for the user.
        assertEquals("" + cartRows("u1003"), MyApplication.preferences.getCartCount());
        assertTrue(broadcasts().contains("jason.broadcast.actionaddcart"));
    }
}
