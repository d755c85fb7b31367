/*
 * Attaches the single tv_01 view of an ExpaleRecyclerAdapter.ViewHolder. bind finds it as a
 * required view in source and assigns it to tv01, and unbind sets tv01 back to null.
 */
package com.belrivel.rongtongtouzi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;

public class ExpaleRecyclerAdapter$ViewHolder$$ViewBinder<T extends ExpaleRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_01, "field 'tv01'");
    target.tv01 = finder.castView(view, R.id.tv_01, "field 'tv01'");
  }

  @Override public void unbind(T target) {
    target.tv01 = null;
  }
}
