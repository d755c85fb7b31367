package com.belrivel.rongtongtouzi.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrivel.rongtongtouzi.AppTestBase;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.MainActivity;
import com.belrivel.rongtongtouzi.activity.RechargeActivity;
import com.belrivel.rongtongtouzi.conn.WeiXinNotifyJson;
import com.fenrilio.helper.request.ResultListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;
import server.Billing;
import server.Shop;

/** J39: recharge from the Mine tab, credited once paid; the WeChat notify request no screen uses. */
public class RechargeTest extends AppTestBase {

    @Test
    public void mineTabRechargeIsCreditedOncePaid() {
        logIn("u1001");
        Shop.User me = member("u1001");
        BigDecimal ky = me.ky, kz = me.kz;
        MainActivity main = start(MainActivity.class);
        // The Mine tab's recharge button only hands over an intent, and the recharge screen is
        // started from it.
        click(main, R.id.rb3_main);
        click(main, R.id.recharge_mine);
        RechargeActivity screen = start(RechargeActivity.class, nextActivity(main));
        type(screen, R.id.jine_recharge, "6");
        type(screen, R.id.password_recharge, me.ejpassword);
        // Choosing kz makes the recharge credit the transferable balance, so ky must not change.
        click(screen, R.id.kz_recharge);
        click(screen, R.id.btn_recharge);
        settle();
        Billing.Bill bill = PointsConversionTest.lastBill();
        assertEquals("alipay", bill.channel);
        assertEquals("6.00", bill.jine);
        assertEquals("支付未完成", toast());
        // Before payment the balance stays as it was.
        assertEquals(kz, me.kz);

        // Once the bill is paid, 6.00 is added to kz, and only then.
        assertTrue(ApiServer.setPaid(bill.no));
        assertEquals(kz.add(new BigDecimal("6.00")), me.kz);
        assertEquals(ky, me.ky);
    }

    /**
     * Records which callback fired, in order.
     */
    static class Recorder extends ResultListener<Object> {
        final List<String> calls = new ArrayList<String>();

        @Override
        public void onSuccess(String toast, int code, Object result) {
            calls.add("success");
        }

        @Override
        public void onFailure(String toast, int code) {
            calls.add("failure");
        }
    }

    @Test
    public void weChatNotifyIsAnsweredWithNothingToParse() {
        Recorder listener = new Recorder();
        new WeiXinNotifyJson(listener).execute(RuntimeEnvironment.getApplication());
        settle();
        // Exactly one failure and no success.
        assertEquals("[failure]", listener.calls.toString());
    }
}
