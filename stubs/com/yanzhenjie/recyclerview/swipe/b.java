// Stand-in for com.yanzhenjie.recyclerview.swipe.b (SwipeRecyclerView's menu item click listener,
// under its shrunk name).
package com.yanzhenjie.recyclerview.swipe;

public interface b {

    /** A menu button was tapped; direction is -1 for the right-hand menu. */
    void a(a_2 closeable, int adapterPosition, int menuPosition, int direction);
}
