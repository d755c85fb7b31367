/*
 * Plays spring entrance animations one after another. enqueue hides each view and parks its spring
 * at 1; start later drives each spring to 0 and shows its view, staggered on a Handler. Items play
 * in enqueue order, and the list is emptied after the last one starts.
 */
package com.fenrilio.helper.animation;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fenrilio.helper.animation.spring.SpringAnimator;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
/**
 * 动画队列
 */
public class AnimationQueue
{
    // 动画集合
    private List<SpringAnimator> animations = new ArrayList<SpringAnimator>();

    /**
     * 入列
     * 
     * @param animation 弹簧动画
     */
    public void enqueue(SpringAnimator animation)
    {
        animation.view.setVisibility(View.INVISIBLE);
        animation.spring.setCurrentValue(1);
        animations.add(animation);
    }

    /**
     * 开始作动
     */
    public void start()
    {
        // The no-argument Handler runs on the calling thread's Looper. The first item fires 200 ms
        // after start and each next one 100 ms later, so three items begin at 200, 300 and 400 ms.
        // An empty list makes get(0) throw, which is swallowed, so nothing happens.
        new Handler()
        {
            // 获取动画队列的长度
            private int count = animations.size();

            @Override
            public void handleMessage(Message msg)
            {
                try
                {
                    SpringAnimator animation = animations.get(msg.what);
                    animation.animateTo(0);
                    animation.view.setVisibility(View.VISIBLE);
                    if (msg.what < (count - 1))
                    {
                        this.sendEmptyMessageDelayed(msg.what + 1, 100);
                    }
                    else
                    {
                        animations.clear();
                    }
                }
                catch (Exception ex)
                {
                    // ignore exception.
                }
            }
        }.sendEmptyMessageDelayed(0, 200);
    }
}
