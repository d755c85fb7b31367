// Stand-in for com.yanzhenjie.recyclerview.swipe.a_2 (SwipeRecyclerView's Closeable, under its
// shrunk name): a row whose open swipe menu can be closed.
package com.yanzhenjie.recyclerview.swipe;

public interface a_2 {

    /** Slides the menu shut. */
    void a();
}
