// Stand-in for android.support.v4.app.FragmentActivity (support library): a framework Activity
// whose support fragment manager hands on to its framework fragment manager.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
