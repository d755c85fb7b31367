/*
 * Links SearchActivity's seven annotated fields to views found by id in the given source, and
 * clears them again in unbind. No click listeners are attached here; SearchActivity installs its
 * own key and click listeners after binding.
 */
package com.belrivel.rongtongtouzi.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;

/**
 * T is bounded by SearchActivity, so subclasses can use the same binder.
 */
public class SearchActivity$$ViewBinder<T extends com.belrivel.rongtongtouzi.activity.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void unbind(T target) {
    target.sp01 = null;
    target.backTitle = null;
    target.searchMain = null;
    target.ivRight = null;
    target.title = null;
    target.rv01 = null;
    target.rlRecord = null;
  }

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup throws if the id is missing, and each cast checks the view against the field's
    // type (a Spinner for sp01).
    view = finder.findRequiredView(source, R.id.sp_01, "field 'sp01'");
    target.sp01 = finder.castView(view, R.id.sp_01, "field 'sp01'");
    // back_title is only stored as a field; nothing here forwards its clicks.
    view = finder.findRequiredView(source, R.id.back_title, "field 'backTitle'");
    target.backTitle = finder.castView(view, R.id.back_title, "field 'backTitle'");
    view = finder.findRequiredView(source, R.id.search_main, "field 'searchMain'");
    target.searchMain = finder.castView(view, R.id.search_main, "field 'searchMain'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rv_01, "field 'rv01'");
    target.rv01 = finder.castView(view, R.id.rv_01, "field 'rv01'");
    view = finder.findRequiredView(source, R.id.rl_record, "field 'rlRecord'");
    target.rlRecord = finder.castView(view, R.id.rl_record, "field 'rlRecord'");
  }
}
