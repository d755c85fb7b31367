package com.belrivel.rongtongtouzi.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.CorfirmorderActivity;
import com.belrivel.rongtongtouzi.activity.MainActivity;
import com.belrivel.rongtongtouzi.entity.ShoppingcartBean;
import com.belrivel.rongtongtouzi.view.PasswordDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Shop;

/** Check out from the cart, confirm the order with the default address, then the payment dialog. */
public class CorfirmorderTest extends OrderTestBase {

    @Test
    public void checkoutSubmitsTheOrderAndAsksForThePassword() {
        newUser();
        address();
        cartRow("7", 2);
        // Starts main with extra id 1; the cart views used below must be showing by then.
        MainActivity main = start(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("id", 1));
        tap(main, R.id.btn_shoppingcart);
        // Checking out with no row ticked only shows a toast and starts nothing.
        assertEquals("还没有选择商品", toast());
        tap(row(main.findViewById(R.id.rv_01_cart), 0), R.id.cbrl_cart);
        tap(main, R.id.btn_shoppingcart);
        Intent intent = nextActivity(main);
        assertEquals(CorfirmorderActivity.class.getName(), intent.getComponent().getClassName());
        // The money is the sum of the ticked rows: two of product 7 give 91.80, so its price must
        // be 45.90.
        assertEquals("91.80", intent.getStringExtra("money"));
        assertEquals("1", intent.getStringExtra("type"));

        CorfirmorderActivity confirm = start(CorfirmorderActivity.class, intent);
        assertEquals("赵六", text(confirm, R.id.name_corfirm));
        assertEquals("广东省广州市天河区体育西路1号", text(confirm, R.id.address_corfirm));
        assertEquals("91.80", text(confirm, R.id.money_corfirm));
        View goods = row(confirm.findViewById(R.id.rv_corfirm), 0);
        assertEquals("洗衣液", text(goods, R.id.name_order));
        assertEquals("2", text(goods, R.id.num_order));
        type(confirm, R.id.note_corfirm, "周末送");
        tap(confirm, R.id.btn_corfirm);

        // The newest order of this member, or null if there is none.
        Shop.Order order = lastOrder();
        // The order is "0" when submitted and turns "1" after the password below.
        assertEquals("0", order.checkinfo);
        assertEquals("91.80", order.orderamount.toPlainString());
        assertEquals("周末送", order.message);
        // Submitting empties the cart count, and the cart page shows its empty layout.
        assertEquals("0", MyApplication.preferences.getCartCount());
        assertTrue(broadcasts().contains("jason.broadcast.actiona"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.llnone_cart).getVisibility());
        assertTrue(dialog() instanceof PasswordDialog);
        ((TextView) dialog().findViewById(R.id.et_pwdialog)).setText("abc123");
        tap(dialog().findViewById(R.id.btn_pwdialog));
        assertEquals("1", order.checkinfo);
        assertEquals(order.orderlistnum, nextActivity(confirm).getStringExtra("orderlistnum"));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void withoutAnAddressNothingIsSubmitted() {
        newUser();
        ShoppingcartBean.Info item = new ShoppingcartBean.Info();
        // A real cart row id, so that a submit could refer to existing rows.
        item.id = cartRow("8", 1);
        item.gtitle = "厨房湿巾";
        item.price = "12.50";
        item.num = "1";
        List<ShoppingcartBean.Info> list = new ArrayList<ShoppingcartBean.Info>();
        list.add(item);
        CorfirmorderActivity confirm = start(CorfirmorderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CorfirmorderActivity.class).putExtra("money", "12.50").putExtra("list", (Serializable) list).putExtra("type", "1"));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.noaddress_corfirm).getVisibility());
        tap(confirm, R.id.btn_corfirm);
        assertEquals("请选择收货地址", toast());
        // The member is fresh, so any order here would come from this screen.
        assertNull(lastOrder());
    }

    /**
     * Scans from the end so that the newest order of this member wins.
     */
    private Shop.Order lastOrder() {
        synchronized (server.shop) {
            for (int i = server.shop.orders.size() - 1; i >= 0; i--) {
                if (server.shop.orders.get(i).userid.equals(user.uid)) return server.shop.orders.get(i);
            }
        }
        return null;
    }
}
