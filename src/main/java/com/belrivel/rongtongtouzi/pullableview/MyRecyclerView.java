package com.belrivel.rongtongtouzi.pullableview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that asks its LoadMoreListener for the next page when the user scrolls down to
 * the last item. One load runs at a time: after onLoadMore the screen answers with finishLoadMore
 * (more may follow), noMoreData (the end was reached) or loadMoreFailed (the next scroll retries).
 * The end-of-data state clears when the list is loaded again from page 1, which the screens do by
 * setting an adapter or by notifyDataSetChanged after replacing the data.
 */
public class MyRecyclerView extends RecyclerView {

    /**
     * IDLE may ask for a page, LOADING waits for the screen's answer, and NO_MORE waits for a
     * reload.
     */
    private static final int IDLE = 0;
    private static final int LOADING = 1;
    private static final int NO_MORE = 2;

    private LoadMoreListener loadMoreListener;
    private int loadState = IDLE;

    /**
     * Only onChanged, from notifyDataSetChanged, clears the end state. Range notifications such as
     * notifyItemInserted leave it.
     */
    private final AdapterDataObserver reloadObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (loadState == NO_MORE) {
                loadState = IDLE;
            }
        }
    };

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void finishLoadMore() {
        loadState = IDLE;
    }

    public void noMoreData() {
        loadState = NO_MORE;
    }

    public void loadMoreFailed() {
        // Same state as finishLoadMore, so the next downward scroll to the end asks for the same
        // page again.
        loadState = IDLE;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Moves the observer to the new adapter, so only reloads of the adapter being shown clear
        // the end state.
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(reloadObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(reloadObserver);
        }
        // A new adapter counts as a reload from page 1. LOADING is kept, so a pending load still
        // needs its answer.
        if (loadState == NO_MORE) {
            loadState = IDLE;
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Asks only on downward scrolls, and only when idle with both a listener and an adapter.
        if (dy <= 0 || loadState != IDLE || loadMoreListener == null || getAdapter() == null) {
            return;
        }
        int last = getAdapter().getItemCount() - 1;
        // An empty adapter never asks for a page.
        if (last < 0) {
            return;
        }
        // Any attached child holding the last position, even if only partly on screen, triggers
        // the load.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAdapterPosition(getChildAt(i)) == last) {
                // Set before calling out, so an answer given inside onLoadMore is not overwritten.
                loadState = LOADING;
                loadMoreListener.onLoadMore();
                return;
            }
        }
    }
}
