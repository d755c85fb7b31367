/*
 * Moves a view vertically in step with its spring: each update maps the spring value linearly from
 * 0..1 onto 0..distance as the Y translation, so the view rests in place at value 0.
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
 * SlideY轴平移动画SpringListener
 */
public class SlideYAnimator extends SpringAnimator {
	// SetDistance
	public int distance;

	public SlideYAnimator(View view, Spring spring, int distance) {
		super(view, spring);
		this.distance = distance;
	}

	@Override
	protected SimpleSpringListener createListener() {
		return new SimpleSpringListener() {
			@Override
			public void onSpringUpdate(Spring spring) {
				// Example: distance 800 at value 0.25 gives 200 pixels down.
				view.setTranslationY((float) SpringUtil.mapValueFromRangeToRange(
						(float) spring.getCurrentValue(), 0, 1, 0, distance));
			}
		};
	}
}
