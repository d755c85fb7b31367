package com.belrivel.rongtongtouzi.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.belrivel.rongtongtouzi.AppTestBase;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.IntegralDonationActivity;
import com.belrivel.rongtongtouzi.activity.IntegralTransformActivity;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;

import server.ApiServer;
import server.Billing;
import server.Shop;

/** Points between the transferable (kz) and available (ky) balances; ky to kz is paid online. */
public class PointsConversionTest extends AppTestBase {

    /**
     * Action of the newest broadcast sent so far, or null if none was sent.
     */
    static String lastBroadcast() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        return sent.isEmpty() ? null : sent.get(sent.size() - 1).getAction();
    }

    /**
     * Last bill in the map's iteration order, which the tests take to be the newest; null when
     * there are no bills.
     */
    static Billing.Bill lastBill() {
        Billing.Bill last = null;
        for (Billing.Bill b : server.billing.bills.values()) {
            last = b;
        }
        return last;
    }

    @Test
    public void transferablePointsBecomeAvailable() {
        logIn("u1001");
        Shop.User me = member("u1001");
        // The amount is written with two places so BigDecimal.equals matches the balances' scale.
        BigDecimal ky = me.ky, kz = me.kz, amount = new BigDecimal("1.25");
        IntegralTransformActivity screen = start(IntegralTransformActivity.class);
        type(screen, R.id.et_01, "1.25");
        type(screen, R.id.et_02, "wrong1");
        click(screen, R.id.btn_transform);
        settle();
        assertEquals("二级密码错误", toast());
        assertFalse(screen.isFinishing());
        assertEquals(kz, me.kz);

        type(screen, R.id.et_02, me.ejpassword);
        click(screen, R.id.btn_transform);
        settle();
        assertEquals("转换成功", toast());
        assertTrue(screen.isFinishing());
        assertEquals("jason.broadcast.action", lastBroadcast());
        assertEquals(kz.subtract(amount), me.kz);
        assertEquals(ky.add(amount), me.ky);
    }

    @Test
    public void availablePointsWaitForTheOnlinePayment() {
        logIn("u1001");
        Shop.User me = member("u1001");
        BigDecimal ky = me.ky, kz = me.kz, amount = new BigDecimal("2.00");
        IntegralDonationActivity screen = start(IntegralDonationActivity.class);
        Billing.Bill before = lastBill();
        type(screen, R.id.et_01, "2");
        type(screen, R.id.et_02, "wrong1");
        click(screen, R.id.btn_intr);
        settle();
        assertEquals("二级密码错误", toast());
        // A wrong password must not create a bill.
        assertEquals(before, lastBill());

        type(screen, R.id.et_02, me.ejpassword);
        click(screen, R.id.btn_intr);
        settle();
        Billing.Bill alipay = lastBill();
        assertEquals("alipay", alipay.channel);
        // Typed as "2", the bill carries the amount at two places, "2.00".
        assertEquals("2.00", alipay.jine);
        assertEquals("支付未完成", toast());

        // Switching to WeChat and paying again makes a second bill on the other channel.
        click(screen, R.id.weixin_intr);
        settle();
        click(screen, R.id.btn_intr);
        settle();
        Billing.Bill wechat = lastBill();
        assertEquals("wechat", wechat.channel);
        assertEquals("支付未完成", toast());
        // Neither balance moves until a bill is paid.
        assertEquals(ky, me.ky);
        assertEquals(kz, me.kz);

        // Only the WeChat bill is paid, so 2.00 moves once: ky − 2.00 and kz + 2.00, while the
        // Alipay bill stays unpaid.
        assertTrue(ApiServer.setPaid(wechat.no));
        assertEquals("unpaid", server.billing.status(alipay.no));
        assertEquals(ky.subtract(amount), me.ky);
        assertEquals(kz.add(amount), me.kz);
    }
}
