/*
 * Binds MyViewHolder's btn_manager to the view with id btn_manager in the source through
 * findRequiredView and castView, and nulls the field on unbind.
 */
package com.belrivel.rongtongtouzi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;

public class AddressmanagerAdapter$MyViewHolder$$ViewBinder<T extends AddressmanagerAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_manager, "field 'btn_manager'");
    target.btn_manager = finder.castView(view, R.id.btn_manager, "field 'btn_manager'");
  }

  @Override public void unbind(T target) {
    target.btn_manager = null;
  }
}
