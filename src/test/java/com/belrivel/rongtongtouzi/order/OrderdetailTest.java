package com.belrivel.rongtongtouzi.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.OrderdetailActivity;
import com.belrivel.rongtongtouzi.view.DeleteDialog;
import com.belrivel.rongtongtouzi.view.PasswordDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/** OrderdetailActivity: the order, and its action by state (pay, cancel, remind, confirm receipt). */
public class OrderdetailTest extends OrderTestBase {

    /**
     * The order number travels as the "orderlistnum" extra, the same key the screen passes on
     * after payment.
     */
    private OrderdetailActivity open(String no) {
        return start(OrderdetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderdetailActivity.class).putExtra("orderlistnum", no));
    }

    @Test
    public void showsTheOrder() {
        newUser();
        // State 0 is the unpaid state, so the screen shows "待支付", a cancel button and the pay
        // action.
        OrderdetailActivity detail = open(order("10", 0));
        assertEquals("赵六", text(detail, R.id.name_orderdetail));
        assertEquals("13700000001", text(detail, R.id.phone_orderdetail));
        assertEquals("广东省广州市天河区体育西路1号", text(detail, R.id.address_orderdetail));
        // The order total has no currency sign, while the goods row below shows "￥59.00".
        assertEquals("59.00", text(detail, R.id.money_order));
        assertEquals("待支付", text(detail, R.id.quyu_order));
        assertEquals("请尽快发货", text(detail, R.id.note_orderdetail));
        View goods = row(detail.findViewById(R.id.rv_orderdetail), 0);
        assertEquals("洗发水", text(goods, R.id.name_goods_orderdetail));
        assertEquals("￥59.00", text(goods, R.id.price_goods_orderdetail));
        assertEquals("x1", text(goods, R.id.num_goods_orderdetail));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cancel_orderdetail).getVisibility());
        assertEquals("去支付", text(detail, R.id.btn_orderdetail));
    }

    @Test
    public void paysWithTheSecondaryPassword() {
        newUser();
        String no = order("11", 0);
        OrderdetailActivity detail = open(no);
        tap(detail, R.id.btn_orderdetail);
        assertTrue(dialog() instanceof PasswordDialog);
        TextView password = (TextView) dialog().findViewById(R.id.et_pwdialog);
        // A wrong password leaves the dialog open, so the same field is reused below, and neither
        // the order state nor the balance may change.
        password.setText("abc124");
        tap(dialog().findViewById(R.id.btn_pwdialog));
        assertEquals("二级密码错误", toast());
        assertEquals("0", serverOrder(no).checkinfo);
        assertEquals("1000.00", user.ky.toPlainString());

        password.setText("abc123");
        tap(dialog().findViewById(R.id.btn_pwdialog));
        assertEquals("支付成功", toast());
        // 1000.00 − 59.00 = 951.00: exactly the order total leaves the available balance (ky).
        assertEquals("951.00", user.ky.toPlainString());
        assertEquals("1", serverOrder(no).checkinfo);
        assertEquals("可用积分支付", serverOrder(no).paymode);
        // The next screen gets the same order number the detail was opened with.
        assertEquals(no, nextActivity(detail).getStringExtra("orderlistnum"));
        assertTrue(broadcasts().contains("jason.broadcast.action"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void cancelsAnUnpaidOrder() {
        newUser();
        String no = order("12", 0);
        OrderdetailActivity detail = open(no);
        tap(detail, R.id.cancel_orderdetail);
        assertEquals("确定要删除订单吗?", text(dialog().getWindow().getDecorView(), R.id.text_delete));
        tap(dialog().findViewById(R.id.btn_delete));
        assertEquals("订单已取消", toast());
        // Cancelling removes the order from the server rather than changing its state.
        assertNull(serverOrder(no));
        assertTrue(broadcasts().contains("jason.broadcast.order"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void remindsTheSellerToShip() {
        newUser();
        // State 1 is paid but not shipped, so the action becomes a reminder.
        String no = order("14", 1);
        OrderdetailActivity detail = open(no);
        assertEquals("提醒发货", text(detail, R.id.btn_orderdetail));
        tap(detail, R.id.btn_orderdetail);
        assertEquals("已提醒卖家发货", toast());
        assertEquals(1, serverOrder(no).reminders);
    }

    @Test
    public void confirmsReceiptOnceShipped() {
        newUser();
        String no = order("21", 1);
        // Shipping turns the action into confirm receipt.
        ApiServer.ship(no);
        OrderdetailActivity detail = open(no);
        assertEquals("确认收货", text(detail, R.id.btn_orderdetail));
        tap(detail, R.id.btn_orderdetail);
        assertTrue(dialog() instanceof DeleteDialog);
        assertEquals("你确定你收到货了吗?", text(dialog().getWindow().getDecorView(), R.id.text_delete));
        tap(dialog().findViewById(R.id.btn_delete));
        assertEquals("确认收货成功", toast());
        assertEquals("3", serverOrder(no).checkinfo);
        // After state 3 no action is left, so the whole bottom bar is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.bottom_orderdetail).getVisibility());
        assertTrue(broadcasts().contains("jason.broadcast.order"));
    }
}
