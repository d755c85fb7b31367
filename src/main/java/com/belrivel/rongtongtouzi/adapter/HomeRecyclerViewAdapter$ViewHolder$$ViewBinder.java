/*
 * Looks up the five views of a home grid row by id and stores them in the matching ViewHolder
 * fields, and unbind clears the same fields. findRequiredView fails for any id that is missing
 * from the row layout.
 */
package com.belrivel.rongtongtouzi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;

public class HomeRecyclerViewAdapter$ViewHolder$$ViewBinder<T extends HomeRecyclerViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted string names the field in the error raised when its id is missing or the view has
   * the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_search, "field 'img'");
    target.img = finder.castView(view, R.id.iv_item_search, "field 'img'");
    view = finder.findRequiredView(source, R.id.name_item_search, "field 'name'");
    target.name = finder.castView(view, R.id.name_item_search, "field 'name'");
    view = finder.findRequiredView(source, R.id.money_item_search, "field 'money'");
    target.money = finder.castView(view, R.id.money_item_search, "field 'money'");
    view = finder.findRequiredView(source, R.id.shopping_item_search, "field 'sellnum'");
    target.sellnum = finder.castView(view, R.id.shopping_item_search, "field 'sellnum'");
    view = finder.findRequiredView(source, R.id.symbol_item_search, "field 'symbol_item_search'");
    target.symbol_item_search = finder.castView(view, R.id.symbol_item_search, "field 'symbol_item_search'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer holds the row's views.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.name = null;
    target.money = null;
    target.sellnum = null;
    target.symbol_item_search = null;
  }
}
