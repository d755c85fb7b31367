package com.belrivel.rongtongtouzi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.MainActivity;
import com.belrivel.rongtongtouzi.view.NohuaViewPager;

import java.io.File;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** J2: the four tabs and the cart badge; J3: the update check at start and its download. */
public class MainActivityTest extends AccountTestBase {

    private final File apk = new File(Environment.getExternalStorageDirectory(), "ZHTX.apk");
    private final String pkg = RuntimeEnvironment.getApplication().getPackageName();
    private final ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());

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

    /** With an older version installed, Main offers the stand-in's version; "立即下载" fetches it. */
    private Intent acceptUpdate() throws InterruptedException {
        PackageInfo installed = packages.getInternalMutablePackageInfo(pkg);
        installed.versionName = "0.9";
        installed.signatures = new Signature[] {new Signature("0a0b0c")};
        MainActivity main = start(MainActivity.class);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("有可更新的版本", shadowOf(offer).getTitle().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 200 && !"下载失败".equals(toast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = nextActivity(main);
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void olderInstallOffersTheUpdateAndInstallsTheDownload() throws Exception {
        PackageInfo archive = new PackageInfo();
        archive.packageName = pkg;
        archive.signatures = new Signature[] {new Signature("0a0b0c")};
        packages.setPackageArchiveInfo(apk.getAbsolutePath(), archive);

        Intent install = acceptUpdate();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("file://" + apk, install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (ZipFile zip = new ZipFile(apk)) {
            assertTrue(zip.getEntry("version.txt") != null);
        }
    }

    @Test
    public void downloadNotSignedLikeTheAppIsDeleted() throws Exception {
        assertNull(acceptUpdate());
        assertEquals("下载失败", toast());
        assertFalse(apk.exists());
    }
}
