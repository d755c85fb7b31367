package com.belrivel.rongtongtouzi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.SetActivity;
import com.belrivel.rongtongtouzi.view.CacheDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J8: log out; J47: the version shown and clearing the cache; J3 from settings: already current. */
public class SetActivityTest extends AccountTestBase {

    @Test
    public void logOutClearsTheUserStore() {
        logIn("u1001");
        MyApplication.preferences.setMobile("13800000001");
        SetActivity set = start(SetActivity.class);
        click(set, R.id.btn_set);
        assertFalse(MyApplication.preferences.isLogin());
        assertEquals("", MyApplication.preferences.getUserId());
        assertEquals("", MyApplication.preferences.getMobile());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("jason.broadcast.edit", sent.get(sent.size() - 1).getAction());
        assertTrue(set.isFinishing());
    }

    @Test
    public void showsTheVersionAndFindsItCurrent() {
        SetActivity set = start(SetActivity.class);
        assertEquals("1.0", text(set.getWindow().getDecorView(), R.id.verson_set));
        click(set, R.id.versonrl_set);
        settle();
        assertEquals("当前已是最新版本！", toast());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/a.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3000]);
        }
        SetActivity set = start(SetActivity.class);
        click(set, R.id.cache_set);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CacheDialog);
        dialog.findViewById(R.id.btn_cachedialog).performClick();

        assertFalse(cached.exists());
        assertEquals("缓存文件删除成功(0B)", toast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void olderVersionDownloadsTheUpdateToAFileAndInstallsIt() throws Exception {
        olderVersionInstalled(true);
        SetActivity set = start(SetActivity.class);
        click(set, R.id.versonrl_set);
        settle();
        Intent install = acceptOffer(set);
        assertEquals("file://" + updateApk, install.getData().toString());
    }
}
