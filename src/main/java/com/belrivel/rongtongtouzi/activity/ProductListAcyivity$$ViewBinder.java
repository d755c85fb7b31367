/*
 * Connects ProductListAcyivity's view fields to its layout. bind looks each id up in the given
 * source with findRequiredView, which throws with the quoted field name in its message when the id
 * is absent, then castView converts the view to the field's declared type and stores it on the
 * target. unbind sets the same nineteen fields back to null so the activity stops holding the
 * views. bind must run after the layout is set and before any field is read, and these ids and
 * field names must stay in step with the @Bind annotations in the activity.
 */
package com.belrivel.rongtongtouzi.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.pullableview.MyRecyclerView;

public class ProductListAcyivity$$ViewBinder<T extends ProductListAcyivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup, and the first missing or wrongly typed id
   * stops the whole bind, leaving the later fields unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.back_title, "field 'backTitle'");
    target.backTitle = finder.castView(view, R.id.back_title, "field 'backTitle'");
    view = finder.findRequiredView(source, R.id.search_main, "field 'searchMain'");
    target.searchMain = finder.castView(view, R.id.search_main, "field 'searchMain'");
    view = finder.findRequiredView(source, R.id.sp_01, "field 'sp01'");
    target.sp01 = finder.castView(view, R.id.sp_01, "field 'sp01'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    // rv01 is cast to MyRecyclerView, so the layout must declare that class at rv_01 or castView
    // fails.
    view = finder.findRequiredView(source, R.id.rv_01, "field 'rv01'");
    target.rv01 = finder.castView(view, R.id.rv_01, "field 'rv01'");
    // rl_record must be a SwipeRefreshLayout, because the activity sets its refresh listener and
    // colors through this field.
    view = finder.findRequiredView(source, R.id.rl_record, "field 'rlRecord'");
    target.rlRecord = finder.castView(view, R.id.rl_record, "field 'rlRecord'");
    view = finder.findRequiredView(source, R.id.rl_01, "field 'rl01'");
    target.rl01 = finder.castView(view, R.id.rl_01, "field 'rl01'");
    view = finder.findRequiredView(source, R.id.rl_02, "field 'rl02'");
    target.rl02 = finder.castView(view, R.id.rl_02, "field 'rl02'");
    view = finder.findRequiredView(source, R.id.ll_01, "field 'll01'");
    target.ll01 = finder.castView(view, R.id.ll_01, "field 'll01'");
    view = finder.findRequiredView(source, R.id.rl_03, "field 'rl03'");
    target.rl03 = finder.castView(view, R.id.rl_03, "field 'rl03'");
    view = finder.findRequiredView(source, R.id.rl_04, "field 'rl04'");
    target.rl04 = finder.castView(view, R.id.rl_04, "field 'rl04'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.rl_05, "field 'rl05'");
    target.rl05 = finder.castView(view, R.id.rl_05, "field 'rl05'");
    view = finder.findRequiredView(source, R.id.iv_02, "field 'iv02'");
    target.iv02 = finder.castView(view, R.id.iv_02, "field 'iv02'");
    view = finder.findRequiredView(source, R.id.iv_03, "field 'iv03'");
    target.iv03 = finder.castView(view, R.id.iv_03, "field 'iv03'");
    view = finder.findRequiredView(source, R.id.tv_01, "field 'tv01'");
    target.tv01 = finder.castView(view, R.id.tv_01, "field 'tv01'");
    view = finder.findRequiredView(source, R.id.tv_02, "field 'tv02'");
    target.tv02 = finder.castView(view, R.id.tv_02, "field 'tv02'");
    view = finder.findRequiredView(source, R.id.tv_03, "field 'tv03'");
    target.tv03 = finder.castView(view, R.id.tv_03, "field 'tv03'");
  }

  /**
   * Clears every field that bind filled. It only drops the references and does not detach
   * listeners or change the views.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.backTitle = null;
    target.searchMain = null;
    target.sp01 = null;
    target.ivRight = null;
    target.rv01 = null;
    target.rlRecord = null;
    target.rl01 = null;
    target.rl02 = null;
    target.ll01 = null;
    target.rl03 = null;
    target.rl04 = null;
    target.tvAll = null;
    target.rl05 = null;
    target.iv02 = null;
    target.iv03 = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tv03 = null;
  }
}
