package com.belrivel.rongtongtouzi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.rongtongtouzi.R;

public class FamilyActivity$$ViewBinder<T extends com.belrivel.rongtongtouzi.activity.FamilyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binds every FamilyActivity view field, failing if any id is absent from the layout.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_title, "field 'title_title'");
    target.title_title = finder.castView(view, R.id.title_title, "field 'title_title'");
    view = finder.findRequiredView(source, R.id.image_family, "field 'image_family'");
    target.image_family = finder.castView(view, R.id.image_family, "field 'image_family'");
    view = finder.findRequiredView(source, R.id.point_family, "field 'point_family'");
    target.point_family = finder.castView(view, R.id.point_family, "field 'point_family'");
    view = finder.findRequiredView(source, R.id.total_family, "field 'totalFamily'");
    target.totalFamily = finder.castView(view, R.id.total_family, "field 'totalFamily'");
    view = finder.findRequiredView(source, R.id.first_family, "field 'firstFamily'");
    target.firstFamily = finder.castView(view, R.id.first_family, "field 'firstFamily'");
    view = finder.findRequiredView(source, R.id.second_family, "field 'secondFamily'");
    target.secondFamily = finder.castView(view, R.id.second_family, "field 'secondFamily'");
    // The three group rows are bound only for their click handler and are never stored on the
    // target, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.all_family, "method 'click'");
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
    // Same as above: every row is routed to target.click, which branches on the view id.
    view = finder.findRequiredView(source, R.id.one_family, "method 'click'");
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
    view = finder.findRequiredView(source, R.id.two_family, "method 'click'");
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
    // Only the stored fields are nulled; the click listeners are left on views that go away with
    // the layout.
    target.title = null;
    target.title_title = null;
    target.image_family = null;
    target.point_family = null;
    target.totalFamily = null;
    target.firstFamily = null;
    target.secondFamily = null;
  }
}
