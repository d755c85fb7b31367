/*
 * Attaches the four views that a CorfirmorderAdapter.ViewHolder displays to its fields. bind looks
 * up each view by id in source as a required view and assigns it to the field of the matching
 * name. unbind clears the same four fields, so the holder no longer keeps the views.
 */
package com.belrivel.rongtongtouzi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;

public class CorfirmorderAdapter$ViewHolder$$ViewBinder<T extends CorfirmorderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name is passed into findRequiredView's failure message, so a row layout that lacks
    // one of these ids fails here, naming the field, instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.image_order, "field 'imageOrder'");
    target.imageOrder = finder.castView(view, R.id.image_order, "field 'imageOrder'");
    view = finder.findRequiredView(source, R.id.name_order, "field 'nameOrder'");
    target.nameOrder = finder.castView(view, R.id.name_order, "field 'nameOrder'");
    view = finder.findRequiredView(source, R.id.price_order, "field 'priceOrder'");
    target.priceOrder = finder.castView(view, R.id.price_order, "field 'priceOrder'");
    view = finder.findRequiredView(source, R.id.num_order, "field 'numOrder'");
    target.numOrder = finder.castView(view, R.id.num_order, "field 'numOrder'");
  }

  @Override public void unbind(T target) {
    target.imageOrder = null;
    target.nameOrder = null;
    target.priceOrder = null;
    target.numOrder = null;
  }
}
