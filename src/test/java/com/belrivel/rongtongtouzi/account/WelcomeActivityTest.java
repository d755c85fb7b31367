package com.belrivel.rongtongtouzi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.belrivel.rongtongtouzi.AppTestBase;
import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.MainActivity;
import com.belrivel.rongtongtouzi.activity.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J1: the launcher shows the guide on the first launch only, then opens the main screen. */
public class WelcomeActivityTest extends AppTestBase {

    private static void waitSplash() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void firstLaunchShowsTheGuideThenMain() {
        MyApplication.preferences.setFirstLaunch(true);
        WelcomeActivity welcome = start(WelcomeActivity.class);
        waitSplash();
        assertNull(nextActivity(welcome));
        ViewPager guide = (ViewPager) welcome.findViewById(R.id.vp_welcome);
        assertEquals(3, guide.getAdapter().getCount());

        guide.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        View lastPage = guide.getChildAt(guide.getChildCount() - 1);
        long now = SystemClock.uptimeMillis();
        lastPage.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 10, 0));

        assertEquals(MainActivity.class.getName(), nextActivity(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        assertFalse(MyApplication.preferences.isFirstLaunch());
        lastPage.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 30, 10, 0));
        assertNull("one drag, one main screen", nextActivity(welcome));
    }

    @Test
    public void laterLaunchGoesStraightToMain() {
        MyApplication.preferences.setFirstLaunch(false);
        WelcomeActivity welcome = start(WelcomeActivity.class);
        assertNull(nextActivity(welcome));
        waitSplash();
        assertEquals(MainActivity.class.getName(), nextActivity(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        assertNull(welcome.findViewById(R.id.vp_welcome));
    }

    @Test
    public void leavingBeforeTheSplashEndsOpensNothing() {
        MyApplication.preferences.setFirstLaunch(false);
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        welcome.get().onBackPressed();
        welcome.pause().stop().destroy();
        waitSplash();
        assertNull(nextActivity(welcome.get()));
    }
}
