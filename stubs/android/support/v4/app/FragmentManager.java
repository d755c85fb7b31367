// Stand-in for android.support.v4.app.FragmentManager (support library): carries the activity's
// framework android.app.FragmentManager, which FragmentPagerAdapter uses to add and detach pages.
package android.support.v4.app;

public class FragmentManager {

    final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}
