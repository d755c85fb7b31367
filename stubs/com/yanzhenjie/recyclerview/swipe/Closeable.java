// Stand-in for com.yanzhenjie.recyclerview.swipe.Closeable (SwipeRecyclerView): a row whose open
// swipe menu can be closed.
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {

    /** Slides the menu shut. */
    void smoothCloseMenu();
}
