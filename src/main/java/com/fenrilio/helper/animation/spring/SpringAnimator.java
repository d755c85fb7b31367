package com.fenrilio.helper.animation.spring;

import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

/**
 * Spring动画器（基类定义）
 */
public abstract class SpringAnimator
{
    // 视图
    public View view;

    // Spring 相关
    public Spring spring;

    /**
     * 
     * @param view 视图
     * @param spring 弹簧
     */
    public SpringAnimator(View view, Spring spring)
    {
        this.view = view;
        this.spring = spring;
        // The listener is created during the superclass constructor, before any subclass fields
        // are assigned. It must read those fields only when an update happens, not while it is
        // being created.
        this.spring.addListener(createListener());
    }

    /**
     * 创建弹簧监听器
     * 
     * @return 一个 SimpleSpringListener
     */
    protected abstract SimpleSpringListener createListener();

    /**
     * 启动动画
     * 
     * @param value 目标值
     */
    public void animateTo(double value)
    {
        // The spring moves toward value with physics and updates the view through the listener on
        // each frame.
        spring.setEndValue(value);
    }

    /**
     * 设置当前值
     * 
     * @param value 当前值
     */
    public void jumpTo(double value)
    {
        // The spring is set directly to value, with no motion toward it.
        spring.setCurrentValue(value);
    }
}
