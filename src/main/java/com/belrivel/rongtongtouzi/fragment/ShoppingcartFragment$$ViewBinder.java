/*
 * Finds the cart fragment's title bar, list, refresh layout, total text, empty-state layout, cart
 * layout and three tab radio buttons in an inflated view and assigns them to the fragment's
 * fields. The three radio buttons, the checkout view and the go-shopping view all forward clicks
 * to the fragment's single click method, which tells them apart by view id. unbind nulls every
 * stored field but leaves the listeners on the views.
 */
package com.belrivel.rongtongtouzi.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.rongtongtouzi.R;

public class ShoppingcartFragment$$ViewBinder<T extends ShoppingcartFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the description string when the id is not in the
    // layout, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.back_title, "field 'backTitle'");
    target.backTitle = finder.castView(view, R.id.back_title, "field 'backTitle'");
    view = finder.findRequiredView(source, R.id.title_title, "field 'titleTitle'");
    target.titleTitle = finder.castView(view, R.id.title_title, "field 'titleTitle'");
    view = finder.findRequiredView(source, R.id.rv_01_cart, "field 'rv01'");
    target.rv01 = finder.castView(view, R.id.rv_01_cart, "field 'rv01'");
    view = finder.findRequiredView(source, R.id.rl_record, "field 'rlRecord'");
    target.rlRecord = finder.castView(view, R.id.rl_record, "field 'rlRecord'");
    view = finder.findRequiredView(source, R.id.money_shoppingcart, "field 'moneyShoppingcart'");
    target.moneyShoppingcart = finder.castView(view, R.id.money_shoppingcart, "field 'moneyShoppingcart'");
    view = finder.findRequiredView(source, R.id.llnone_cart, "field 'llnoneCart'");
    target.llnoneCart = finder.castView(view, R.id.llnone_cart, "field 'llnoneCart'");
    view = finder.findRequiredView(source, R.id.rl_cart, "field 'rl_cart'");
    target.rl_cart = finder.castView(view, R.id.rl_cart, "field 'rl_cart'");
    // Each radio button is both stored and given a listener, so its description string names both
    // uses for the error message.
    view = finder.findRequiredView(source, R.id.rb1_cart, "field 'rb1Cart' and method 'click'");
    target.rb1Cart = finder.castView(view, R.id.rb1_cart, "field 'rb1Cart'");
    // DebouncingOnClickListener drops any further click that arrives before the re-enable it posts
    // to the main thread has run. Its enabled flag is shared by all such listeners, so quick
    // clicks on different views are also debounced together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb2_cart, "field 'rb2Cart' and method 'click'");
    target.rb2Cart = finder.castView(view, R.id.rb2_cart, "field 'rb2Cart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb3_cart, "field 'rb3Cart' and method 'click'");
    target.rb3Cart = finder.castView(view, R.id.rb3_cart, "field 'rb3Cart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    // The checkout and go-shopping views only need click handling, so they are looked up but not
    // stored.
    view = finder.findRequiredView(source, R.id.btn_shoppingcart, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.goshop_cart, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.backTitle = null;
    target.titleTitle = null;
    target.rv01 = null;
    target.rlRecord = null;
    target.moneyShoppingcart = null;
    target.llnoneCart = null;
    target.rl_cart = null;
    target.rb1Cart = null;
    target.rb2Cart = null;
    target.rb3Cart = null;
  }
}
