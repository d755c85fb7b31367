/*
 * Connects the points-transfer screen's submit button to its activity field and sends its
 * debounced taps to the activity's click method.
 */
package com.belrivel.rongtongtouzi.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.rongtongtouzi.R;

public class IntegralTransformActivity$$ViewBinder<T extends com.belrivel.rongtongtouzi.activity.IntegralTransformActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_transform, "field 'btn_transform' and method 'click'");
    target.btn_transform = finder.castView(view, R.id.btn_transform, "field 'btn_transform'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.click(v);
        }
      });
  }

  /**
   * Only the field is cleared; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.btn_transform = null;
  }
}
