package com.belrivel.rongtongtouzi.points;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivel.rongtongtouzi.AppTestBase;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.Explereclyview;
import com.belrivel.rongtongtouzi.adapter.BaseRecyclerViewAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The demo lists: ten rows, each with a swipe menu whose "删除" removes the row; one string a row. */
public class SwipeDemoTest extends AppTestBase {

    @Test
    public void deleteMenuRemovesTheRow() {
        Explereclyview screen = start(Explereclyview.class);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        assertEquals(10, list.getAdapter().getItemCount());
        ViewGroup row = (ViewGroup) list.findViewHolderForAdapterPosition(0).itemView;
        // The demo rows read "ddddddd" followed by their index.
        assertEquals("ddddddd0", text(row, R.id.tv_01));

        // The delete item is the first child of the row's first child, so the test depends on that
        // layout.
        TextView delete = (TextView) ((ViewGroup) row.getChildAt(0)).getChildAt(0);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        settle();
        assertEquals("shanchu", toast());
        // Removing row 0 leaves 9 rows and moves the former row 1 to the top.
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("ddddddd1", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_01));
    }

    @Test
    public void baseAdapterListsItsStrings() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new BaseRecyclerViewAdapter(Arrays.asList("一", "二")));
        // Outside an activity the list must be measured and laid out by hand, or it creates no
        // child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        assertEquals(2, list.getChildCount());
        assertEquals("二", text(list.getChildAt(1), R.id.tv_01));
    }
}
