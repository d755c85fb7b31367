/*
 * Connects the order-detail screen's fields to views found by id in a source, and routes taps on
 * its cancel and main buttons to the screen's single click method. bind must run before the screen
 * touches any of those fields. unbind sets them all back to null, so later code must not use them.
 * Every lookup is required, so a layout that lacks any of these ids makes bind fail rather than
 * leave a field null.
 */
package com.belrivel.rongtongtouzi.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;

// Generated code from Butter Knife. Do not modify!
public class OrderdetailActivity$$ViewBinder<T extends com.belrivel.rongtongtouzi.activity.OrderdetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView locates the view and castView converts it to the field's declared type. The
    // quoted text names the field in the error raised when the id is absent from the source.
    view = finder.findRequiredView(source, R.id.title_title, "field 'titleTitle'");
    target.titleTitle = finder.castView(view, R.id.title_title, "field 'titleTitle'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.name_orderdetail, "field 'nameOrderdetail'");
    target.nameOrderdetail = finder.castView(view, R.id.name_orderdetail, "field 'nameOrderdetail'");
    view = finder.findRequiredView(source, R.id.phone_orderdetail, "field 'phoneOrderdetail'");
    target.phoneOrderdetail = finder.castView(view, R.id.phone_orderdetail, "field 'phoneOrderdetail'");
    view = finder.findRequiredView(source, R.id.address_orderdetail, "field 'addressOrderdetail'");
    target.addressOrderdetail = finder.castView(view, R.id.address_orderdetail, "field 'addressOrderdetail'");
    view = finder.findRequiredView(source, R.id.rv_orderdetail, "field 'rvOrderdetail'");
    target.rvOrderdetail = finder.castView(view, R.id.rv_orderdetail, "field 'rvOrderdetail'");
    view = finder.findRequiredView(source, R.id.note_orderdetail, "field 'noteOrderdetail'");
    target.noteOrderdetail = finder.castView(view, R.id.note_orderdetail, "field 'noteOrderdetail'");
    view = finder.findRequiredView(source, R.id.money_order, "field 'moneyOrder'");
    target.moneyOrder = finder.castView(view, R.id.money_order, "field 'moneyOrder'");
    view = finder.findRequiredView(source, R.id.quyu_order, "field 'quyu_order'");
    target.quyu_order = finder.castView(view, R.id.quyu_order, "field 'quyu_order'");
    // This view is both stored in a field and given a listener, so its description names the field
    // and the click method together.
    view = finder.findRequiredView(source, R.id.cancel_orderdetail, "field 'cancelOrderdetail' and method 'click'");
    target.cancelOrderdetail = finder.castView(view, R.id.cancel_orderdetail, "field 'cancelOrderdetail'");
    // The debouncing listener drops taps that arrive in quick succession, so a fast double tap
    // yields a single call to click. click tells the two buttons apart by the view id it receives.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_orderdetail, "field 'btnOrderdetail' and method 'click'");
    target.btnOrderdetail = finder.castView(view, R.id.btn_orderdetail, "field 'btnOrderdetail'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_orderdetail, "field 'bottomOrderdetail'");
    target.bottomOrderdetail = finder.castView(view, R.id.bottom_orderdetail, "field 'bottomOrderdetail'");
  }

  /**
   * Clears the same twelve fields that bind sets. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.titleTitle = null;
    target.title = null;
    target.nameOrderdetail = null;
    target.phoneOrderdetail = null;
    target.addressOrderdetail = null;
    target.rvOrderdetail = null;
    target.noteOrderdetail = null;
    target.moneyOrder = null;
    target.quyu_order = null;
    target.cancelOrderdetail = null;
    target.btnOrderdetail = null;
    target.bottomOrderdetail = null;
  }
}
