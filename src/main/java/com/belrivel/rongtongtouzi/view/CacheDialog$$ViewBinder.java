/*
 * Wires the cache dialog's close and clear buttons to its single click(View) handler. Each button
 * gets a debouncing listener, so a second tap that arrives in quick succession is dropped.
 * findRequiredView throws during bind if either id is missing from the inflated layout.
 */
package com.belrivel.rongtongtouzi.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.rongtongtouzi.R;

public class CacheDialog$$ViewBinder<T extends com.belrivel.rongtongtouzi.view.CacheDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.close_cachedialog, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cachedialog, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * No fields are bound, so there is nothing to release here.
   */
  @Override
  public void unbind(T target) {
  }
}
