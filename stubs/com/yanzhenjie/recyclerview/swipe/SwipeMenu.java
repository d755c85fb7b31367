// Stand-in for com.yanzhenjie.recyclerview.swipe.SwipeMenu (SwipeRecyclerView): the buttons of one
// side's menu.
package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    final List<SwipeMenuItem> items = new ArrayList<>();

    SwipeMenu() {
    }

    /** Adds a button. */
    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
