package com.belrivel.rongtongtouzi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.rongtongtouzi.R;

public class EditpasswordActivity$$ViewBinder<T extends com.belrivel.rongtongtouzi.activity.EditpasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_title, "field 'title_title'");
    target.title_title = finder.castView(view, R.id.title_title, "field 'title_title'");
    view = finder.findRequiredView(source, R.id.oldlogin_edit, "field 'oldlogin_edit'");
    target.oldlogin_edit = finder.castView(view, R.id.oldlogin_edit, "field 'oldlogin_edit'");
    view = finder.findRequiredView(source, R.id.oldpassword_edit, "field 'oldpassword_edit'");
    target.oldpassword_edit = finder.castView(view, R.id.oldpassword_edit, "field 'oldpassword_edit'");
    view = finder.findRequiredView(source, R.id.login_edit, "field 'login_edit'");
    target.login_edit = finder.castView(view, R.id.login_edit, "field 'login_edit'");
    view = finder.findRequiredView(source, R.id.login2_edit, "field 'login2_edit'");
    target.login2_edit = finder.castView(view, R.id.login2_edit, "field 'login2_edit'");
    view = finder.findRequiredView(source, R.id.password_edit, "field 'password_edit'");
    target.password_edit = finder.castView(view, R.id.password_edit, "field 'password_edit'");
    view = finder.findRequiredView(source, R.id.password2_edit, "field 'password2_edit'");
    target.password2_edit = finder.castView(view, R.id.password2_edit, "field 'password2_edit'");
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'btn_edit' and method 'click'");
    target.btn_edit = finder.castView(view, R.id.btn_edit, "field 'btn_edit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.click(v);
        }
      });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.title_title = null;
    target.oldlogin_edit = null;
    target.oldpassword_edit = null;
    target.login_edit = null;
    target.login2_edit = null;
    target.password_edit = null;
    target.password2_edit = null;
    target.btn_edit = null;
  }
}
