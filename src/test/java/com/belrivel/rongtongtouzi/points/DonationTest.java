package com.belrivel.rongtongtouzi.points;

import static com.belrivel.rongtongtouzi.points.PointsConversionTest.lastBroadcast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belrivel.rongtongtouzi.AppTestBase;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.DonationActivity;
import com.belrivel.rongtongtouzi.view.DonationDialog;

import java.math.BigDecimal;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Shop;

/** Donating transferable points to another member, named by mobile and name. */
public class DonationTest extends AppTestBase {

    @Test
    public void pointsGoToTheOtherMember() {
        logIn("u1001");
        Shop.User me = member("u1001"), other = member("u1003");
        BigDecimal mine = me.kz, theirs = other.kz, amount = new BigDecimal("3.00");
        DonationActivity screen = start(DonationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DonationActivity.class).putExtra("kz", "100"));
        type(screen, R.id.transform_donation, "101");
        type(screen, R.id.phone_donation, other.mobile);
        type(screen, R.id.name_donation, other.username);
        type(screen, R.id.password_donation, me.ejpassword);
        click(screen, R.id.btn_donation);
        settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DonationDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // A wrong password must keep the screen open and leave both balances as they were.
        type(screen, R.id.transform_donation, "3");
        type(screen, R.id.password_donation, "wrong1");
        click(screen, R.id.btn_donation);
        settle();
        assertEquals("二级密码错误", toast());
        assertFalse(screen.isFinishing());
        assertEquals(mine, me.kz);

        type(screen, R.id.password_donation, me.ejpassword);
        click(screen, R.id.btn_donation);
        settle();
        assertEquals("转赠成功", toast());
        assertTrue(screen.isFinishing());
        assertEquals("jason.broadcast.action", lastBroadcast());
        // BigDecimal.equals compares scale as well, so the 3.00 amount and the balances must agree
        // to two places.
        assertEquals(mine.subtract(amount), me.kz);
        assertEquals(theirs.add(amount), other.kz);
    }
}
