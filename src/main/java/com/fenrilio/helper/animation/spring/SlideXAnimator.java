/*
 * Moves a view horizontally in step with its spring: each update maps the spring value linearly
 * from 0..1 onto 0..distance and sets that as the X translation, so value 0 is the view's rest
 * position.
 */
package com.fenrilio.helper.animation.spring;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringUtil;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
/**
 * SlideX轴平移动画SpringListener
 */
public class SlideXAnimator extends SpringAnimator
{   
    // SetDistance
    private int distance;
    
    public SlideXAnimator(View view, Spring spring, int distance)
    {
        super(view, spring);
        this.distance = distance;
    }
    
    @Override
    protected SimpleSpringListener createListener()
    {
        return new SimpleSpringListener()
        {
            @Override
            public void onSpringUpdate(Spring spring)
            {
                // Example: distance -300 at value 0.5 gives a translation of -150 pixels.
                view.setTranslationX((float) SpringUtil.mapValueFromRangeToRange(
                        (float) spring.getCurrentValue(), 0, 1, 0, distance));
            }
        };
    }
}
