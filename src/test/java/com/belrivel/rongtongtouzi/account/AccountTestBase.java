package com.belrivel.rongtongtouzi.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;

import com.belrivel.rongtongtouzi.AppTestBase;

import java.io.File;
import java.util.Random;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import server.Shop;

/** Shared steps of the account tests. */
abstract class AccountTestBase extends AppTestBase {

    final File updateApk = new File(Environment.getExternalStorageDirectory(), "ZHTX.apk");

    /** The installed app is 0.9, older than the stand-in's; a signed download reads as this app's. */
    void olderVersionInstalled(boolean signedDownload) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo installed = packages.getInternalMutablePackageInfo(pkg);
        installed.versionName = "0.9";
        installed.signatures = new Signature[] {new Signature("0a0b0c")};
        if (signedDownload) {
            PackageInfo archive = new PackageInfo();
            archive.packageName = pkg;
            archive.signatures = installed.signatures;
            packages.setPackageArchiveInfo(updateApk.getAbsolutePath(), archive);
        }
    }

    /** Accepts the update offer on screen and waits for the installer; null once "下载失败" shows. */
    static Intent acceptOffer(Activity offering) throws InterruptedException {
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("有可更新的版本", shadowOf(offer).getTitle().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 200 && !"下载失败".equals(toast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = nextActivity(offering);
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** A mobile number no member of the stand-in has. */
    static String freshMobile() {
        Random random = new Random();
        while (true) {
            String mobile = "139" + (10000000 + random.nextInt(90000000));
            if (member(mobile) == null) {
                return mobile;
            }
        }
    }

    /** A new member of the stand-in, referred by u1001, for tests that change passwords. */
    static Shop.User freshUser(String password, String ejpassword) {
        Shop.User u = new Shop.User();
        u.mobile = freshMobile();
        u.uid = "t" + u.mobile;
        u.password = password;
        u.ejpassword = ejpassword;
        u.referrer = "u1001";
        synchronized (server.shop) {
            server.shop.users.add(u);
        }
        return u;
    }
}
