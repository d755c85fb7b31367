package com.belrivel.rongtongtouzi.member;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.AdapterView;

import com.belrivel.rongtongtouzi.AppTestBase;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.DonationActivity;
import com.belrivel.rongtongtouzi.activity.FamilyActivity;
import com.belrivel.rongtongtouzi.activity.IntegralDonationActivity;
import com.belrivel.rongtongtouzi.activity.IntegralTransformActivity;
import com.belrivel.rongtongtouzi.activity.LoginActivity;
import com.belrivel.rongtongtouzi.activity.MainActivity;
import com.belrivel.rongtongtouzi.activity.MyOrderActivity;
import com.belrivel.rongtongtouzi.activity.PersonalinfoActivity;
import com.belrivel.rongtongtouzi.activity.QrcodeActivity;
import com.belrivel.rongtongtouzi.activity.SetActivity;
import com.belrivel.rongtongtouzi.activity.ShippingaddressActivity;
import com.belrivel.rongtongtouzi.activity.TransactionRecordActivity;
import com.belrivel.rongtongtouzi.entity.HomeGridViewBean;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.Shop;

/** J30: the Mine tab, its member data and entries; J31: a tap on the avatar uploads a picked image. */
public class MineTest extends AppTestBase {

    private static String tab(MainActivity main, int id) {
        return text(main.getWindow().getDecorView(), id);
    }

    @Test
    public void homeTileOpensTheMineTabWithTheMemberAndItsEntries() {
        logIn("u1001");
        MainActivity main = start(MainActivity.class);
        AdapterView<?> tiles = (AdapterView<?>) main.findViewById(R.id.gv_01);
        // Clicks the tile whose bean id is "8". With no such tile nothing is clicked, and the
        // pager check below fails.
        for (int i = 0; i < tiles.getCount(); i++) {
            if ("8".equals(((HomeGridViewBean) tiles.getItemAtPosition(i)).id)) tiles.performItemClick(null, i, i);
        }
        settle();
        // Pager index 2 is the Mine tab, whose radio button is rb3.
        assertEquals(2, ((android.support.v4.view.ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        assertTrue(main.findViewById(R.id.rb3_main).isSelected());

        Shop.User me = member("u1001");
        List<String> one = FamilyTest.referred(Collections.singletonList("u1001"));
        assertEquals(me.username, tab(main, R.id.name_mine));
        // Balances are compared via toPlainString, so each must show unrounded and without
        // exponent form.
        assertEquals(Arrays.asList(me.ky.toPlainString(), me.kz.toPlainString(), me.xf.toPlainString(), me.cf.toPlainString()),
                Arrays.asList(tab(main, R.id.ky_mine), tab(main, R.id.kz_mine), tab(main, R.id.xf_mine), tab(main, R.id.cf_mine)));
        // The head count covers two levels, as on the family screen.
        assertEquals((one.size() + FamilyTest.referred(one).size()) + "人", tab(main, R.id.allnum_mine));

        // entries and screens are parallel arrays: entries[i] must open screens[i]. Keep their
        // lengths equal. Both head and info open PersonalinfoActivity.
        int[] entries = {R.id.head_mine, R.id.order_mine, R.id.address_mine, R.id.info_mine, R.id.family_mine, R.id.transform_mine,
                R.id.integral_mine, R.id.donation_mine, R.id.record_mine, R.id.qrcode_mine, R.id.set_mine};
        Class<?>[] screens = {PersonalinfoActivity.class, MyOrderActivity.class, ShippingaddressActivity.class,
                PersonalinfoActivity.class, FamilyActivity.class, IntegralTransformActivity.class, IntegralDonationActivity.class,
                DonationActivity.class, TransactionRecordActivity.class, QrcodeActivity.class, SetActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            // Runs the work the click posted, so the intent read next belongs to this click.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = nextActivity(main);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The address screen is opened with tag 2, and the donation screen gets kz as a plain
            // string.
            if (entries[i] == R.id.address_mine) assertEquals(2, next.getIntExtra("tag", 0));
            if (entries[i] == R.id.donation_mine) assertEquals(me.kz.toPlainString(), next.getStringExtra("kz"));
        }
    }

    @Test
    public void loggedOutTheMineTabOffersLoginAndRefreshesOnLogin() {
        // No logIn here, so the tab shows the logged-out state.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb3_main);
        settle();
        assertEquals("未登录", tab(main, R.id.name_mine));
        assertEquals("0.00", tab(main, R.id.ky_mine));
        click(main, R.id.order_mine);
        settle();
        // A logged-out tap on an entry starts no screen. It shows the login dialog instead.
        assertNull(nextActivity(main));
        Dialog login = ShadowDialog.getLatestDialog();
        login.findViewById(R.id.btn_logindialog).performClick();
        assertEquals(LoginActivity.class.getName(), nextActivity(main).getComponent().getClassName());

        logIn("u1002");
        // The tab is refreshed through the login broadcast, sent here by hand after logging in.
        main.sendBroadcast(new Intent("jason.broadcast.login"));
        settle();
        assertEquals(member("u1002").username, tab(main, R.id.name_mine));
    }

    @Test
    public void avatarTapUploadsThePickedImage() throws Exception {
        String uid = AddressTest.freshMember();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb3_main);
        click(main, R.id.avatar_mine);
        // The avatar tap must ask for any image through ACTION_GET_CONTENT.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        // The upload is compared byte for byte, so these bytes only need to come back unchanged.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
        Uri picked = Uri.parse("content://media/avatar.png");
        // Lets the content resolver open the picked Uri as if a gallery had returned it.
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        settle();
        String avatar = member(uid).avatar;
        assertTrue(avatar.startsWith("https://cdn.example/avatar/"));
        // Downloads the stored avatar URL and checks that the exact uploaded bytes are served
        // there.
        assertArrayEquals(png, new URL(avatar).openStream().readAllBytes());
    }
}
