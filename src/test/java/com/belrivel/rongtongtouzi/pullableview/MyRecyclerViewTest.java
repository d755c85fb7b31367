package com.belrivel.rongtongtouzi.pullableview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivel.rongtongtouzi.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Load-more states: one load at a time; finished or failed loads allow the next; no-more lasts until a reload. */
public class MyRecyclerViewTest extends AppTestBase {

    private MyRecyclerView list;
    private int loads;

    /**
     * Scrolling up first makes the next scroll a fresh arrival at the end; a list already at its
     * end would not move.
     */
    private void scrollToEnd() {
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        settle();
    }

    @Test
    public void loadMoreFollowsItsStates() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new MyRecyclerView(activity, null);
        list.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Twenty rows of 100 px give 2000 px of content, enough for the list to scroll.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 20;
            }
        };
        list.setAdapter(rows);
        list.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        // Attaching the list to the window gets it laid out; unlaid, it cannot scroll.
        activity.setContentView(list);
        settle();

        scrollToEnd();
        assertEquals(1, loads);
        // Reaching the end again while the first load is unfinished must not start another load.
        scrollToEnd();
        assertEquals(1, loads);

        list.finishLoadMore();
        scrollToEnd();
        assertEquals(2, loads);

        list.loadMoreFailed();
        scrollToEnd();
        assertEquals(3, loads);

        // Once no-more is set, reaching the end starts nothing.
        list.noMoreData();
        scrollToEnd();
        assertEquals(3, loads);

        // Reloaded from page 1.
        rows.notifyDataSetChanged();
        settle();
        scrollToEnd();
        assertEquals(4, loads);
    }
}
