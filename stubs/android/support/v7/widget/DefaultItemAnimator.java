// Stand-in for android.support.v7.widget.DefaultItemAnimator (support library): the framework's
// com.android.internal.widget.DefaultItemAnimator does the work.
package android.support.v7.widget;

public class DefaultItemAnimator extends com.android.internal.widget.DefaultItemAnimator {
}
