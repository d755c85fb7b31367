/*
 * Connects the dialog's address field to its layout: bind finds the required view by id and casts
 * it into the field, and unbind clears that field again.
 */
package com.belrivel.rongtongtouzi.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;

public class NewAddressDialog$$ViewBinder<T extends NewAddressDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address_address, "field 'address'");
    target.address = finder.castView(view, R.id.address_address, "field 'address'");
  }

  @Override public void unbind(T target) {
    target.address = null;
  }
}
