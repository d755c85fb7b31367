/*
 * Connects RegisterActivity's annotated fields and its click handler to views in an inflated
 * layout. bind looks up each required view by resource id through the Finder, casts it to the
 * field's declared type and stores it on the target. Six views (three with fields, three without)
 * get a listener that forwards taps to target.click. unbind clears the twelve view fields, so bind
 * must run before the activity reads them, and after unbind they are null.
 */
package com.belrivel.rongtongtouzi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.rongtongtouzi.R;

/**
 * T is bounded by RegisterActivity, so the same binder also serves subclasses; the target's fields
 * have no access modifier, and this class sits in the same package to reach them.
 */
public class RegisterActivity$$ViewBinder<T extends com.belrivel.rongtongtouzi.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void unbind(T target) {
    target.title = null;
    target.title_title = null;
    target.phone_register = null;
    target.code_register = null;
    target.password_register = null;
    target.erpassword_register = null;
    target.password2_register = null;
    target.erpassword2_register = null;
    target.tuijiannumber_register = null;
    target.cb_register = null;
    target.getcoderegister = null;
    target.btnRegister = null;
  }

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the description
    // string names the field so the error points at it.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView converts the found View to the field's type (a FrameLayout for title), reusing the
    // same description if the view is of another class.
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_title, "field 'title_title'");
    target.title_title = finder.castView(view, R.id.title_title, "field 'title_title'");
    view = finder.findRequiredView(source, R.id.phone_register, "field 'phone_register'");
    target.phone_register = finder.castView(view, R.id.phone_register, "field 'phone_register'");
    view = finder.findRequiredView(source, R.id.code_register, "field 'code_register'");
    target.code_register = finder.castView(view, R.id.code_register, "field 'code_register'");
    view = finder.findRequiredView(source, R.id.password_register, "field 'password_register'");
    target.password_register = finder.castView(view, R.id.password_register, "field 'password_register'");
    view = finder.findRequiredView(source, R.id.erpassword_register, "field 'erpassword_register'");
    target.erpassword_register = finder.castView(view, R.id.erpassword_register, "field 'erpassword_register'");
    view = finder.findRequiredView(source, R.id.password2_register, "field 'password2_register'");
    target.password2_register = finder.castView(view, R.id.password2_register, "field 'password2_register'");
    view = finder.findRequiredView(source, R.id.erpassword2_register, "field 'erpassword2_register'");
    target.erpassword2_register = finder.castView(view, R.id.erpassword2_register, "field 'erpassword2_register'");
    view = finder.findRequiredView(source, R.id.tuijiannumber_register, "field 'tuijiannumber_register'");
    target.tuijiannumber_register = finder.castView(view, R.id.tuijiannumber_register, "field 'tuijiannumber_register'");
    // One lookup serves both the field and the click handler, so the description names both, and
    // the same view gets the listener after the cast.
    view = finder.findRequiredView(source, R.id.cb_register, "field 'cb_register' and method 'click'");
    target.cb_register = finder.castView(view, R.id.cb_register, "field 'cb_register'");
    // The debouncing listener drops rapid repeat taps before doClick runs, so a quick double tap
    // reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same target.click, and the activity tells them apart by view
        // id.
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.getcode_register, "field 'getcoderegister' and method 'click'");
    target.getcoderegister = finder.castView(view, R.id.getcode_register, "field 'getcoderegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'click'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // back_title has no field in the activity, so only the click listener is attached and the
    // description names only the method.
    view = finder.findRequiredView(source, R.id.back_title, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // cbrl_register is likewise click-only; the activity uses it to flip cb_register.
    view = finder.findRequiredView(source, R.id.cbrl_register, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The agreement view is click-only and opens the user agreement screen through click.
    view = finder.findRequiredView(source, R.id.agreement_register, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }
}
