package com.fenrilio.helper.animation;

import android.view.View;

import com.facebook.rebound.SpringSystem;
import com.fenrilio.helper.animation.spring.FadeAnimator;
import com.fenrilio.helper.animation.spring.ScaleAnimator;
import com.fenrilio.helper.animation.spring.SlideXAnimator;
import com.fenrilio.helper.animation.spring.SlideYAnimator;
import com.fenrilio.helper.animation.spring.SpringAnimator;

/**
 * Spring动画工厂类
 */
public final class SpringAnimations
{
    // Rebound相关
    public static final SpringSystem springSystem = SpringSystem.create();

    /**
     * 创建一个Scale的Spring，使之有一个缩小放大的动画效果
     * 
     * @param v 视图
     * @param scaleFactor 缩放因子
     */
    public static SpringAnimator createScale(View v, float scaleFactor)
    {
        // All animators share one SpringSystem, so every spring is driven by the same animation
        // loop. A scaleFactor of 1 shrinks the view to zero when the spring is at 1.
        return new ScaleAnimator(v, springSystem.createSpring(), scaleFactor);
    }

    /**
     * 创建一个Fade的Spring，使之有一个淡入淡出的动画效果
     * 
     * @param v 视图
     * @param amount 淡化程度
     */
    public static SpringAnimator createFade(View v, float amount)
    {
        // An amount of 1 makes the view fully transparent at spring value 1 and opaque at 0.
        return new FadeAnimator(v, springSystem.createSpring(), amount);
    }

    /**
     * 创建一个 SlideY 的 Spring，使之有一个 Y 轴平移的动画效果
     * 
     * @param v 视图
     * @param toY Y轴平移距离
     */
    public static SpringAnimator createSlideY(View v, int toY)
    {
        // The view is offset by toY pixels at spring value 1 and sits at 0 when the spring reaches
        // 0.
        return new SlideYAnimator(v, springSystem.createSpring(), toY);
    }

    /**
     * 创建一个 SlideX 的 Spring，使之有一个 X 轴平移的动画效果
     * 
     * @param v 视图
     * @param toX X轴平移距离
     */
    public static SpringAnimator createSlideX(View v, int toX)
    {
        // The view is offset by toX pixels at spring value 1; a negative toX starts it to the
        // left.
        return new SlideXAnimator(v, springSystem.createSpring(), toX);
    }
}
