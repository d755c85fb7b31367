package com.belrivel.rongtongtouzi.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;

/**
 * Binds the three views of ShippingaddressActivity. findRequiredView throws when an id is missing
 * from the inflated layout, so every id here must exist in it.
 */
public class ShippingaddressActivity$$ViewBinder<T extends ShippingaddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_title, "field 'titleTitle'");
    target.titleTitle = finder.castView(view, R.id.title_title, "field 'titleTitle'");
    view = finder.findRequiredView(source, R.id.rv_shippingaddress, "field 'rvShippingaddress'");
    target.rvShippingaddress = finder.castView(view, R.id.rv_shippingaddress, "field 'rvShippingaddress'");
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.titleTitle = null;
    target.rvShippingaddress = null;
  }
}
