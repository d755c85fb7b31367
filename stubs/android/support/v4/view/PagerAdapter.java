// Stand-in for android.support.v4.view.PagerAdapter (support library): the framework's
// com.android.internal.widget.PagerAdapter does the work.
package android.support.v4.view;

public abstract class PagerAdapter extends com.android.internal.widget.PagerAdapter {
}
