/*
 * Connects UseragreementActivity to its layout through ButterKnife. bind looks up the title bar,
 * title text, the agreement WebView and the signature pad, casts each to its field type and stores
 * it on the activity. unbind afterwards nulls all four.
 */
package com.belrivel.rongtongtouzi.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;

/**
 * Each lookup is required, so the layout must contain all four ids.
 */
public class UseragreementActivity$$ViewBinder<T extends UseragreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_title, "field 'title_title'");
    target.title_title = finder.castView(view, R.id.title_title, "field 'title_title'");
    view = finder.findRequiredView(source, R.id.tv_useragreement, "field 'tv_useragreement'");
    target.tv_useragreement = finder.castView(view, R.id.tv_useragreement, "field 'tv_useragreement'");
    view = finder.findRequiredView(source, R.id.sign_useragreement, "field 'signUseragreement'");
    target.signUseragreement = finder.castView(view, R.id.sign_useragreement, "field 'signUseragreement'");
  }

  /**
   * Resets every field that bind assigned.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.title_title = null;
    target.tv_useragreement = null;
    target.signUseragreement = null;
  }
}
