/*
 * A GridView that lays out every row instead of scrolling, and reports taps on empty space.
 * onMeasure asks for an almost unbounded height so all items are measured. Once a listener is set,
 * onTouchEvent compares the down and up x positions and calls the listener when a tap lands
 * outside any item.
 */
package com.belrivel.rongtongtouzi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 *
 * 展开全部高度的GridView，点击空白处时通知监听器
 *
 */

public class OrderGridView extends GridView {

    public OrderGridView(Context context) {
        super(context);
    }

    public OrderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnTouchInvalidPositionListener {
        boolean onTouchInvalidPosition(int action);
    }

    private OnTouchInvalidPositionListener invalidPositionListener;

    public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener listener) {
        invalidPositionListener = listener;
    }

    float downX, upX;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in the size bits of a MeasureSpec, whose top two bits hold
        // the mode; with AT_MOST the grid takes its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (invalidPositionListener == null) {
            return super.onTouchEvent(event);
        }
        if (!isEnabled()) {
            // A disabled view that is clickable still consumes the touch
            // events, it just doesn't respond to them.
            return isClickable() || isLongClickable();
        }
        // pointToPosition gives -1 when the point is over no item, which is the case the up branch
        // looks for.
        int startPosition = pointToPosition((int) event.getX(), (int) event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getRawX();
                // Counts as a tap when the horizontal travel between down and up is under 10
                // pixels either way. For example, down at 100 and up at 106 gives 6. The grid
                // still handles the event, and the listener's return value becomes the result.
                if ((downX - upX < 10 && downX - upX >= 0 || upX - downX < 10
                        && upX - downX >= 0) && startPosition == -1) {
                    super.onTouchEvent(event);
                    return invalidPositionListener.onTouchInvalidPosition(event.getActionMasked());
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
