package com.belrivel.rongtongtouzi.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.belrivel.rongtongtouzi.AppTestBase;
import com.belrivel.rongtongtouzi.MyApplication;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;
import server.Shop;

/** A fresh member for each test (the stand-in's state is shared), with cart rows and orders made at the stand-in. */
abstract class OrderTestBase extends AppTestBase {

    /**
     * Set by newUser(); null until it runs.
     */
    protected Shop.User user;

    /** Adds a member with balances to the stand-in and logs the app in as it. */
    protected void newUser() {
        Shop.User u = new Shop.User();
        synchronized (server.shop) {
            // The id and mobile come from the user count read under the same lock as the add: with
            // 12 users they are "ut12" and "16600000012".
            u.uid = "ut" + server.shop.users.size();
            u.mobile = String.format("1660000%04d", server.shop.users.size());
            u.password = "123456";
            // The secondary password that payment dialogs in these tests enter.
            u.ejpassword = "abc123";
            u.ky = new BigDecimal("1000.00");
            u.cf = new BigDecimal("1000.00");
            u.xf = new BigDecimal("1000.00");
            server.shop.users.add(u);
        }
        logIn(u.uid);
        // The mobile is written into the preferences by hand as well.
        MyApplication.preferences.setMobile(u.mobile);
        user = u;
    }

    protected static Map<String, Object> call(String endpoint, String... kv) {
        Map<String, String> params = new HashMap<String, String>();
        // The arguments are key/value pairs. An odd count throws ArrayIndexOutOfBoundsException,
        // and a repeated key keeps its last value.
        for (int i = 0; i < kv.length; i += 2) {
            params.put(kv[i], kv[i + 1]);
        }
        return server.shop.call(endpoint, params);
    }

    /** Puts a product in the member's cart and returns the cart row id. */
    protected String cartRow(String gid, int num) {
        // Returns the first row of this member for gid, so a product already in the cart yields
        // its existing row. Returns null if none is found.
        call("shopcart_add.php", "uid", user.uid, "gid", gid, "num", "" + num);
        synchronized (server.shop) {
            for (Shop.CartRow r : server.shop.cart) {
                if (r.uid.equals(user.uid) && r.gid.equals(gid)) return r.id;
            }
        }
        return null;
    }

    protected void address() {
        call("member_addr_add.php", "userid", user.uid, "rec_name", "赵六", "phone", "13700000001", "province", "广东省",
                "city", "广州市", "county", "天河区", "road_address", "体育西路1号", "is_first", "1");
    }

    /** Places an order for one product; the state is then moved on by the given steps (pay, ship, receive). */
    protected String order(String gid, int steps) {
        String sid = cartRow(gid, 1);
        Map<String, Object> reply = call("order_sub.php", "userid", user.uid, "rec_name", "赵六", "phone", "13700000001",
                "province", "广东省", "city", "广州市", "county", "天河区", "road_address", "体育西路1号", "message", "请尽快发货", "sid", sid);
        String no = (String) reply.get("orderlistnum");
        // Step 1 pays, step 2 ships, step 3 confirms receipt. Steps above 3 act as 3.
        if (steps > 0) call("order_pay.php", "userid", user.uid, "orderlistnum", no, "ejpassword", "abc123");
        if (steps > 1) ApiServer.ship(no);
        if (steps > 2) call("order_received.php", "orderlistnum", no);
        return no;
    }

    protected Shop.Order serverOrder(String no) {
        synchronized (server.shop) {
            for (Shop.Order o : server.shop.orders) {
                if (o.orderlistnum.equals(no)) return o;
            }
        }
        return null;
    }

    /** A tap, then its requests settled (ButterKnife takes the next tap only after the looper has run). */
    protected void tap(View view) {
        view.performClick();
        settle();
    }

    protected void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    protected void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static List<String> broadcasts() {
        List<String> actions = new ArrayList<String>();
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            actions.add(i.getAction());
        }
        return actions;
    }

    /** The fragment a pager shows at this index (as the pager adapter tags it). */
    protected static View page(Activity activity, int pagerId, int index) {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<index>". A page not
        // yet created gives null here, and getView() then throws.
        Fragment f = activity.getFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + index);
        return f.getView();
    }

    /** Row i of a list, laid out first. */
    protected static View row(View list, int i) {
        rows(list);
        // Null when i is past the last laid-out row.
        return ((ViewGroup) list).getChildAt(i);
    }

    /** The number of rows a list shows, laid out first. */
    protected static int rows(View list) {
        // A fixed 720 × 2000 layout, so only the rows that fit that height exist as children and
        // are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return ((ViewGroup) list).getChildCount();
    }
}
