/*
 * Shrinks or grows a view in step with its spring: each update sets both X and Y scale to 1 minus
 * the spring value times scale, so value 0 is full size.
 */
package com.fenrilio.helper.animation.spring;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
/**
 * Scale动画SpringListener
 */
public class ScaleAnimator extends SpringAnimator {
	// 缩放因子
	private float scale;

	public ScaleAnimator(View view, Spring spring, float scale) {
		super(view, spring);
		this.scale = scale;
	}

	@Override
	protected SimpleSpringListener createListener() {
		return new SimpleSpringListener() {
			private float progress;
			private float scaleValue;

			@Override
			public void onSpringUpdate(Spring spring) {
				progress = (float) spring.getCurrentValue();
				// Example: scale 0.5 at value 1 gives 0.5, half size; at value 0.5 it gives 0.75.
				scaleValue = 1 - (progress * scale);
				view.setScaleX(scaleValue);
				view.setScaleY(scaleValue);
			}
		};
	}
}
