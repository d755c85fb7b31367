package com.belrivel.rongtongtouzi.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrivel.rongtongtouzi.AppTestBase;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.PreparedcomsumptionActivity;

import java.math.BigDecimal;

import org.junit.Test;

import server.Shop;

/** Prepaid consumption moves available points to consumption points and closes on success. */
public class PrepaidTest extends AppTestBase {

    @Test
    public void prepaidConsumptionClosesOnSuccess() {
        logIn("u1001");
        Shop.User me = member("u1001");
        BigDecimal ky = me.ky, xf = me.xf, amount = new BigDecimal("4.50");
        PreparedcomsumptionActivity screen = start(PreparedcomsumptionActivity.class);
        // Typed as "4.5"; the expected amount 4.50 keeps the balances at two decimal places for
        // BigDecimal.equals.
        type(screen, R.id.et_prepared, "4.5");
        type(screen, R.id.password_prepared, "wrong1");
        click(screen, R.id.btn_prepared);
        settle();
        assertEquals("二级密码错误", toast());
        // A wrong password keeps the screen open.
        assertFalse(screen.isFinishing());

        type(screen, R.id.password_prepared, me.ejpassword);
        click(screen, R.id.btn_prepared);
        settle();
        assertEquals("预存成功", toast());
        assertTrue(screen.isFinishing());
        assertEquals(ky.subtract(amount), me.ky);
        assertEquals(xf.add(amount), me.xf);
    }
}
