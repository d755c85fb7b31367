// Stand-in for com.yanzhenjie.recyclerview.swipe.j (SwipeRecyclerView's SwipeMenuItem, under its
// shrunk name): how one menu button looks; each setter returns the item for chaining.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class j {

    private final Context context;
    private String text;
    private int backgroundColor;
    private int textColor = Color.BLACK;
    int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public j(Context context) {
        this.context = context;
    }

    /** Sets the text. */
    public j a(String text) {
        this.text = text;
        return this;
    }

    /** Sets the background colour. */
    public j a(int color) {
        backgroundColor = color;
        return this;
    }

    /** Sets the height in pixels. */
    public j b(int height) {
        this.height = height;
        return this;
    }

    /** Sets the text colour. */
    public j c(int color) {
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
