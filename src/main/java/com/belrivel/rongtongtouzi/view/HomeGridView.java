/*
 * A GridView that lays out all of its rows at full height and swallows drag gestures. This lets it
 * sit inside a scrolling parent as one fixed block.
 */
package com.belrivel.rongtongtouzi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class HomeGridView extends GridView {
    public HomeGridView(Context context) {
        super(context);
    }
    public HomeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside a MeasureSpec's two mode
        // bits. With AT_MOST, the grid measures every row instead of clipping to the parent's
        // height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Swallowing MOVE means child items never see drags either, but DOWN and UP still pass
        // through, so taps on items work.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            //true代表不转发事件，返回true代表事件处理完毕不希望向上传递
            return true;
        } else
            return super.dispatchTouchEvent(ev);
    }

}
