/*
 * Fills the eleven view fields of a shopping cart row holder from that row's view tree, and
 * empties them again. bind looks up each id with findRequiredView, and castView converts the
 * result to the field's declared type. The quoted field name is what ButterKnife puts in its error
 * when a view is missing or of the wrong type. unbind sets the same eleven fields back to null.
 */
package com.belrivel.rongtongtouzi.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;
import com.malinskiy.superrecyclerview.swipe.SwipeLayout;

/**
 * ButterKnife finds this class from the holder's class name. The type bound lets bind assign the
 * holder's package-private fields directly.
 */
public class ShoppingcartAdapter$ViewHolder$$ViewBinder<T extends ShoppingcartAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each required lookup fails, rather than
        // returning null, when the id is absent from source.
        View view;
        view = finder.findRequiredView(source, R.id.cb_cart, "field 'cbCart'");
        target.cbCart = finder.castView(view, R.id.cb_cart, "field 'cbCart'");
        view = finder.findRequiredView(source, R.id.cbrl_cart, "field 'cbrlCart'");
        target.cbrlCart = finder.castView(view, R.id.cbrl_cart, "field 'cbrlCart'");
        view = finder.findRequiredView(source, R.id.price_cart, "field 'priceCart'");
        target.priceCart = finder.castView(view, R.id.price_cart, "field 'priceCart'");
        view = finder.findRequiredView(source, R.id.name_cart, "field 'nameCart'");
        target.nameCart = finder.castView(view, R.id.name_cart, "field 'nameCart'");
        view = finder.findRequiredView(source, R.id.sub_cart, "field 'subCart'");
        target.subCart = finder.castView(view, R.id.sub_cart, "field 'subCart'");
        view = finder.findRequiredView(source, R.id.num_cart, "field 'numCart'");
        target.numCart = finder.castView(view, R.id.num_cart, "field 'numCart'");
        view = finder.findRequiredView(source, R.id.add_cart, "field 'addCart'");
        target.addCart = finder.castView(view, R.id.add_cart, "field 'addCart'");
        view = finder.findRequiredView(source, R.id.image_cart, "field 'imageCart'");
        target.imageCart = finder.castView(view, R.id.image_cart, "field 'imageCart'");
        view = finder.findRequiredView(source, R.id.gone_cart, "field 'goneCart'");
        target.goneCart = finder.castView(view, R.id.gone_cart, "field 'goneCart'");
        view = finder.findRequiredView(source, R.id.llimage_cart, "field 'llimage_cart'");
        target.llimage_cart = finder.castView(view, R.id.llimage_cart, "field 'llimage_cart'");
        view = finder.findRequiredView(source, R.id.ll_cart, "field 'llCart'");
        target.llCart = finder.castView(view, R.id.ll_cart, "field 'llCart'");
    }

    /**
     * Drops the references so the holder no longer keeps the row's views. Any use of these fields
     * after this call sees null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.cbCart = null;
        target.cbrlCart = null;
        target.priceCart = null;
        target.nameCart = null;
        target.subCart = null;
        target.numCart = null;
        target.addCart = null;
        target.imageCart = null;
        target.goneCart = null;
        target.llimage_cart = null;
        target.llCart = null;
    }
}
