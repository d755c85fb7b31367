package com.belrivel.rongtongtouzi.points;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrivel.rongtongtouzi.AppTestBase;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.Explereclyview;

import org.junit.Test;

/** The demo list: ten rows, each with a swipe menu whose "删除" removes the row. */
public class SwipeDemoTest extends AppTestBase {

    @Test
    public void deleteMenuRemovesTheRow() {
        Explereclyview screen = start(Explereclyview.class);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        assertEquals(10, list.getAdapter().getItemCount());
        ViewGroup row = (ViewGroup) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("ddddddd0", text(row, R.id.tv_01));

        TextView delete = (TextView) ((ViewGroup) row.getChildAt(0)).getChildAt(0);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        settle();
        assertEquals("shanchu", toast());
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("ddddddd1", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_01));
    }
}
