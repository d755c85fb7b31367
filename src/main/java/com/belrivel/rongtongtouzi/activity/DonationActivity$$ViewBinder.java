package com.belrivel.rongtongtouzi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.rongtongtouzi.R;

/**
 * Binds every DonationActivity field to its view, and throws if a required id is missing from the
 * inflated layout.
 */
public class DonationActivity$$ViewBinder<T extends com.belrivel.rongtongtouzi.activity.DonationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_title, "field 'title_title'");
    target.title_title = finder.castView(view, R.id.title_title, "field 'title_title'");
    view = finder.findRequiredView(source, R.id.transform_donation, "field 'transform_donation'");
    target.transform_donation = finder.castView(view, R.id.transform_donation, "field 'transform_donation'");
    view = finder.findRequiredView(source, R.id.phone_donation, "field 'phone_donation'");
    target.phone_donation = finder.castView(view, R.id.phone_donation, "field 'phone_donation'");
    view = finder.findRequiredView(source, R.id.name_donation, "field 'name_donation'");
    target.name_donation = finder.castView(view, R.id.name_donation, "field 'name_donation'");
    view = finder.findRequiredView(source, R.id.password_donation, "field 'password_donation'");
    target.password_donation = finder.castView(view, R.id.password_donation, "field 'password_donation'");
    // The button view carries both the field and the click handler; DebouncingOnClickListener
    // drops repeat taps that land in quick succession.
    view = finder.findRequiredView(source, R.id.btn_donation, "field 'btn_donation' and method 'click'");
    target.btn_donation = finder.castView(view, R.id.btn_donation, "field 'btn_donation'");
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
    // Clears the view references on unbind so the binder no longer holds views after the
    // activity's layout is gone.
    target.title = null;
    target.title_title = null;
    target.transform_donation = null;
    target.phone_donation = null;
    target.name_donation = null;
    target.password_donation = null;
    target.btn_donation = null;
  }
}
