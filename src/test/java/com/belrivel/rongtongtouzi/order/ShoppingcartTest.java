package com.belrivel.rongtongtouzi.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.LoginActivity;
import com.belrivel.rongtongtouzi.activity.MainActivity;
import com.belrivel.rongtongtouzi.activity.ProductDetailsActivity;
import com.belrivel.rongtongtouzi.view.DeleteDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Shop;

/** The cart tab of MainActivity: zones, quantity, delete, go shopping. */
public class ShoppingcartTest extends OrderTestBase {

    /**
     * The extra "id" of 1 opens MainActivity on the cart page, which is pager item 1.
     */
    private MainActivity openCart() {
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("id", 1));
    }

    @Test
    public void eachZoneShowsItsRows() {
        newUser();
        // The three products fall in different zones; the zone buttons refill the same list.
        cartRow("1", 2);
        cartRow("13", 1);
        cartRow("25", 1);
        MainActivity main = openCart();
        View list = main.findViewById(R.id.rv_01_cart);
        assertEquals("坚果礼盒", text(row(list, 0), R.id.name_cart));
        assertEquals("2", text(row(list, 0), R.id.num_cart));
        tap(main, R.id.rb2_cart);
        assertEquals("电饭煲", text(row(list, 0), R.id.name_cart));
        tap(main, R.id.rb3_cart);
        assertEquals(1, rows(list));
        assertEquals("男士衬衫", text(row(list, 0), R.id.name_cart));
        tap(row(list, 0), R.id.image_cart);
        Intent details = nextActivity(main);
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("25", details.getStringExtra("id"));
    }

    @Test
    public void loggedOutCartOpensLoginAndComesBackToTheLastTab() {
        // Both the login flag and the user id are cleared to count as logged out.
        MyApplication.preferences.setLogin(false);
        MyApplication.preferences.setUserId("");
        MainActivity main = start(MainActivity.class);
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_main);
        pager.setCurrentItem(1);
        settle();
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // A result code of 0 (cancelled login) must send the pager back to the tab shown before,
        // here item 0.
        shadowOf(main).receiveResult(login, 0, null);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void loggedOutStartOnTheCartOpensOneLogin() {
        MyApplication.preferences.setLogin(false);
        MyApplication.preferences.setUserId("");
        MainActivity main = openCart();
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Opening straight on the cart must ask for login once, not once more when the cart page
        // gets selected.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void emptyZoneGoesShoppingOnHome() {
        newUser();
        MainActivity main = openCart();
        assertEquals(View.VISIBLE, main.findViewById(R.id.llnone_cart).getVisibility());
        // Going shopping both broadcasts and switches the pager to the home tab.
        tap(main, R.id.goshop_cart);
        assertTrue(broadcasts().contains("jason.broadcast.action"));
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
    }

    @Test
    public void quantityChangesAtTheServer() {
        newUser();
        String sid = cartRow("2", 2);
        // The stock comes from the server so the second row starts exactly at the limit.
        int stock = server.shop.products.get("4").housenum;
        cartRow("4", stock);
        MainActivity main = openCart();
        View list = main.findViewById(R.id.rv_01_cart);
        // Only ticked rows count towards the total: 2 × 39.90 = 79.80, then 3 × 39.90 = 119.70.
        tap(row(list, 0), R.id.cbrl_cart);
        assertEquals("79.80", text(main, R.id.money_shoppingcart));
        tap(row(list, 0), R.id.add_cart);
        assertEquals("3", text(row(list, 0), R.id.num_cart));
        assertEquals("119.70", text(main, R.id.money_shoppingcart));
        // Three taps from 3 stop at 1; the quantity never drops below 1, here or at the server.
        tap(row(list, 0), R.id.sub_cart);
        tap(row(list, 0), R.id.sub_cart);
        tap(row(list, 0), R.id.sub_cart);
        assertEquals("1", text(row(list, 0), R.id.num_cart));
        assertEquals(1, cartRowNum(sid));
        // at the stock the server refuses one more
        tap(row(list, 1), R.id.add_cart);
        assertEquals("库存不足", toast());
        assertEquals("" + stock, text(row(list, 1), R.id.num_cart));
    }

    @Test
    public void deletedRowUpdatesTheBadge() {
        newUser();
        cartRow("5", 1);
        String kept = cartRow("6", 1);
        MainActivity main = openCart();
        View list = main.findViewById(R.id.rv_01_cart);
        tap(row(list, 0), R.id.gone_cart);
        assertTrue(dialog() instanceof DeleteDialog);
        assertEquals("确定要删除商品吗?", text(dialog().getWindow().getDecorView(), R.id.text_delete));
        tap(dialog().findViewById(R.id.btn_delete));
        assertEquals("删除成功", toast());
        assertFalse(dialog().isShowing());
        assertEquals(1, rows(list));
        assertEquals("菊花茶", text(row(list, 0), R.id.name_cart));
        assertEquals(1, cartRowNum(kept));
        // The badge count is kept in preferences and shown on the home tab below.
        assertEquals("1", MyApplication.preferences.getCartCount());
        assertTrue(broadcasts().contains("jason.broadcast.actionb"));
        // A receiver must be registered for the badge broadcast, or the count would never reach
        // the home tab.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent("jason.broadcast.actionb")).isEmpty());
        tap(main, R.id.rb1_main);
        assertEquals("1", text(main, R.id.number_gwc));
    }

    @Test
    public void rowsBelowADeletedRowActOnTheirOwnItem() {
        newUser();
        cartRow("1", 1);
        String kept = cartRow("2", 1);
        cartRow("3", 1);
        MainActivity main = openCart();
        View list = main.findViewById(R.id.rv_01_cart);
        // Row 1 is ticked before row 0 is deleted, so every later tap hits a row whose position
        // has shifted.
        tap(row(list, 1), R.id.cbrl_cart);
        tap(row(list, 0), R.id.gone_cart);
        tap(dialog().findViewById(R.id.btn_delete));
        tap(row(list, 0), R.id.add_cart);
        // After the delete, position 0 holds the kept item, and its add must reach that item's row
        // at the server.
        assertEquals(2, cartRowNum(kept));
        tap(row(list, 1), R.id.cbrl_cart);
        // 19.80 is the total of the rows ticked now.
        assertEquals("19.80", text(main, R.id.money_shoppingcart));
        tap(row(list, 0), R.id.gone_cart);
        // Clicked directly, and row 1 is tapped straight after it.
        dialog().findViewById(R.id.btn_delete).performClick();
        tap(row(list, 1), R.id.add_cart);
        // 39.60 = 2 × 19.80: the add acted on the remaining item, not the one just deleted.
        assertEquals("39.60", text(main, R.id.money_shoppingcart));
    }

    /**
     * Reads the quantity under the shop's lock; a row that is gone reads as 0.
     */
    private int cartRowNum(String sid) {
        synchronized (server.shop) {
            for (Shop.CartRow r : server.shop.cart) {
                if (r.id.equals(sid)) return r.num;
            }
        }
        return 0;
    }
}
