package com.belrivel.rongtongtouzi.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;

public class Explereclyview$$ViewBinder<T extends com.belrivel.rongtongtouzi.activity.Explereclyview> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Only the recycler view is bound here; this layout has no title bar fields.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
