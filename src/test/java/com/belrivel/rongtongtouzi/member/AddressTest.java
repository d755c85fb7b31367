package com.belrivel.rongtongtouzi.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.belrivel.rongtongtouzi.AppTestBase;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.NewShippingaddressActivity;
import com.belrivel.rongtongtouzi.activity.ShippingaddressActivity;
import com.belrivel.rongtongtouzi.conn.NewShipaddressJson;
import com.fenrilio.helper.request.ResultListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Shop;

/** J26-J29: the address list picks an address for an order or manages them (add, edit, default, delete). */
public class AddressTest extends AppTestBase {

    /**
     * Combined with nanoTime, this gives every member made in the run its own uid.
     */
    private static int members;

    /** Spinners tell of a selection on layout as Android does, not at once as well. */
    @Before
    public void realSpinnerSelection() {
        // Set before each test and cleared after, so other test classes keep Robolectric's default
        // spinner behaviour.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void fakeSpinnerSelection() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** A member of its own, so the addresses each test sees are the ones it made. */
    static String freshMember() {
        Shop.User user = new Shop.User();
        user.uid = "uaddr" + (++members) + "-" + System.nanoTime();
        user.mobile = user.uid;
        // Locked because the server reads the user list from another thread.
        synchronized (server.shop) {
            server.shop.users.add(user);
        }
        logIn(user.uid);
        return user.uid;
    }

    private void addAddress(String uid, String name, String isFirst) {
        // Adds the address through the request, not the form, always with the same area, road and
        // phone. isFirst "1" makes it the default.
        new NewShipaddressJson(uid, "广东省", "广州市", "天河区", "体育西路1号", name, "13900000001", isFirst,
                new ResultListener<NewShipaddressJson.Info>()).execute(RuntimeEnvironment.getApplication());
        settle();
    }

    private static List<Shop.Address> addressesOf(String uid) {
        List<Shop.Address> list = new ArrayList<Shop.Address>();
        synchronized (server.shop) {
            for (Shop.Address a : server.shop.addresses) {
                // Kept in the shop's order, so index 0 is the first address added.
                if (a.userid.equals(uid)) list.add(a);
            }
        }
        return list;
    }

    private static View row(Activity list, int position) {
        // Child views are rows on screen, so a position only reaches rows that are laid out.
        return ((android.support.v7.widget.RecyclerView) list.findViewById(R.id.rv_shippingaddress)).getChildAt(position);
    }

    static boolean sent(String action) {
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(i.getAction())) return true;
        }
        return false;
    }

    /**
     * A down and an up 50 ms apart, sent through touch dispatch rather than performClick.
     */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));
    }

    private void selectArea(Activity form, int spinner, String name) {
        Spinner s = (Spinner) form.findViewById(spinner);
        for (int i = 0; i < s.getCount(); i++) {
            // Matches by item text. An absent name leaves the selection as it was, and settle lets
            // the dependent spinner reload.
            if (name.equals(s.getItemAtPosition(i))) s.setSelection(i);
        }
        settle();
    }

    /** Saves the form, checks the dialog, and lets its second pass so the form closes and tells the list. */
    private void save(Activity form, String dialogText) {
        click(form, R.id.btn_address);
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(dialogText, text(dialog.getWindow().getDecorView(), R.id.address_address));
        // One second of looper time lets the dialog's delayed step close the form and send the
        // reload broadcast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        assertTrue(form.isFinishing());
    }

    @Test
    public void addsAnAddressWithTheAreaChoice() {
        String uid = freshMember();
        ShippingaddressActivity list = start(ShippingaddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShippingaddressActivity.class).putExtra("tag", 2));
        assertEquals("管理收货地址", text(list.getWindow().getDecorView(), R.id.title_title));
        // With no addresses, row 0 in manage mode (tag 2) is the add row, and it opens the form in
        // new mode (tag 1).
        row(list, 0).findViewById(R.id.btn_manager).performClick();
        Intent next = nextActivity(list);
        assertEquals(1, next.getIntExtra("tag", 0));

        NewShippingaddressActivity form = start(NewShippingaddressActivity.class, next);
        assertEquals("新建收货地址", text(form.getWindow().getDecorView(), R.id.title_title));
        // A member's first address starts checked as the default.
        assertTrue(((CheckBox) form.findViewById(R.id.cb_address)).isChecked());
        Spinner province = (Spinner) form.findViewById(R.id.province_address);
        // Picking another province first, then idling, makes the later choice a real change. The
        // check below proves its cities replaced the earlier ones.
        province.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        selectArea(form, R.id.province_address, "浙江省");
        assertEquals("only the last choice's cities", 2, ((Spinner) form.findViewById(R.id.city_address)).getCount());
        selectArea(form, R.id.city_address, "杭州市");
        selectArea(form, R.id.area_address, "上城区");
        type(form, R.id.name_address, "赵六");
        type(form, R.id.phone_address, "1390000");
        type(form, R.id.address_address, "解放路8号");
        click(form, R.id.btn_address);
        settle();
        // A seven-digit phone is rejected before anything reaches the server.
        assertEquals("请输入正确的手机号码", toast());
        assertTrue(addressesOf(uid).isEmpty());

        type(form, R.id.phone_address, "13900000006");
        save(form, "新建成功");
        Shop.Address saved = addressesOf(uid).get(0);
        assertEquals("浙江省杭州市上城区解放路8号", saved.province + saved.city + saved.county + saved.road_address);
        // Saved as the default because the box stayed checked.
        assertEquals("1", saved.is_first);
        // The list reloads on demo.broadcast.action.
        assertEquals("赵六", text(row(list, 0), R.id.name_manager));
        assertEquals("浙江省杭州市上城区解放路8号", text(row(list, 0), R.id.address_manager));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.default_manager).getVisibility());
    }

    @Test
    public void picksAnAddressForTheOrder() {
        String uid = freshMember();
        addAddress(uid, "钱七", "1");
        ShippingaddressActivity list = start(ShippingaddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShippingaddressActivity.class).putExtra("tag", 1));
        assertEquals("选择收货地址", text(list.getWindow().getDecorView(), R.id.title_title));
        tap(row(list, 0));
        assertTrue(list.isFinishing());
        // Picking returns result code 888 with the address fields.
        assertEquals(888, shadowOf(list).getResultCode());
        Intent picked = shadowOf(list).getResultIntent();
        assertEquals("钱七", picked.getStringExtra("name"));
        assertEquals("13900000001", picked.getStringExtra("phone"));
        assertEquals("广东省广州市天河区体育西路1号", picked.getStringExtra("province") + picked.getStringExtra("city")
                + picked.getStringExtra("county") + picked.getStringExtra("road_address"));
        // The address id comes back under "oid".
        assertEquals(addressesOf(uid).get(0).id, picked.getStringExtra("oid"));
    }

    @Test
    public void editsAnAddressAndMakesItTheDefault() {
        String uid = freshMember();
        addAddress(uid, "孙八", "1");
        addAddress(uid, "周九", "0");
        ShippingaddressActivity list = start(ShippingaddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShippingaddressActivity.class).putExtra("tag", 2));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.default_manager).getVisibility());
        tap(row(list, 1));
        Intent next = nextActivity(list);
        // Tapping a row in manage mode opens the form in edit mode (tag 2).
        assertEquals(2, next.getIntExtra("tag", 0));

        NewShippingaddressActivity form = start(NewShippingaddressActivity.class, next);
        assertEquals("编辑收货地址", text(form.getWindow().getDecorView(), R.id.title_title));
        assertEquals("周九", text(form.getWindow().getDecorView(), R.id.name_address));
        assertEquals("天河区", ((Spinner) form.findViewById(R.id.area_address)).getSelectedItem());
        CheckBox isDefault = (CheckBox) form.findViewById(R.id.cb_address);
        assertFalse(isDefault.isChecked());
        // Tapping the row turns a non-default address into the default.
        click(form, R.id.rl_address);
        settle();
        assertTrue(isDefault.isChecked());
        selectArea(form, R.id.area_address, "海珠区");
        type(form, R.id.name_address, "");
        click(form, R.id.btn_address);
        settle();
        // An empty name is rejected before saving.
        assertEquals("请输入收货人姓名", toast());
        type(form, R.id.name_address, "周九九");
        save(form, "编辑成功");

        List<Shop.Address> saved = addressesOf(uid);
        // Making one address the default clears the flag on the old one.
        assertEquals("0", saved.get(0).is_first);
        assertEquals("周九九", saved.get(1).rec_name);
        assertEquals("海珠区", saved.get(1).county);
        assertEquals("1", saved.get(1).is_first);
        // The reloaded list puts the new default first.
        assertEquals("周九九", text(row(list, 0), R.id.name_manager));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.default_manager).getVisibility());
    }

    @Test
    public void theDefaultAddressCannotBeUnchecked() {
        addAddress(freshMember(), "郑十一", "1");
        ShippingaddressActivity list = start(ShippingaddressActivity.class);
        tap(row(list, 0));
        NewShippingaddressActivity form = start(NewShippingaddressActivity.class, nextActivity(list));
        CheckBox isDefault = (CheckBox) form.findViewById(R.id.cb_address);
        assertTrue(isDefault.isChecked());
        click(form, R.id.rl_address);
        settle();
        // Neither the row nor the checkbox can clear the default on the default address.
        assertTrue(isDefault.isChecked());
        click(form, R.id.cb_address);
        settle();
        assertTrue(isDefault.isChecked());
    }

    @Test
    public void deletingTheChosenAddressTellsTheOrder() {
        String uid = freshMember();
        addAddress(uid, "吴十", "1");
        String id = addressesOf(uid).get(0).id;
        ShippingaddressActivity list = start(ShippingaddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShippingaddressActivity.class).putExtra("tag", 1)
                        .putExtra("oid", id));
        // Deleting asks for confirmation in a dialog first.
        row(list, 0).findViewById(R.id.gone_manager).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除地址吗?", text(dialog.getWindow().getDecorView(), R.id.text_delete));
        dialog.findViewById(R.id.btn_delete).performClick();
        settle();
        assertEquals("删除成功", toast());
        assertFalse(dialog.isShowing());
        assertTrue(addressesOf(uid).isEmpty());
        // The deleted address was the one passed in as "oid", so the order is told through a
        // broadcast.
        assertTrue(sent("jason.broadcast.actionaddress"));
        // Only the add row is left.
        assertEquals(1, ((android.support.v7.widget.RecyclerView) list.findViewById(R.id.rv_shippingaddress))
                .getAdapter().getItemCount());
        // The list stays open after a delete.
        assertFalse(list.isFinishing());
    }
}
