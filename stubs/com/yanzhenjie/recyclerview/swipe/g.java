// Stand-in for com.yanzhenjie.recyclerview.swipe.g (SwipeRecyclerView's SwipeMenu, under its
// shrunk name): the buttons of one side's menu.
package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

public class g {

    final List<j> items = new ArrayList<>();

    g() {
    }

    /** Adds a button. */
    public void a(j item) {
        items.add(item);
    }
}
