package com.belrivel.rongtongtouzi.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;

public class FamilymemberActivity$$ViewBinder<T extends com.belrivel.rongtongtouzi.activity.FamilymemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binds the title bar and the member list; a missing id throws during binding.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_title, "field 'title_title'");
    target.title_title = finder.castView(view, R.id.title_title, "field 'title_title'");
    view = finder.findRequiredView(source, R.id.rv_member, "field 'rv_member'");
    target.rv_member = finder.castView(view, R.id.rv_member, "field 'rv_member'");
  }

  @Override
  public void unbind(T target) {
    // Drops all three view references on unbind.
    target.title = null;
    target.title_title = null;
    target.rv_member = null;
  }
}
