/*
 * Wires TransactionRecordActivity to its layout with ButterKnife: bind finds the title bar, title
 * text, record list and refresh layout, casts each and stores it in the matching field. unbind
 * sets all four fields back to null.
 */
package com.belrivel.rongtongtouzi.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;

/**
 * Holds no click listeners; the list and refresh behavior are set up by the activity itself.
 */
public class TransactionRecordActivity$$ViewBinder<T extends TransactionRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_title, "field 'title_title'");
    target.title_title = finder.castView(view, R.id.title_title, "field 'title_title'");
    view = finder.findRequiredView(source, R.id.rv_01, "field 'rv01'");
    target.rv01 = finder.castView(view, R.id.rv_01, "field 'rv01'");
    view = finder.findRequiredView(source, R.id.rl_record, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.rl_record, "field 'refreshLayout'");
  }

  /**
   * Clears all four references that bind set.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.title_title = null;
    target.rv01 = null;
    target.refreshLayout = null;
  }
}
