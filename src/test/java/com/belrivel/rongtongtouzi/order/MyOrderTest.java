package com.belrivel.rongtongtouzi.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.MyOrderActivity;
import com.belrivel.rongtongtouzi.activity.OrderdetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/** MyOrderActivity: the five tabs and the action button of each order row. */
public class MyOrderTest extends OrderTestBase {

    /**
     * TABS[i] is the tab that shows pager page i. Page 0 lists all orders.
     */
    private static final int[] TABS = {R.id.rl_01, R.id.rl_02, R.id.rl_03, R.id.rl_04, R.id.rl_05};

    private static View list(MyOrderActivity activity, int tab) {
        return page(activity, R.id.vp_myorder, tab).findViewById(R.id.rv_myorder);
    }

    @Test
    public void tabsListOrdersByState() {
        newUser();
        // Orders moved on by 0 to 3 steps, plus a fifth that is closed while still unpaid.
        String[] nos = {order("1", 0), order("2", 1), order("3", 2), order("4", 3), order("5", 0)};
        ApiServer.close(nos[4]);
        MyOrderActivity orders = start(MyOrderActivity.class);
        // The all tab lists the newest first, so row i is nos[4 - i]. shown[i] holds that row's
        // state and button text.
        String[][] shown = {{"交易关闭", "删除订单"}, {"交易成功", "查看详情"}, {"卖家已发货", "确认收货"},
                {"买家已付款", "提醒发货"}, {"等待买家付款", "付款"}};
        View all = list(orders, 0);
        assertEquals(5, rows(all));
        for (int i = 0; i < 5; i++) {
            View row = row(all, i);
            assertEquals(nos[4 - i], text(row, R.id.name_myorder));
            assertEquals(shown[i][0], text(row, R.id.state_myorder));
            assertEquals(shown[i][1], text(row, R.id.btn_myorder));
        }
        // Each of tabs 1 to 4 holds one order: tab n shows nos[n - 1], the order moved on by n - 1
        // steps.
        for (int tab = 1; tab <= 4; tab++) {
            tap(orders, TABS[tab]);
            assertEquals(tab, ((ViewPager) orders.findViewById(R.id.vp_myorder)).getCurrentItem());
            View list = list(orders, tab);
            assertEquals(1, rows(list));
            assertEquals(nos[tab - 1], text(row(list, 0), R.id.name_myorder));
        }
        tap(row(all, 0));
        assertEquals(OrderdetailActivity.class.getName(), nextActivity(orders).getComponent().getClassName());
    }

    @Test
    public void noOrdersGoesShopping() {
        newUser();
        MyOrderActivity orders = start(MyOrderActivity.class);
        View all = page(orders, R.id.vp_myorder, 0);
        assertEquals(View.VISIBLE, all.findViewById(R.id.ll_myorder).getVisibility());
        tap(all, R.id.buy_myorder);
        assertTrue(broadcasts().contains("jason.broadcast.order"));
        assertTrue(orders.isFinishing());
    }

    @Test
    public void rowButtonsActOnTheOrder() {
        newUser();
        // Newest first, the all tab lists unpaid (row 0), closed (1), shipped (2), then paid (3).
        String paid = order("6", 1), shipped = order("7", 2), closed = order("8", 0), unpaid = order("9", 0);
        ApiServer.close(closed);
        MyOrderActivity orders = start(MyOrderActivity.class);
        View all = list(orders, 0);
        payFromRow(row(all, 0));
        assertEquals("1", serverOrder(unpaid).checkinfo);
        assertEquals("买家已付款", text(row(all, 0), R.id.state_myorder));

        tap(row(all, 3), R.id.btn_myorder);
        assertEquals("已提醒卖家发货", toast());
        assertEquals(1, serverOrder(paid).reminders);

        // Confirming receipt uses the same confirm button id as deleting.
        tap(row(all, 2), R.id.btn_myorder);
        tap(dialog().findViewById(R.id.btn_delete));
        assertEquals("确认收货成功", toast());
        assertEquals("3", serverOrder(shipped).checkinfo);
        assertEquals("交易成功", text(row(all, 2), R.id.state_myorder));

        tap(row(all, 1), R.id.btn_myorder);
        assertEquals("确定要删除订单吗?", text(dialog().getWindow().getDecorView(), R.id.text_delete));
        tap(dialog().findViewById(R.id.btn_delete));
        assertEquals("订单已删除", toast());
        assertNull(serverOrder(closed));
        // Four orders less the deleted one leaves 3 rows.
        assertEquals(3, rows(all));
    }

    private void payFromRow(View row) {
        tap(row, R.id.btn_myorder);
        ((TextView) dialog().findViewById(R.id.et_pwdialog)).setText("abc123");
        tap(dialog().findViewById(R.id.btn_pwdialog));
    }

    @Test
    public void rowsActOnTheirOwnOrderAfterARemoval() {
        newUser();
        String older = order("11", 0), newer = order("12", 0);
        MyOrderActivity orders = start(MyOrderActivity.class);
        tap(orders, TABS[1]);
        View unpaid = list(orders, 1);
        // Paying removes the row from the unpaid tab. The row that moves up must then act on
        // `older`, not on the order first bound to its position.
        payFromRow(row(unpaid, 0));
        assertEquals("1", serverOrder(newer).checkinfo);
        assertEquals(1, rows(unpaid));
        assertEquals(older, text(row(unpaid, 0), R.id.name_myorder));
        payFromRow(row(unpaid, 0));
        assertEquals("1", serverOrder(older).checkinfo);
    }

    @Test
    public void twoDeletesConfirmedBeforeTheirRepliesRemoveBothRows() {
        newUser();
        String first = order("13", 0), second = order("14", 0);
        ApiServer.close(first);
        ApiServer.close(second);
        MyOrderActivity orders = start(MyOrderActivity.class);
        View all = list(orders, 0);
        // Only idle() runs between the taps, not settle(), so both deletes are sent before either
        // reply arrives. The list must still end up empty.
        for (int i = 0; i < 2; i++) {
            row(all, i).findViewById(R.id.btn_myorder).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            dialog().findViewById(R.id.btn_delete).performClick();
        }
        settle();
        assertEquals(0, rows(all));
    }

    @Test
    public void stateTabDropsTheRowAndTheOtherTabsReload() {
        newUser();
        String shipped = order("10", 2);
        MyOrderActivity orders = start(MyOrderActivity.class);
        // Page 3 lists shipped orders. Confirming receipt there drops the row, and the orderall
        // broadcast reloads the other tabs.
        tap(row(list(orders, 3), 0), R.id.btn_myorder);
        tap(dialog().findViewById(R.id.btn_delete));
        assertTrue(broadcasts().contains("jason.broadcast.orderall"));
        assertEquals(View.VISIBLE, page(orders, R.id.vp_myorder, 3).findViewById(R.id.ll_myorder).getVisibility());
        assertEquals("交易成功", text(row(list(orders, 0), 0), R.id.state_myorder));
        View finished = page(orders, R.id.vp_myorder, 4);
        assertEquals(View.GONE, finished.findViewById(R.id.ll_myorder).getVisibility());
        assertEquals(View.VISIBLE, finished.findViewById(R.id.rl_myorder).getVisibility());
        assertEquals(shipped, text(row(list(orders, 4), 0), R.id.name_myorder));
    }

    @Test
    public void loadMoreAfterABroadcastReloadAsksForPageTwo() {
        newUser();
        // 11 orders against the page size of 10 that the first load shows, so scrolling to the end
        // loads one more row.
        for (int i = 1; i <= 11; i++) {
            order("" + i, 0);
        }
        MyOrderActivity orders = start(MyOrderActivity.class);
        RecyclerView all = (RecyclerView) list(orders, 0);
        all.scrollBy(0, 100000);
        settle();
        assertEquals(11, all.getAdapter().getItemCount());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("jason.broadcast.order"));
        settle();
        // The broadcast reload goes back to the first page only.
        assertEquals(10, all.getAdapter().getItemCount());
        // Scrolls up first so that reaching the end again triggers load more, which must ask for
        // page two.
        all.scrollBy(0, -100);
        all.scrollBy(0, 100000);
        settle();
        assertEquals(11, all.getAdapter().getItemCount());
    }
}
