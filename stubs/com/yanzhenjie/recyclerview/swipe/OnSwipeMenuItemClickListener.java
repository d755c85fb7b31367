// Stand-in for com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener (SwipeRecyclerView's
// menu item click listener).
package com.yanzhenjie.recyclerview.swipe;

public interface OnSwipeMenuItemClickListener {

    /** A menu button was tapped; direction is -1 for the right-hand menu. */
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
