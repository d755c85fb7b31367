/*
 * Fills the six view fields of AddressmanagerAdapter.ViewHolder from the source by id, each
 * through findRequiredView and castView, and sets all six back to null in unbind.
 */
package com.belrivel.rongtongtouzi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;

public class AddressmanagerAdapter$ViewHolder$$ViewBinder<T extends AddressmanagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_manager, "field 'nameManager'");
    target.nameManager = finder.castView(view, R.id.name_manager, "field 'nameManager'");
    view = finder.findRequiredView(source, R.id.phone_manager, "field 'phoneManager'");
    target.phoneManager = finder.castView(view, R.id.phone_manager, "field 'phoneManager'");
    view = finder.findRequiredView(source, R.id.address_manager, "field 'addressManager'");
    target.addressManager = finder.castView(view, R.id.address_manager, "field 'addressManager'");
    view = finder.findRequiredView(source, R.id.sl_manager, "field 'sl_manager'");
    // sl_manager is cast to the SwipeLayout type the holder declares; the adapter sets its drag
    // edge and show mode right after the holder is built.
    target.sl_manager = finder.castView(view, R.id.sl_manager, "field 'sl_manager'");
    view = finder.findRequiredView(source, R.id.gone_manager, "field 'gone_manager'");
    // gone_manager is the row's delete trigger, and the adapter attaches a click listener to it on
    // each bind.
    target.gone_manager = finder.castView(view, R.id.gone_manager, "field 'gone_manager'");
    view = finder.findRequiredView(source, R.id.default_manager, "field 'defaultManager'");
    target.defaultManager = finder.castView(view, R.id.default_manager, "field 'defaultManager'");
  }

  @Override public void unbind(T target) {
    target.nameManager = null;
    target.phoneManager = null;
    target.addressManager = null;
    target.sl_manager = null;
    target.gone_manager = null;
    target.defaultManager = null;
  }
}
