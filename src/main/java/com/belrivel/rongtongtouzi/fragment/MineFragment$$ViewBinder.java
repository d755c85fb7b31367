package com.belrivel.rongtongtouzi.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.rongtongtouzi.R;

/**
 * Binds ten fields and gives each tapped id its own debounced listener, all calling click(View).
 * findRequiredView throws if an id is missing from the layout.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.back_title, "field 'backTitle'");
    target.backTitle = finder.castView(view, R.id.back_title, "field 'backTitle'");
    view = finder.findRequiredView(source, R.id.title_title, "field 'titleTitle'");
    target.titleTitle = finder.castView(view, R.id.title_title, "field 'titleTitle'");
    // avatar_mine is both a field and a tap target, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.avatar_mine, "field 'avatarMine' and method 'click'");
    target.avatarMine = finder.castView(view, R.id.avatar_mine, "field 'avatarMine'");
    // DebouncingOnClickListener ignores further taps until the first has been handled, so a quick
    // double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.name_mine, "field 'nameMine'");
    target.nameMine = finder.castView(view, R.id.name_mine, "field 'nameMine'");
    view = finder.findRequiredView(source, R.id.ky_mine, "field 'kyMine'");
    target.kyMine = finder.castView(view, R.id.ky_mine, "field 'kyMine'");
    view = finder.findRequiredView(source, R.id.kz_mine, "field 'kzMine'");
    target.kzMine = finder.castView(view, R.id.kz_mine, "field 'kzMine'");
    view = finder.findRequiredView(source, R.id.xf_mine, "field 'xfMine'");
    target.xfMine = finder.castView(view, R.id.xf_mine, "field 'xfMine'");
    view = finder.findRequiredView(source, R.id.cf_mine, "field 'cfMine'");
    target.cfMine = finder.castView(view, R.id.cf_mine, "field 'cfMine'");
    view = finder.findRequiredView(source, R.id.allnum_mine, "field 'allnumMine'");
    target.allnumMine = finder.castView(view, R.id.allnum_mine, "field 'allnumMine'");
    // From here on the ids only get a click listener. They have no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.head_mine, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.order_mine, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.address_mine, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.info_mine, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.family_mine, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.transform_mine, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.integral_mine, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.donation_mine, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recharge_mine, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.record_mine, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.qrcode_mine, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.editpassword_mine, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.set_mine, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Only the ten fields are cleared. The click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.backTitle = null;
    target.titleTitle = null;
    target.avatarMine = null;
    target.nameMine = null;
    target.kyMine = null;
    target.kzMine = null;
    target.xfMine = null;
    target.cfMine = null;
    target.allnumMine = null;
  }
}
