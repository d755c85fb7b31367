/*
 * Connects the password-recovery screen's views to its activity. bind looks up each view by id in
 * the source, casts it to the field's declared type and stores it in that field; unbind later
 * clears the same fields. Two of the views, the code-request text and the submit button, also get
 * click listeners that pass taps to the activity's single click method, which tells them apart by
 * view id. bind has to run after the layout is set, because every lookup is required.
 */
package com.belrivel.rongtongtouzi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.rongtongtouzi.R;

public class ForgetpasswordActivity$$ViewBinder<T extends com.belrivel.rongtongtouzi.activity.ForgetpasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the inflated layout, and the quoted
    // description names the field in that error.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_title, "field 'title_title'");
    target.title_title = finder.castView(view, R.id.title_title, "field 'title_title'");
    view = finder.findRequiredView(source, R.id.phone_forget, "field 'phone_forget'");
    target.phone_forget = finder.castView(view, R.id.phone_forget, "field 'phone_forget'");
    view = finder.findRequiredView(source, R.id.code_forget, "field 'code_forget'");
    target.code_forget = finder.castView(view, R.id.code_forget, "field 'code_forget'");
    view = finder.findRequiredView(source, R.id.login_forget, "field 'login_forget'");
    target.login_forget = finder.castView(view, R.id.login_forget, "field 'login_forget'");
    view = finder.findRequiredView(source, R.id.login2_forget, "field 'login2_forget'");
    target.login2_forget = finder.castView(view, R.id.login2_forget, "field 'login2_forget'");
    view = finder.findRequiredView(source, R.id.password_forget, "field 'password_forget'");
    target.password_forget = finder.castView(view, R.id.password_forget, "field 'password_forget'");
    view = finder.findRequiredView(source, R.id.password2_forget, "field 'password2_forget'");
    target.password2_forget = finder.castView(view, R.id.password2_forget, "field 'password2_forget'");
    view = finder.findRequiredView(source, R.id.getcode_forget, "field 'getcode_forget' and method 'click'");
    target.getcode_forget = finder.castView(view, R.id.getcode_forget, "field 'getcode_forget'");
    // The debouncing listener drops rapid repeated taps, so a fast double tap reaches click only
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.click(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_forget, "field 'btn_forget' and method 'click'");
    target.btn_forget = finder.castView(view, R.id.btn_forget, "field 'btn_forget'");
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
   * Only the fields are cleared and the click listeners stay on the views, so code that runs after
   * this, such as the countdown timer, has to null-check these fields.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.title_title = null;
    target.phone_forget = null;
    target.code_forget = null;
    target.login_forget = null;
    target.login2_forget = null;
    target.password_forget = null;
    target.password2_forget = null;
    target.getcode_forget = null;
    target.btn_forget = null;
  }
}
