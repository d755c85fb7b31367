/*
 * Looks up each profile-form view by id in the source and stores it in the matching field of the
 * profile-editing screen, failing if any id is missing. The submit button is not stored; it only
 * gets a debouncing listener that forwards taps to the screen's click method. unbind clears the
 * eight stored fields but leaves that listener on the view.
 */
package com.belrivel.rongtongtouzi.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;

// Generated code from Butter Knife. Do not modify!
public class PerfectpersonalinfoActivity$$ViewBinder<T extends com.belrivel.rongtongtouzi.activity.PerfectpersonalinfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_title, "field 'title_title'");
    target.title_title = finder.castView(view, R.id.title_title, "field 'title_title'");
    view = finder.findRequiredView(source, R.id.name_perinfo, "field 'name_perinfo'");
    target.name_perinfo = finder.castView(view, R.id.name_perinfo, "field 'name_perinfo'");
    view = finder.findRequiredView(source, R.id.phone_perinfo, "field 'phonePerinfo'");
    target.phonePerinfo = finder.castView(view, R.id.phone_perinfo, "field 'phonePerinfo'");
    view = finder.findRequiredView(source, R.id.email_perinfo, "field 'email_perinfo'");
    target.email_perinfo = finder.castView(view, R.id.email_perinfo, "field 'email_perinfo'");
    view = finder.findRequiredView(source, R.id.bank_perinfo, "field 'bank_perinfo'");
    target.bank_perinfo = finder.castView(view, R.id.bank_perinfo, "field 'bank_perinfo'");
    view = finder.findRequiredView(source, R.id.zhihang_perinfo, "field 'zhihang_perinfo'");
    target.zhihang_perinfo = finder.castView(view, R.id.zhihang_perinfo, "field 'zhihang_perinfo'");
    view = finder.findRequiredView(source, R.id.cardnumber_perinfo, "field 'cardnumber_perinfo'");
    target.cardnumber_perinfo = finder.castView(view, R.id.cardnumber_perinfo, "field 'cardnumber_perinfo'");
    // The description names only the method because no field receives this view. The lookup still
    // fails when the id is absent.
    view = finder.findRequiredView(source, R.id.btn_perinfo, "method 'click'");
    // Rapid repeated taps collapse into one click call, so a double tap on submit cannot open two
    // password dialogs.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.title_title = null;
    target.name_perinfo = null;
    target.phonePerinfo = null;
    target.email_perinfo = null;
    target.bank_perinfo = null;
    target.zhihang_perinfo = null;
    target.cardnumber_perinfo = null;
  }
}
