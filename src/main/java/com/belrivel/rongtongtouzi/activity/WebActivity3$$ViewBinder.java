/*
 * Binds the seven WebActivity3 view fields to the views with the matching ids in the source, and
 * clears them again on unbind. Each lookup goes through findRequiredView and then castView, and
 * the quoted field name is the label passed along with the id.
 */
package com.belrivel.rongtongtouzi.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;

public class WebActivity3$$ViewBinder<T extends WebActivity3> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each found view before it is cast and stored, and the fields are
    // bound in the same order as WebActivity3 declares them.
    View view;
    view = finder.findRequiredView(source, R.id.back_title, "field 'backTitle'");
    target.backTitle = finder.castView(view, R.id.back_title, "field 'backTitle'");
    view = finder.findRequiredView(source, R.id.title_title, "field 'titleTitle'");
    target.titleTitle = finder.castView(view, R.id.title_title, "field 'titleTitle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.wv_01, "field 'wv01'");
    target.wv01 = finder.castView(view, R.id.wv_01, "field 'wv01'");
    view = finder.findRequiredView(source, R.id.tv_01, "field 'tv01'");
    target.tv01 = finder.castView(view, R.id.tv_01, "field 'tv01'");
    view = finder.findRequiredView(source, R.id.tv_02, "field 'tv02'");
    target.tv02 = finder.castView(view, R.id.tv_02, "field 'tv02'");
  }

  @Override public void unbind(T target) {
    // Sets the same seven fields that bind fills back to null.
    target.backTitle = null;
    target.titleTitle = null;
    target.tvTitle = null;
    target.title = null;
    target.wv01 = null;
    target.tv01 = null;
    target.tv02 = null;
  }
}
