/*
 * Binds the prepaid-consumption screen's views into a PreparedcomsumptionActivity: the title bar,
 * the amount and password inputs, and the submit button. The button also gets a click listener
 * that forwards to target.click. Each lookup and cast throws when an id is missing or has another
 * type. unbind clears the five fields and leaves the button's listener in place.
 */
package com.belrivel.rongtongtouzi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.rongtongtouzi.R;

public class PreparedcomsumptionActivity$$ViewBinder<T extends PreparedcomsumptionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_title, "field 'title_title'");
    target.title_title = finder.castView(view, R.id.title_title, "field 'title_title'");
    view = finder.findRequiredView(source, R.id.et_prepared, "field 'et_prepared'");
    target.et_prepared = finder.castView(view, R.id.et_prepared, "field 'et_prepared'");
    view = finder.findRequiredView(source, R.id.password_prepared, "field 'password_prepared'");
    target.password_prepared = finder.castView(view, R.id.password_prepared, "field 'password_prepared'");
    // One lookup serves both the btn_prepared field and the click hook, as the combined
    // description says.
    view = finder.findRequiredView(source, R.id.btn_prepared, "field 'btn_prepared' and method 'click'");
    target.btn_prepared = finder.castView(view, R.id.btn_prepared, "field 'btn_prepared'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // Debouncing drops rapid repeat taps, so a double tap yields a single click call.
        @Override public void doClick(View v) {
          target.click(v);
        }
      });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.title_title = null;
    target.et_prepared = null;
    target.password_prepared = null;
    target.btn_prepared = null;
  }
}
