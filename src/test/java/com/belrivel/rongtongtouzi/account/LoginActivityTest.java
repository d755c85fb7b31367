package com.belrivel.rongtongtouzi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.SeekBar;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.LoginActivity;
import com.belrivel.rongtongtouzi.view.JiesuoView;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J4: log in after the slide puzzle; the user store keeps who logged in. */
public class LoginActivityTest extends AccountTestBase {

    private LoginActivity login;

    @Before
    public void loggedOut() {
        MyApplication.preferences.setLogin(false);
        MyApplication.preferences.setUserId("");
        login = start(LoginActivity.class);
    }

    /** Slides the piece to where the hole is drawn and lets go. */
    private void solvePuzzle() throws Exception {
        JiesuoView puzzle = (JiesuoView) login.findViewById(R.id.jiesuo_login);
        SeekBar bar = (SeekBar) login.findViewById(R.id.sb_login);
        Method holeLeft = JiesuoView.class.getDeclaredMethod("getHoleLeft");
        holeLeft.setAccessible(true);
        float hole = (Float) holeLeft.invoke(puzzle);
        bar.setProgress(Math.round(hole / puzzle.getUnitDistance(bar.getMax())));
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    private void submit(String mobile, String password) {
        type(login, R.id.phone_login, mobile);
        type(login, R.id.password_login, password);
        click(login, R.id.btn_login);
        settle();
    }

    @Test
    public void logsInOnceThePuzzleIsSolved() throws Exception {
        submit("1380000000", "123456");
        assertEquals("请输入正确的手机号码", toast());
        submit("13800000001", "123456");
        assertEquals("请进行图片验证", toast());
        assertFalse(login.isFinishing());

        solvePuzzle();
        assertEquals("验证成功", toast());
        submit("13800000001", "123456");

        assertTrue(MyApplication.preferences.isLogin());
        assertEquals("u1001", MyApplication.preferences.getUserId());
        assertEquals("13800000001", MyApplication.preferences.getMobile());
        int cartRows = 0;
        synchronized (server.shop) {
            for (server.Shop.CartRow row : server.shop.cart) {
                cartRows += row.uid.equals("u1001") ? 1 : 0;
            }
        }
        assertEquals(String.valueOf(cartRows), MyApplication.preferences.getCartCount());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("jason.broadcast.login", sent.get(sent.size() - 1).getAction());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordAsksForThePuzzleAgain() throws Exception {
        solvePuzzle();
        assertFalse(login.findViewById(R.id.sb_login).isEnabled());
        submit("13800000001", "wrong1");
        assertEquals("账号或密码错误", toast());
        assertFalse(MyApplication.preferences.isLogin());
        assertTrue(login.findViewById(R.id.sb_login).isEnabled());

        submit("13800000001", "123456");
        assertEquals("请进行图片验证", toast());
        assertFalse(login.isFinishing());
    }
}
