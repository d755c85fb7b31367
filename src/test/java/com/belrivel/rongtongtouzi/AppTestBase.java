package com.belrivel.rongtongtouzi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.fenrilio.helper.init.Initializer;
import com.fenrilio.helper.init.StateConstants;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import server.Shop;

/**
 * Tests begin behind the licence check: the state that Initializer records is set to VALID before the
 * application is created. Requests go through NetworkClient to the server stand-in.
 */
@RunWith(StandInRunner.class)
public abstract class AppTestBase {

    protected static ApiServer server;
    private PausedExecutorService background;

    @BeforeClass
    public static void behindLicenceCheck() throws Exception {
        setLicenceState(StateConstants.VALID.value());
        server = ApiServer.start();
    }

    protected static void setLicenceState(String state) throws Exception {
        Field field = Initializer.class.getDeclaredField("state");
        field.setAccessible(true);
        field.set(null, state);
    }

    @Before
    public void runTasksHere() throws Exception {
        background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        // ButterKnife takes the next click only once the looper has run; a looper emptied by an
        // earlier test would leave it off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Runs the requests started so far, and those their replies start, and delivers their results. */
    protected void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (background.runAll() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
    }

    /** The stand-in's member with this uid or mobile, as it holds it now; null if none. */
    protected static Shop.User member(String id) {
        synchronized (server.shop) {
            for (Shop.User user : server.shop.users) {
                if (user.uid.equals(id) || id.equals(user.mobile)) {
                    return user;
                }
            }
        }
        return null;
    }

    protected static void logIn(String uid) {
        MyApplication.preferences.setUserId(uid);
        MyApplication.preferences.setLogin(true);
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Clicks, then runs the main looper, which also lets ButterKnife take the next click. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextActivity(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
