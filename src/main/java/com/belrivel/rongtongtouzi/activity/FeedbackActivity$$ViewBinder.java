package com.belrivel.rongtongtouzi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.rongtongtouzi.R;

public class FeedbackActivity$$ViewBinder<T extends com.belrivel.rongtongtouzi.activity.FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binds the FeedbackActivity views; each findRequiredView throws if its id is missing.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_title, "field 'title_title'");
    target.title_title = finder.castView(view, R.id.title_title, "field 'title_title'");
    view = finder.findRequiredView(source, R.id.et_feedback, "field 'et_feedback'");
    target.et_feedback = finder.castView(view, R.id.et_feedback, "field 'et_feedback'");
    // The submit button is stored as a field and also gets the debounced click handler, so rapid
    // double taps reach click only once.
    view = finder.findRequiredView(source, R.id.btn_feedback, "field 'btn_feedback' and method 'click'");
    target.btn_feedback = finder.castView(view, R.id.btn_feedback, "field 'btn_feedback'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.click(
            v
          );
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field so the views are not held after unbind.
    target.title = null;
    target.title_title = null;
    target.et_feedback = null;
    target.btn_feedback = null;
  }
}
