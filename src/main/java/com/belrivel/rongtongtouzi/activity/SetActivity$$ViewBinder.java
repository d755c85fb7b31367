/*
 * Connects SetActivity to the views of its inflated layout through ButterKnife's Finder. bind
 * looks up each required view, casts and stores three of them into the activity's fields, and
 * routes the version, cache, feedback and logout rows to the activity's single click method.
 * unbind clears only those three fields, so it must follow bind on the same target.
 */
package com.belrivel.rongtongtouzi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.rongtongtouzi.R;

public class SetActivity$$ViewBinder<T extends SetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_title, "field 'title_title'");
    target.title_title = finder.castView(view, R.id.title_title, "field 'title_title'");
    view = finder.findRequiredView(source, R.id.verson_set, "field 'verson_set'");
    target.verson_set = finder.castView(view, R.id.verson_set, "field 'verson_set'");
    // The four click targets are looked up but never kept in fields; SetActivity.click tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.versonrl_set, "method 'click'");
    // DebouncingOnClickListener drops taps that come in while an earlier click is still being
    // handled, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cache_set, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_set, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_set, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * The click listeners stay on their views; only the field references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.title_title = null;
    target.verson_set = null;
  }
}
