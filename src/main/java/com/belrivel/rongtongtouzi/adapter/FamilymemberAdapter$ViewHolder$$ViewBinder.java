/*
 * Attaches the five views that a FamilymemberAdapter.ViewHolder displays, matching each R.id to
 * the field of the same name. bind looks up every view in source as required, passing the field
 * name into the failure message, and assigns it to that field. Each view must therefore match the
 * field's declared type; for example, image_itemmember must be a RoundImageView. unbind nulls all
 * five fields, so the holder no longer keeps the views.
 */
package com.belrivel.rongtongtouzi.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;

public class FamilymemberAdapter$ViewHolder$$ViewBinder<T extends FamilymemberAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_itemmember, "field 'image_itemmember'");
    target.image_itemmember = finder.castView(view, R.id.image_itemmember, "field 'image_itemmember'");
    view = finder.findRequiredView(source, R.id.username_itemmember, "field 'username_itemmember'");
    target.username_itemmember = finder.castView(view, R.id.username_itemmember, "field 'username_itemmember'");
    view = finder.findRequiredView(source, R.id.ordernum_itemmember, "field 'ordernum_itemmember'");
    target.ordernum_itemmember = finder.castView(view, R.id.ordernum_itemmember, "field 'ordernum_itemmember'");
    view = finder.findRequiredView(source, R.id.getpoint_itemmember, "field 'getpoint_itemmember'");
    target.getpoint_itemmember = finder.castView(view, R.id.getpoint_itemmember, "field 'getpoint_itemmember'");
    view = finder.findRequiredView(source, R.id.id_itemmember, "field 'id_itemmember'");
    target.id_itemmember = finder.castView(view, R.id.id_itemmember, "field 'id_itemmember'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.image_itemmember = null;
    target.username_itemmember = null;
    target.ordernum_itemmember = null;
    target.getpoint_itemmember = null;
    target.id_itemmember = null;
  }
}
