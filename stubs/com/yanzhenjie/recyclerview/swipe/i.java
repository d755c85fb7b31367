// Stand-in for com.yanzhenjie.recyclerview.swipe.i (SwipeRecyclerView's menu creator, under its
// shrunk name): fills the menus of a new row.
package com.yanzhenjie.recyclerview.swipe;

public interface i {

    void a(g leftMenu, g rightMenu, int viewType);
}
