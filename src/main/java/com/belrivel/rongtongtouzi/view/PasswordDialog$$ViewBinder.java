/*
 * Wires the password dialog to its layout: bind fills the password field and the submit button,
 * and it sends clicks on the submit button and on the close view to click, which switches on the
 * view id. unbind clears the two fields but leaves the click listeners on the views.
 */
package com.belrivel.rongtongtouzi.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.rongtongtouzi.R;

public class PasswordDialog$$ViewBinder<T extends PasswordDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_pwdialog, "field 'etPwdialog'");
    target.etPwdialog = finder.castView(view, R.id.et_pwdialog, "field 'etPwdialog'");
    view = finder.findRequiredView(source, R.id.btn_pwdialog, "field 'btn_pwdialog' and method 'click'");
    target.btn_pwdialog = finder.castView(view, R.id.btn_pwdialog, "field 'btn_pwdialog'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.close_pwdialog, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etPwdialog = null;
    target.btn_pwdialog = null;
  }
}
