package com.belrivel.rongtongtouzi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.rongtongtouzi.R;

public class CorfirmorderActivity$$ViewBinder<T extends CorfirmorderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the given description when an id is missing from the layout, so
   * every id here must exist in it. castView checks each view against the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_title, "field 'titleTitle'");
    target.titleTitle = finder.castView(view, R.id.title_title, "field 'titleTitle'");
    view = finder.findRequiredView(source, R.id.noaddress_corfirm, "field 'noaddressCorfirm'");
    target.noaddressCorfirm = finder.castView(view, R.id.noaddress_corfirm, "field 'noaddressCorfirm'");
    view = finder.findRequiredView(source, R.id.name_corfirm, "field 'nameCorfirm'");
    target.nameCorfirm = finder.castView(view, R.id.name_corfirm, "field 'nameCorfirm'");
    view = finder.findRequiredView(source, R.id.phone_corfirm, "field 'phoneCorfirm'");
    target.phoneCorfirm = finder.castView(view, R.id.phone_corfirm, "field 'phoneCorfirm'");
    view = finder.findRequiredView(source, R.id.address_corfirm, "field 'addressCorfirm'");
    target.addressCorfirm = finder.castView(view, R.id.address_corfirm, "field 'addressCorfirm'");
    view = finder.findRequiredView(source, R.id.rv_corfirm, "field 'rvCorfirm'");
    target.rvCorfirm = finder.castView(view, R.id.rv_corfirm, "field 'rvCorfirm'");
    view = finder.findRequiredView(source, R.id.note_corfirm, "field 'noteCorfirm'");
    target.noteCorfirm = finder.castView(view, R.id.note_corfirm, "field 'noteCorfirm'");
    view = finder.findRequiredView(source, R.id.money_corfirm, "field 'moneyCorfirm'");
    target.moneyCorfirm = finder.castView(view, R.id.money_corfirm, "field 'moneyCorfirm'");
    view = finder.findRequiredView(source, R.id.btn_corfirm, "field 'btnCorfirm' and method 'click'");
    target.btnCorfirm = finder.castView(view, R.id.btn_corfirm, "field 'btnCorfirm'");
    // The debouncing listener drops taps that arrive while an earlier one is still being handled,
    // so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    // address_rl_corfirm has no field, only a click, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.address_rl_corfirm, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.titleTitle = null;
    target.noaddressCorfirm = null;
    target.nameCorfirm = null;
    target.phoneCorfirm = null;
    target.addressCorfirm = null;
    target.rvCorfirm = null;
    target.noteCorfirm = null;
    target.moneyCorfirm = null;
    target.btnCorfirm = null;
  }
}
