/*
 * Hooks the login dialog's close and login buttons to its click(View) method. Each is wrapped in a
 * debouncing listener, so a second tap arriving in quick succession is ignored. If either id is
 * missing from the layout, bind throws.
 */
package com.belrivel.rongtongtouzi.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.rongtongtouzi.R;

public class LoginDialog$$ViewBinder<T extends com.belrivel.rongtongtouzi.view.LoginDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.close_logindialog, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logindialog, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Nothing is bound to fields, so there is nothing to release.
   */
  @Override
  public void unbind(T target) {
  }
}
