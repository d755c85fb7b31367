// Stand-in for android.support.v7.widget.RecyclerView (support library): the framework's
// com.android.internal.widget.RecyclerView does the work; RecyclerView.Adapter and
// RecyclerView.ViewHolder are its nested types, inherited.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerView extends com.android.internal.widget.RecyclerView {

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
