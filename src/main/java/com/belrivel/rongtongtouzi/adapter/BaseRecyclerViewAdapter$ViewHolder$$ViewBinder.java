/*
 * Binds the single tv01 field of BaseRecyclerViewAdapter.ViewHolder to the view with id tv_01 in
 * the source, and sets it back to null on unbind.
 */
package com.belrivel.rongtongtouzi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;

public class BaseRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends BaseRecyclerViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_01, "field 'tv01'");
    target.tv01 = finder.castView(view, R.id.tv_01, "field 'tv01'");
  }

  @Override public void unbind(T target) {
    target.tv01 = null;
  }
}
