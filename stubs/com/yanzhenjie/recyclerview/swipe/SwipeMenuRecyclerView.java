// Stand-in for com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView (SwipeRecyclerView): a
// RecyclerView whose rows, made by an h adapter, get the swipe menus its creator fills.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SwipeMenuRecyclerView extends RecyclerView {

    i menuCreator;
    b menuClickListener;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(i creator) {
        menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(b listener) {
        menuClickListener = listener;
    }
}
