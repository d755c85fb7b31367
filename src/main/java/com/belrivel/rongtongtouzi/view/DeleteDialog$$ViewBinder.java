/*
 * Binds the delete dialog's message TextView into its text_delete field and routes the cancel and
 * confirm buttons to click(View) through debouncing listeners. Binding throws if any of the three
 * ids is missing, and castView also throws if the message view is not a TextView. unbind nulls
 * text_delete so the dialog no longer holds that view.
 */
package com.belrivel.rongtongtouzi.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.rongtongtouzi.R;

public class DeleteDialog$$ViewBinder<T extends com.belrivel.rongtongtouzi.view.DeleteDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.text_delete = finder.castView(finder.findRequiredView(source, R.id.text_delete, "field 'text_delete'"), R.id.text_delete, "field 'text_delete'");
    view = finder.findRequiredView(source, R.id.cancal_delete, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.text_delete = null;
  }
}
