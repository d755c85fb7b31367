// Stand-in for android.support.v4.app.Fragment (support library): the framework's own
// android.app.Fragment does the work. A request for a result is started through the activity, so
// the result comes back through the activity's onActivityResult and then this fragment's.
package android.support.v4.app;

import android.content.Intent;

public class Fragment extends android.app.Fragment {

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        ((FragmentActivity) getActivity()).startActivityFromFragment(this, intent, requestCode);
    }
}
