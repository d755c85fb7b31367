package com.belrivel.rongtongtouzi.pullableview;

/**
 * Told when a MyRecyclerView is scrolled to its last item and the next page should be loaded.
 */
public interface LoadMoreListener {

    /**
     * The screen must answer through MyRecyclerView, or no further page is asked for.
     */
    void onLoadMore();
}
