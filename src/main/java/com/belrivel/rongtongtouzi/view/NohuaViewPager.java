/*
 * A ViewPager whose finger swiping can be switched on and off. Both touch handlers check
 * canScroll. When it is false they return false, so the pager neither steals drags from its
 * children nor pages under the finger.
 */
package com.belrivel.rongtongtouzi.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可控制是否滑动
 */
public class NohuaViewPager extends ViewPager {

    /**
     * Starts false, so swiping stays off until setCanScroll(true). setCurrentItem still changes
     * pages from code.
     */
    private boolean canScroll=false;

    public NohuaViewPager(Context context) {
        super(context);
    }

    public NohuaViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * May be toggled at any time; the next touch event reads the new value.
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (canScroll){
            return super.onTouchEvent(ev);
        }else{
            // Returning false also means the pager does not receive the rest of that gesture.
            return false;
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (canScroll){
            return super.onInterceptTouchEvent(ev);
        }else{
            return false;
        }
    }
}
