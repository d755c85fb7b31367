// Stand-in for com.yanzhenjie.recyclerview.swipe.SwipeMenuItem (SwipeRecyclerView): how one menu
// button looks; each setter returns the item for chaining.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class SwipeMenuItem {

    private final Context context;
    private String text;
    private int backgroundColor;
    private int textColor = Color.BLACK;
    int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    /** Sets the text. */
    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    /** Sets the background colour. */
    public SwipeMenuItem setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    /** Sets the height in pixels. */
    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    /** Sets the text colour. */
    public SwipeMenuItem setTextColor(int color) {
        textColor = color;
        return this;
    }

    TextView makeView() {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(textColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setBackgroundColor(backgroundColor);
        view.setGravity(Gravity.CENTER);
        int padding = Math.round(20 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }
}
