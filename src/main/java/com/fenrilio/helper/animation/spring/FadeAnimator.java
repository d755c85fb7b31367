/*
 * Fades a view by its spring value: alpha is 1 minus the value times amount, so with amount 1 the
 * view is transparent at value 1 and opaque at 0.
 */
package com.fenrilio.helper.animation.spring;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
/**
 * Fade动画SpringListener
 */
public class FadeAnimator extends SpringAnimator {
	// 淡化程度
	private float amount;

	public FadeAnimator(View view, Spring spring, float amount) {
		super(view, spring);
		this.amount = amount;
	}

	@Override
	protected SimpleSpringListener createListener() {
		return new SimpleSpringListener() {
			private float progress;
			private float alpha;

			@Override
			public void onSpringUpdate(Spring spring) {
				progress = (float) spring.getCurrentValue();
				// Example: amount 0.5 at value 1 gives alpha 0.5.
				alpha = 1 - (progress * amount);
				view.setAlpha(alpha);
			}
		};
	}
}
