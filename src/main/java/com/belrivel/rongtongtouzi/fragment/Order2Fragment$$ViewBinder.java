/*
 * Wires an Order2Fragment to its inflated layout: bind finds three required views by id, casts
 * each into the matching fragment field, and routes clicks on buy_myorder to the fragment's click
 * method; unbind nulls those fields again.
 */
package com.belrivel.rongtongtouzi.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.rongtongtouzi.R;

public class Order2Fragment$$ViewBinder<T extends Order2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.rv_myorder, "field 'rvMyorder'");
    target.rvMyorder = finder.castView(view, R.id.rv_myorder, "field 'rvMyorder'");
    view = finder.findRequiredView(source, R.id.rl_myorder, "field 'rlMyorder'");
    target.rlMyorder = finder.castView(view, R.id.rl_myorder, "field 'rlMyorder'");
    view = finder.findRequiredView(source, R.id.ll_myorder, "field 'llMyorder'");
    target.llMyorder = finder.castView(view, R.id.ll_myorder, "field 'llMyorder'");
    view = finder.findRequiredView(source, R.id.buy_myorder, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.click(clickedView);
        }
      });
  }

  /**
   * Clears only the three view fields; the click listener attached in bind is left in place.
   */
  @Override public void unbind(T target) {
    target.rvMyorder = null;
    target.rlMyorder = null;
    target.llMyorder = null;
  }
}
