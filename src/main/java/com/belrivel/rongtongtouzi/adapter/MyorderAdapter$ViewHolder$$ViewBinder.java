/*
 * Looks up an order row's name, state, thumbnail grid, amount and action button by id and stores
 * them in the MyorderAdapter.ViewHolder fields, and unbind nulls them. Any id missing from the row
 * layout makes bind fail, and gvMyorder is cast to OrderGridView, its declared field type.
 */
package com.belrivel.rongtongtouzi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;

public class MyorderAdapter$ViewHolder$$ViewBinder<T extends MyorderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * bind has to finish before onBindViewHolder runs, because that method dereferences every one of
   * these fields without a null check.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_myorder, "field 'nameMyorder'");
    target.nameMyorder = finder.castView(view, R.id.name_myorder, "field 'nameMyorder'");
    view = finder.findRequiredView(source, R.id.state_myorder, "field 'stateMyorder'");
    target.stateMyorder = finder.castView(view, R.id.state_myorder, "field 'stateMyorder'");
    view = finder.findRequiredView(source, R.id.gv_myorder, "field 'gvMyorder'");
    target.gvMyorder = finder.castView(view, R.id.gv_myorder, "field 'gvMyorder'");
    view = finder.findRequiredView(source, R.id.money_myorder, "field 'moneyMyorder'");
    target.moneyMyorder = finder.castView(view, R.id.money_myorder, "field 'moneyMyorder'");
    view = finder.findRequiredView(source, R.id.btn_myorder, "field 'btnMyorder'");
    target.btnMyorder = finder.castView(view, R.id.btn_myorder, "field 'btnMyorder'");
  }

  @Override public void unbind(T target) {
    target.nameMyorder = null;
    target.stateMyorder = null;
    target.gvMyorder = null;
    target.moneyMyorder = null;
    target.btnMyorder = null;
  }
}
