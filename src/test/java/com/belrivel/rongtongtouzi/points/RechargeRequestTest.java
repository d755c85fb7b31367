package com.belrivel.rongtongtouzi.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrivel.rongtongtouzi.AppTestBase;
import com.belrivel.rongtongtouzi.conn.ChongZhiJson;
import com.belrivel.rongtongtouzi.conn.WeiXinNotifyJson;
import com.fenrilio.helper.request.ResultListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;
import server.Shop;

/** The request classes no screen uses: recharge and the WeChat notify. */
public class RechargeRequestTest extends AppTestBase {

    static class Recorder<T> extends ResultListener<T> {
        final List<String> calls = new ArrayList<String>();
        T result;

        @Override
        public void onSuccess(String toast, int code, T result) {
            this.result = result;
            calls.add("success");
        }

        @Override
        public void onFailure(String toast, int code) {
            calls.add("failure");
        }
    }

    private ChongZhiJson.Info recharge(String jine, String ejpassword) {
        Recorder<ChongZhiJson.Info> listener = new Recorder<ChongZhiJson.Info>();
        new ChongZhiJson("u1001", jine, ejpassword, "kz", listener).execute(RuntimeEnvironment.getApplication());
        settle();
        return listener.result;
    }

    @Test
    public void rechargeIsAppliedOncePaid() {
        Shop.User me = member("u1001");
        BigDecimal kz = me.kz;
        ChongZhiJson.Info wrong = recharge("6", "wrong1");
        assertEquals("0", wrong.success);
        assertEquals("二级密码错误", wrong.message);

        ChongZhiJson.Info info = recharge("6", me.ejpassword);
        assertEquals("1", info.success);
        assertEquals("6.00", info.jine);
        assertEquals(kz, me.kz);
        assertTrue(ApiServer.setPaid(info.orderlistnum));
        assertEquals(kz.add(new BigDecimal("6.00")), me.kz);
    }

    @Test
    public void weChatNotifyIsAnsweredWithNothingToParse() {
        Recorder<Object> listener = new Recorder<Object>();
        new WeiXinNotifyJson(listener).execute(RuntimeEnvironment.getApplication());
        settle();
        assertEquals("[failure]", listener.calls.toString());
    }
}
