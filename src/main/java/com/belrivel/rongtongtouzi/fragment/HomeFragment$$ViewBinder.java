/*
 * Wires the views of an inflated home layout into the fields of a HomeFragment and later clears
 * them again. bind looks up each required view by resource id, casts it to the field's declared
 * type and stores it. It also attaches debounced click listeners to the search box and the notice
 * bar, and both forward to the fragment's single click method. unbind sets every one of those
 * fields back to null, so bind must run before any field is read and unbind once the views are no
 * longer in use.
 */
package com.belrivel.rongtongtouzi.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.rongtongtouzi.R;

/**
 * Generic over T so that a subclass of HomeFragment is bound with the same set of fields.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent from the layout, so
    // a layout edit that drops any of these ids breaks binding at once.
    view = finder.findRequiredView(source, R.id.title2, "field 'title'");
    target.title = finder.castView(view, R.id.title2, "field 'title'");
    view = finder.findRequiredView(source, R.id.address_main, "field 'addressMain'");
    target.addressMain = finder.castView(view, R.id.address_main, "field 'addressMain'");
    view = finder.findRequiredView(source, R.id.search_main, "field 'searchMain' and method 'click'");
    target.searchMain = finder.castView(view, R.id.search_main, "field 'searchMain'");
    // The debouncing listener ignores a tap that arrives while an earlier click is still being
    // dispatched, so a quick double tap does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_01, "field 'll01'");
    target.ll01 = finder.castView(view, R.id.ll_01, "field 'll01'");
    view = finder.findRequiredView(source, R.id.rsv_01, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.rsv_01, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.gv_01, "field 'gv01'");
    target.gv01 = finder.castView(view, R.id.gv_01, "field 'gv01'");
    view = finder.findRequiredView(source, R.id.rv_01, "field 'rv01'");
    target.rv01 = finder.castView(view, R.id.rv_01, "field 'rv01'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.refreshing_icon, "field 'refreshingIcon'");
    target.refreshingIcon = finder.castView(view, R.id.refreshing_icon, "field 'refreshingIcon'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.loadstate_tv, "field 'loadstateTv'");
    target.loadstateTv = finder.castView(view, R.id.loadstate_tv, "field 'loadstateTv'");
    view = finder.findRequiredView(source, R.id.loadmore_view, "field 'loadmoreView'");
    target.loadmoreView = finder.castView(view, R.id.loadmore_view, "field 'loadmoreView'");
    view = finder.findRequiredView(source, R.id.iv_01, "field 'iv01'");
    target.iv01 = finder.castView(view, R.id.iv_01, "field 'iv01'");
    view = finder.findRequiredView(source, R.id.iv_laba, "field 'ivLaba'");
    target.ivLaba = finder.castView(view, R.id.iv_laba, "field 'ivLaba'");
    view = finder.findRequiredView(source, R.id.tv_gonggao, "field 'tvGonggao'");
    target.tvGonggao = finder.castView(view, R.id.tv_gonggao, "field 'tvGonggao'");
    view = finder.findRequiredView(source, R.id.tv_gonggaomore, "field 'tvGonggaomore'");
    target.tvGonggaomore = finder.castView(view, R.id.tv_gonggaomore, "field 'tvGonggaomore'");
    // The notice bar shares the same click method as the search box, and the fragment tells the
    // two sources apart by view id.
    view = finder.findRequiredView(source, R.id.rl_gonggao, "field 'rlGonggao' and method 'click'");
    target.rlGonggao = finder.castView(view, R.id.rl_gonggao, "field 'rlGonggao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay attached to
    // the views themselves.
    target.title = null;
    target.addressMain = null;
    target.searchMain = null;
    target.ll01 = null;
    target.mRefreshView = null;
    target.gv01 = null;
    target.rv01 = null;
    target.convenientBanner = null;
    target.refreshingIcon = null;
    target.headView = null;
    target.loadstateTv = null;
    target.loadmoreView = null;
    target.iv01 = null;
    target.ivLaba = null;
    target.tvGonggao = null;
    target.tvGonggaomore = null;
    target.rlGonggao = null;
  }
}
