/*
 * Binds the product-detail screen's eighteen views into a ProductDetailsActivity. These are the
 * title bar with its back image and texts, the product image and six text fields, the cart minus,
 * count and plus controls, two buttons, a web view and a recycler view. Each id is looked up in
 * source and cast to its field's type, and a missing view or a view of another type throws with
 * the quoted description. No click listeners are set here; the activity attaches them itself, so
 * unbind only has fields to clear.
 */
package com.belrivel.rongtongtouzi.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;

public class ProductDetailsActivity$$ViewBinder<T extends ProductDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // backTitle is bound, but the activity's bindClickListeners does not include it; that method
    // covers only the cart controls and the two buttons.
    view = finder.findRequiredView(source, R.id.back_title, "field 'backTitle'");
    target.backTitle = finder.castView(view, R.id.back_title, "field 'backTitle'");
    view = finder.findRequiredView(source, R.id.title_title, "field 'titleTitle'");
    target.titleTitle = finder.castView(view, R.id.title_title, "field 'titleTitle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // title is the FrameLayout container, separate from the titleTitle and tvTitle text views
    // bound above.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_01, "field 'iv01'");
    target.iv01 = finder.castView(view, R.id.iv_01, "field 'iv01'");
    view = finder.findRequiredView(source, R.id.tv_01, "field 'tv01'");
    target.tv01 = finder.castView(view, R.id.tv_01, "field 'tv01'");
    view = finder.findRequiredView(source, R.id.tv_02, "field 'tv02'");
    target.tv02 = finder.castView(view, R.id.tv_02, "field 'tv02'");
    view = finder.findRequiredView(source, R.id.tv_03, "field 'tv03'");
    target.tv03 = finder.castView(view, R.id.tv_03, "field 'tv03'");
    view = finder.findRequiredView(source, R.id.tv_04, "field 'tv04'");
    target.tv04 = finder.castView(view, R.id.tv_04, "field 'tv04'");
    view = finder.findRequiredView(source, R.id.tv_05, "field 'tv05'");
    target.tv05 = finder.castView(view, R.id.tv_05, "field 'tv05'");
    view = finder.findRequiredView(source, R.id.tv_06, "field 'tv06'");
    target.tv06 = finder.castView(view, R.id.tv_06, "field 'tv06'");
    view = finder.findRequiredView(source, R.id.sub_cart, "field 'subCart'");
    target.subCart = finder.castView(view, R.id.sub_cart, "field 'subCart'");
    // numCart is a TextView that shows the current count, not an input; the activity rewrites it
    // on every plus or minus tap.
    view = finder.findRequiredView(source, R.id.num_cart, "field 'numCart'");
    target.numCart = finder.castView(view, R.id.num_cart, "field 'numCart'");
    view = finder.findRequiredView(source, R.id.add_cart, "field 'addCart'");
    target.addCart = finder.castView(view, R.id.add_cart, "field 'addCart'");
    view = finder.findRequiredView(source, R.id.bt_01, "field 'bt01'");
    target.bt01 = finder.castView(view, R.id.bt_01, "field 'bt01'");
    view = finder.findRequiredView(source, R.id.bt_02, "field 'bt02'");
    target.bt02 = finder.castView(view, R.id.bt_02, "field 'bt02'");
    // Binding wv01 and rv01 here only stores them; the activity sets the WebViewClient, layout
    // manager and adapter in initViews.
    view = finder.findRequiredView(source, R.id.wv_01, "field 'wv01'");
    target.wv01 = finder.castView(view, R.id.wv_01, "field 'wv01'");
    view = finder.findRequiredView(source, R.id.rv_01, "field 'rv01'");
    target.rv01 = finder.castView(view, R.id.rv_01, "field 'rv01'");
  }

  /**
   * Clears all eighteen fields set in bind, in the same order.
   */
  @Override public void unbind(T target) {
    target.backTitle = null;
    target.titleTitle = null;
    target.tvTitle = null;
    target.title = null;
    target.iv01 = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tv03 = null;
    target.tv04 = null;
    target.tv05 = null;
    target.tv06 = null;
    target.subCart = null;
    target.numCart = null;
    target.addCart = null;
    target.bt01 = null;
    target.bt02 = null;
    target.wv01 = null;
    target.rv01 = null;
  }
}
