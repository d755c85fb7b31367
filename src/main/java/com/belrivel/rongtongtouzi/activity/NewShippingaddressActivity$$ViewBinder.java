package com.belrivel.rongtongtouzi.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.rongtongtouzi.R;

/**
 * Wires the views of NewShippingaddressActivity by id; all are required, so a missing id in the
 * layout fails at bind time.
 */
public class NewShippingaddressActivity$$ViewBinder<T extends NewShippingaddressActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_title, "field 'titleTitle'");
    target.titleTitle = finder.castView(view, R.id.title_title, "field 'titleTitle'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.name_address, "field 'nameAddress'");
    target.nameAddress = finder.castView(view, R.id.name_address, "field 'nameAddress'");
    view = finder.findRequiredView(source, R.id.phone_address, "field 'phoneAddress'");
    target.phoneAddress = finder.castView(view, R.id.phone_address, "field 'phoneAddress'");
    view = finder.findRequiredView(source, R.id.province_address, "field 'provinceAddress'");
    target.provinceAddress = finder.castView(view, R.id.province_address, "field 'provinceAddress'");
    view = finder.findRequiredView(source, R.id.city_address, "field 'cityAddress'");
    target.cityAddress = finder.castView(view, R.id.city_address, "field 'cityAddress'");
    view = finder.findRequiredView(source, R.id.area_address, "field 'areaAddress'");
    target.areaAddress = finder.castView(view, R.id.area_address, "field 'areaAddress'");
    // The checkbox is both a field and a click target, so the default rule in click runs after the
    // box has already toggled itself.
    view = finder.findRequiredView(source, R.id.cb_address, "field 'cbAddress' and method 'click'");
    target.cbAddress = finder.castView(view, R.id.cb_address, "field 'cbAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_address, "field 'addressAddress'");
    target.addressAddress = finder.castView(view, R.id.address_address, "field 'addressAddress'");
    view = finder.findRequiredView(source, R.id.btn_address, "field 'btn_address' and method 'click'");
    target.btn_address = finder.castView(view, R.id.btn_address, "field 'btn_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The row around the checkbox has no field and exists only to send taps to click.
    view = finder.findRequiredView(source, R.id.rl_address, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Only field references are cleared here; the listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.titleTitle = null;
    target.title = null;
    target.nameAddress = null;
    target.phoneAddress = null;
    target.provinceAddress = null;
    target.cityAddress = null;
    target.areaAddress = null;
    target.cbAddress = null;
    target.addressAddress = null;
    target.btn_address = null;
  }
}
