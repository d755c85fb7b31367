// Part of the com.yanzhenjie.recyclerview.swipe stand-in: the row that SwipeMenuAdapter wraps around a content
// view, the menu buttons being pulled out from the right as in SwipeLayout.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;

import com.malinskiy.superrecyclerview.swipe.SwipeLayout;

class SwipeMenuLayout extends SwipeLayout implements Closeable {

    SwipeMenuLayout(Context context) {
        super(context);
    }

    @Override
    public void smoothCloseMenu() {
        close();
    }
}
