/*
 * Wires MallNoticeActivity's title bar and list views. bind looks up each required view in source
 * by its resource id, casts it to the field's type and assigns it to target; unbind sets the same
 * five fields back to null. No click handlers are attached, and bind must run before the activity
 * reads any of these fields.
 */
package com.belrivel.rongtongtouzi.activity;

import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;

public class MallNoticeActivity$$ViewBinder<T extends com.belrivel.rongtongtouzi.activity.MallNoticeActivity> implements ButterKnife.ViewBinder<T>
{


	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		target.backTitle = finder.castView(finder.findRequiredView(source, R.id.back_title, "field 'backTitle'"), R.id.back_title, "field 'backTitle'");
		target.titleTitle = finder.castView(finder.findRequiredView(source, R.id.title_title, "field 'titleTitle'"), R.id.title_title, "field 'titleTitle'");
		target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
		target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
		target.rv01 = finder.castView(finder.findRequiredView(source, R.id.rv_01, "field 'rv01'"), R.id.rv_01, "field 'rv01'");
	}

	@Override
	public void unbind(T target)
	{
		target.backTitle = null;
		target.titleTitle = null;
		target.tvTitle = null;
		target.title = null;
		target.rv01 = null;
	}
}
