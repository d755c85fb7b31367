/*
 * Fills the fourteen view fields of a transaction record row holder from that row's view tree, and
 * clears them again: twelve text views, tv01 to tv12, and two layouts, ll01 and ll02. bind pairs
 * each findRequiredView lookup with a castView to the field's type. The quoted field name appears
 * in the error ButterKnife raises for a missing or mismatched view. unbind nulls the same fourteen
 * fields.
 */
package com.belrivel.rongtongtouzi.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;

/**
 * ButterKnife finds this class from the holder's class name. The type bound lets bind write the
 * holder's package-private fields.
 */
public class TransactionRecordAdapter$ViewHolder$$ViewBinder<T extends TransactionRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The lookups interleave ll01 and ll02 with tv_11 and tv_12, following the holder's field
        // order. The order does not change the result, because each field has its own id.
        View view;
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
        view = finder.findRequiredView(source, R.id.tv_07, "field 'tv07'");
        target.tv07 = finder.castView(view, R.id.tv_07, "field 'tv07'");
        view = finder.findRequiredView(source, R.id.tv_08, "field 'tv08'");
        target.tv08 = finder.castView(view, R.id.tv_08, "field 'tv08'");
        view = finder.findRequiredView(source, R.id.tv_09, "field 'tv09'");
        target.tv09 = finder.castView(view, R.id.tv_09, "field 'tv09'");
        view = finder.findRequiredView(source, R.id.tv_10, "field 'tv10'");
        target.tv10 = finder.castView(view, R.id.tv_10, "field 'tv10'");
        view = finder.findRequiredView(source, R.id.tv_11, "field 'tv11'");
        target.tv11 = finder.castView(view, R.id.tv_11, "field 'tv11'");
        view = finder.findRequiredView(source, R.id.ll01, "field 'll01'");
        target.ll01 = finder.castView(view, R.id.ll01, "field 'll01'");
        view = finder.findRequiredView(source, R.id.tv_12, "field 'tv12'");
        target.tv12 = finder.castView(view, R.id.tv_12, "field 'tv12'");
        view = finder.findRequiredView(source, R.id.ll02, "field 'll02'");
        target.ll02 = finder.castView(view, R.id.ll02, "field 'll02'");
    }

    /**
     * After this call the holder's fields are null, so setText or setVisibility on them would
     * throw until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.tv01 = null;
        target.tv02 = null;
        target.tv03 = null;
        target.tv04 = null;
        target.tv05 = null;
        target.tv06 = null;
        target.tv07 = null;
        target.tv08 = null;
        target.tv09 = null;
        target.tv10 = null;
        target.tv11 = null;
        target.ll01 = null;
        target.tv12 = null;
        target.ll02 = null;
    }
}
