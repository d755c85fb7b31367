/*
 * Attaches LoginActivity's view fields and click handlers to views found by resource id in the
 * given source, and clears those fields again on unbind. For each id, bind calls findRequiredView,
 * which fails with the quoted description if the view is absent, and then casts the view into the
 * matching target field. Four ids (btn_login, foergetpassword_login, register_login,
 * ivfresh_login) also get a listener that forwards to target.click, which tells them apart by view
 * id. unbind nulls only the eight fields and leaves the click listeners on the views.
 */
package com.belrivel.rongtongtouzi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.rongtongtouzi.R;

public class LoginActivity$$ViewBinder<T extends com.belrivel.rongtongtouzi.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_title, "field 'title_title'");
    target.title_title = finder.castView(view, R.id.title_title, "field 'title_title'");
    view = finder.findRequiredView(source, R.id.phone_login, "field 'phone_login'");
    target.phone_login = finder.castView(view, R.id.phone_login, "field 'phone_login'");
    view = finder.findRequiredView(source, R.id.password_login, "field 'password_login'");
    target.password_login = finder.castView(view, R.id.password_login, "field 'password_login'");
    view = finder.findRequiredView(source, R.id.jiesuo_login, "field 'jiesuo_login'");
    target.jiesuo_login = finder.castView(view, R.id.jiesuo_login, "field 'jiesuo_login'");
    view = finder.findRequiredView(source, R.id.sb_login, "field 'sb_login'");
    target.sb_login = finder.castView(view, R.id.sb_login, "field 'sb_login'");
    // The description names both the field and the click method, so a missing btn_login view
    // reports both of its uses.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'click'");
    target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
    // DebouncingOnClickListener lets ButterKnife drop a repeated click posted right after another
    // one, so click does not run twice for a double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.click(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ivsuo_login, "field 'ivsuo_login'");
    target.ivsuo_login = finder.castView(view, R.id.ivsuo_login, "field 'ivsuo_login'");
    // These three views have no field, only a click handler, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.foergetpassword_login, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.click(v);
        }
      });
    view = finder.findRequiredView(source, R.id.register_login, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.click(v);
        }
      });
    view = finder.findRequiredView(source, R.id.ivfresh_login, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.click(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields set in bind are cleared here, so the activity stops holding those views
    // after unbind.
    target.title = null;
    target.title_title = null;
    target.phone_login = null;
    target.password_login = null;
    target.jiesuo_login = null;
    target.sb_login = null;
    target.btn_login = null;
    target.ivsuo_login = null;
  }
}
