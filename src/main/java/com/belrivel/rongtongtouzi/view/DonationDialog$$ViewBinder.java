/*
 * Connects the donation dialog's single button to its click(View) handler through a debouncing
 * listener. Binding throws if the layout lacks that id. No fields are bound, so unbind does
 * nothing.
 */
package com.belrivel.rongtongtouzi.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.rongtongtouzi.R;

public class DonationDialog$$ViewBinder<T extends com.belrivel.rongtongtouzi.view.DonationDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_donation, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
