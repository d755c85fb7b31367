/*
 * Connects the points-donation screen's views to its activity. The two payment checkboxes and the
 * submit button are stored in fields, while the Alipay and WeChat rows are looked up only so they
 * can receive clicks. All five views pass taps to the activity's single click method, which tells
 * them apart by id. unbind clears only the three stored fields.
 */
package com.belrivel.rongtongtouzi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.rongtongtouzi.R;

public class IntegralDonationActivity$$ViewBinder<T extends com.belrivel.rongtongtouzi.activity.IntegralDonationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_intr, "field 'cb_intr' and method 'click'");
    target.cb_intr = finder.castView(view, R.id.cb_intr, "field 'cb_intr'");
    // Like every listener in this binder, it debounces rapid repeated taps before they reach
    // click.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.click(v);
        }
      });
    view = finder.findRequiredView(source, R.id.cb2_intr, "field 'cb2_intr' and method 'click'");
    target.cb2_intr = finder.castView(view, R.id.cb2_intr, "field 'cb2_intr'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.click(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_intr, "field 'btn_intr' and method 'click'");
    target.btn_intr = finder.castView(view, R.id.btn_intr, "field 'btn_intr'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.click(v);
        }
      });
    // This view has no field, so its description names only the method, and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.zhifubao_intr, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.click(v);
        }
      });
    view = finder.findRequiredView(source, R.id.weixin_intr, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.click(v);
        }
      });
  }

  @Override public void unbind(T target) {
    target.cb_intr = null;
    target.cb2_intr = null;
    target.btn_intr = null;
  }
}
