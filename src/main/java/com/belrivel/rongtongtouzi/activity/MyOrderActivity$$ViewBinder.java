/*
 * Connects MyOrderActivity's view fields and tab-row taps to its layout through ButterKnife. bind
 * looks up each required view by id in the source, casts it to the field's type and stores it on
 * the target. It then attaches click listeners to the five tab rows rl_01 to rl_05, and each of
 * them forwards to target.click. unbind clears the eight view fields afterwards but leaves those
 * listeners on the views.
 */
package com.belrivel.rongtongtouzi.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.rongtongtouzi.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source. A
    // layout missing any of these views therefore stops binding at that point instead of leaving a
    // null field behind.
    view = finder.findRequiredView(source, R.id.title_title, "field 'titleTitle'");
    target.titleTitle = finder.castView(view, R.id.title_title, "field 'titleTitle'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_01, "field 'iv01'");
    target.iv01 = finder.castView(view, R.id.iv_01, "field 'iv01'");
    view = finder.findRequiredView(source, R.id.iv_02, "field 'iv02'");
    target.iv02 = finder.castView(view, R.id.iv_02, "field 'iv02'");
    view = finder.findRequiredView(source, R.id.iv_03, "field 'iv03'");
    target.iv03 = finder.castView(view, R.id.iv_03, "field 'iv03'");
    view = finder.findRequiredView(source, R.id.iv_04, "field 'iv04'");
    target.iv04 = finder.castView(view, R.id.iv_04, "field 'iv04'");
    view = finder.findRequiredView(source, R.id.iv_05, "field 'iv05'");
    target.iv05 = finder.castView(view, R.id.iv_05, "field 'iv05'");
    view = finder.findRequiredView(source, R.id.vp_myorder, "field 'vpMyorder'");
    target.vpMyorder = finder.castView(view, R.id.vp_myorder, "field 'vpMyorder'");
    view = finder.findRequiredView(source, R.id.rl_01, "method 'click'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap on a tab row reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_02, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_03, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_04, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_05, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here. The activity must not touch its views after this, since
    // each access would meet null.
    target.titleTitle = null;
    target.title = null;
    target.iv01 = null;
    target.iv02 = null;
    target.iv03 = null;
    target.iv04 = null;
    target.iv05 = null;
    target.vpMyorder = null;
  }
}
