/*
 * Wires the personal-info screen's views and its button into a PersonalinfoActivity once
 * ButterKnife.bind is called on it. bind looks up each id in source, casts the view to its field's
 * type and stores it straight into the activity's non-private fields. It then makes the btn_info
 * view forward clicks to target.click, and unbind clears the same eight fields. A missing id or a
 * view of the wrong type throws at once, and the quoted description in the message names the
 * field.
 */
package com.belrivel.rongtongtouzi.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.rongtongtouzi.R;

public class PersonalinfoActivity$$ViewBinder<T extends PersonalinfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_title, "field 'title_title'");
    target.title_title = finder.castView(view, R.id.title_title, "field 'title_title'");
    view = finder.findRequiredView(source, R.id.name_info, "field 'name_info'");
    target.name_info = finder.castView(view, R.id.name_info, "field 'name_info'");
    // The description names the Java field phoneInfo rather than the id phone_info, so an error
    // message points at the field to look at.
    view = finder.findRequiredView(source, R.id.phone_info, "field 'phoneInfo'");
    target.phoneInfo = finder.castView(view, R.id.phone_info, "field 'phoneInfo'");
    view = finder.findRequiredView(source, R.id.email_info, "field 'email_info'");
    target.email_info = finder.castView(view, R.id.email_info, "field 'email_info'");
    view = finder.findRequiredView(source, R.id.bank_info, "field 'bank_info'");
    target.bank_info = finder.castView(view, R.id.bank_info, "field 'bank_info'");
    view = finder.findRequiredView(source, R.id.bankzhi_info, "field 'bankzhi_info'");
    target.bankzhi_info = finder.castView(view, R.id.bankzhi_info, "field 'bankzhi_info'");
    view = finder.findRequiredView(source, R.id.cardnumber_info, "field 'cardnumber_info'");
    target.cardnumber_info = finder.castView(view, R.id.cardnumber_info, "field 'cardnumber_info'");
    // btn_info has no field of its own; the looked-up view is used only to attach the listener.
    view = finder.findRequiredView(source, R.id.btn_info, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches click only once.
        @Override public void doClick(View v) {
          target.click(v);
        }
      });
  }

  /**
   * Only the fields are nulled; the listener set in bind stays on the button.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.title_title = null;
    target.name_info = null;
    target.phoneInfo = null;
    target.email_info = null;
    target.bank_info = null;
    target.bankzhi_info = null;
    target.cardnumber_info = null;
  }
}
