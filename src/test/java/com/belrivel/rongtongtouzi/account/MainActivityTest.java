package com.belrivel.rongtongtouzi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.MainActivity;
import com.belrivel.rongtongtouzi.view.NohuaViewPager;

import java.util.zip.ZipFile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowApplication;

/** J2: the four tabs and the cart badge; J3: the update check at start and its download. */
public class MainActivityTest extends AccountTestBase {

    @Test
    public void tabsSwitchPagesAndTheBadgeShowsTheCartCount() {
        logIn("u1001");
        MyApplication.preferences.setShopCartNum("3");
        MainActivity main = start(MainActivity.class);
        NohuaViewPager pager = (NohuaViewPager) main.findViewById(R.id.vp_main);
        TextView badge = (TextView) main.findViewById(R.id.number_gwc);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());

        int[] tabs = {R.id.rb3_main, R.id.rb2_main, R.id.rb4_main, R.id.rb1_main};
        int[] pages = {2, 1, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            settle();
            assertEquals(pages[i], pager.getCurrentItem());
            assertTrue(main.findViewById(tabs[i]).isSelected());
            assertEquals(pages[i] == 1 ? View.GONE : View.VISIBLE, badge.getVisibility());
        }
        assertFalse(main.findViewById(R.id.rb3_main).isSelected());
    }

    @Test
    public void badgeWaitsForLogin() {
        MyApplication.preferences.setLogin(false);
        MyApplication.preferences.setShopCartNum("2");
        MainActivity main = start(MainActivity.class);
        TextView badge = (TextView) main.findViewById(R.id.number_gwc);
        assertEquals(View.GONE, badge.getVisibility());

        logIn("u1001");
        main.sendBroadcast(new Intent("jason.broadcast.login"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void olderInstallOffersTheUpdateAndInstallsTheDownload() throws Exception {
        olderVersionInstalled(true);
        Intent install = acceptOffer(start(MainActivity.class));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("file://" + updateApk, install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (ZipFile zip = new ZipFile(updateApk)) {
            assertTrue(zip.getEntry("version.txt") != null);
        }
    }

    @Test
    public void downloadNotSignedLikeTheAppIsDeleted() throws Exception {
        olderVersionInstalled(false);
        assertNull(acceptOffer(start(MainActivity.class)));
        assertEquals("下载失败", toast());
        assertFalse(updateApk.exists());
    }

    @Test
    public void rotationRecreatesMainAndDropsTheOldReceivers() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity old = main.get();
        main.recreate();
        assertNotSame(old, main.get());
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertNotSame(old, receiver.getContext());
        }
    }
}
