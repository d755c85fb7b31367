// Stand-in for android.support.v4.app.FragmentActivity (support library): a framework Activity
// whose support fragment manager hands on to its framework fragment manager. A fragment's request
// code carries the fragment's number in its upper 16 bits; the result goes to that fragment.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class FragmentActivity extends Activity {

    private final List<Fragment> requesters = new ArrayList<>();

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (!requesters.contains(fragment)) {
            requesters.add(fragment);
        }
        // Upper request-code bits are dropped here, unlike the support library, which throws for
        // them.
        startActivityForResult(intent, ((requesters.indexOf(fragment) + 1) << 16) + (requestCode & 0xffff));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 16) - 1;
        if (index >= 0 && index < requesters.size()) {
            requesters.get(index).onActivityResult(requestCode & 0xffff, resultCode, data);
        }
    }
}
