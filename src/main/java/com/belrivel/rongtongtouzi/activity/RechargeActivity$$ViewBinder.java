package com.belrivel.rongtongtouzi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.rongtongtouzi.R;

public class RechargeActivity$$ViewBinder<T extends com.belrivel.rongtongtouzi.activity.RechargeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing, and castView checks each view against its
   * field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_title, "field 'title_title'");
    target.title_title = finder.castView(view, R.id.title_title, "field 'title_title'");
    view = finder.findRequiredView(source, R.id.jine_recharge, "field 'jine_recharge'");
    target.jine_recharge = finder.castView(view, R.id.jine_recharge, "field 'jine_recharge'");
    view = finder.findRequiredView(source, R.id.password_recharge, "field 'password_recharge'");
    target.password_recharge = finder.castView(view, R.id.password_recharge, "field 'password_recharge'");
    view = finder.findRequiredView(source, R.id.ky_recharge, "field 'ky_recharge'");
    target.ky_recharge = finder.castView(view, R.id.ky_recharge, "field 'ky_recharge'");
    // Both checkboxes get a click as well as a field, so the activity can keep exactly one of them
    // checked.
    view = finder.findRequiredView(source, R.id.cb_recharge, "field 'cb_recharge' and method 'click'");
    target.cb_recharge = finder.castView(view, R.id.cb_recharge, "field 'cb_recharge'");
    // The debouncing listener drops taps that arrive while an earlier one is still being handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.click(v);
        }
      });
    view = finder.findRequiredView(source, R.id.cb2_recharge, "field 'cb2_recharge' and method 'click'");
    target.cb2_recharge = finder.castView(view, R.id.cb2_recharge, "field 'cb2_recharge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.click(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'btn_recharge' and method 'click'");
    target.btn_recharge = finder.castView(view, R.id.btn_recharge, "field 'btn_recharge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.click(v);
        }
      });
    // zhifubao_recharge and weixin_recharge have only a click and no field. They reach the same
    // click method as the two checkboxes.
    view = finder.findRequiredView(source, R.id.zhifubao_recharge, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.click(v);
        }
      });
    view = finder.findRequiredView(source, R.id.weixin_recharge, "method 'click'");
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
   * Only the fields are cleared; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.title_title = null;
    target.jine_recharge = null;
    target.password_recharge = null;
    target.ky_recharge = null;
    target.cb_recharge = null;
    target.cb2_recharge = null;
    target.btn_recharge = null;
  }
}
