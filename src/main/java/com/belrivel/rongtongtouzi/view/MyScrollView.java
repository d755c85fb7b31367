/*
 * A ScrollView that takes over a touch gesture once the finger has moved vertically farther than
 * the system touch slop. From then on child views stop receiving the drag and the view scrolls.
 * The down position is recorded on ACTION_DOWN and compared on each ACTION_MOVE; horizontal
 * movement is not checked.
 */
package com.belrivel.rongtongtouzi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    private int downX;
    private int downY;
    /**
     * A density-scaled distance in pixels, read once in every constructor.
     */
    private int touchSlop;


    public MyScrollView(Context context) {
        super(context);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();//系统认为能认为是拖动的距离
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();//系统认为能认为是拖动的距离
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();//系统认为能认为是拖动的距离

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are relative to the screen, so the distance stays correct even
                // while the content itself scrolls.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // Example: with a slop of 16 and a down Y of 300, a move to 317 intercepts while a
                // move to 310 does not. Otherwise ScrollView's own logic decides.
                if (Math.abs(moveY - downY) > touchSlop) {//拉动的距离大于系统给的距离
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);

    }
}
