// Stand-in for android.support.v4.app.Fragment (support library): the framework's own
// android.app.Fragment does the work.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
