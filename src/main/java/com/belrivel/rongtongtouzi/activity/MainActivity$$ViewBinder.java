/*
 * Wires MainActivity's views and its tab clicks. bind looks up each required view in source by its
 * resource id, casts it to the field's type and stores it on target. unbind clears those same
 * fields. The four tab containers also get a DebouncingOnClickListener that forwards to
 * target.click, so the activity's switch on view id decides which page to show. bind has to run
 * before the activity reads any of these fields, and after unbind every one of them is null again.
 */
package com.belrivel.rongtongtouzi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivel.rongtongtouzi.R;

public class MainActivity$$ViewBinder<T extends com.belrivel.rongtongtouzi.activity.MainActivity> implements ButterKnife.ViewBinder<T>
{


	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		target.vp_main = finder.castView(finder.findRequiredView(source, R.id.vp_main, "field 'vp_main'"), R.id.vp_main, "field 'vp_main'");
		View view;
		// The description names both the field and the click method, so a failed lookup reports
		// which binding needed this view. The same View is then cast for the field and given the
		// click listener.
		view = finder.findRequiredView(source, R.id.rb1_main, "field 'rb1_main' and method 'click'");
		target.rb1_main = finder.castView(view, R.id.rb1_main, "field 'rb1_main'");
		// The debouncing listener ignores taps that arrive before it re-enables itself, so a rapid
		// double tap reaches click once rather than twice.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.click(v);
			}
		});
		view = finder.findRequiredView(source, R.id.rb2_main, "field 'rb2_main' and method 'click'");
		target.rb2_main = finder.castView(view, R.id.rb2_main, "field 'rb2_main'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.click(v);
			}
		});
		view = finder.findRequiredView(source, R.id.rb3_main, "field 'rb3_main' and method 'click'");
		target.rb3_main = finder.castView(view, R.id.rb3_main, "field 'rb3_main'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.click(v);
			}
		});
		view = finder.findRequiredView(source, R.id.rb4_main, "field 'rb4_main' and method 'click'");
		target.rb4_main = finder.castView(view, R.id.rb4_main, "field 'rb4_main'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.click(v);
			}
		});
		target.tv1_main = finder.castView(finder.findRequiredView(source, R.id.tv1_main, "field 'tv1_main'"), R.id.tv1_main, "field 'tv1_main'");
		target.tv2_main = finder.castView(finder.findRequiredView(source, R.id.tv2_main, "field 'tv2_main'"), R.id.tv2_main, "field 'tv2_main'");
		target.tv3_main = finder.castView(finder.findRequiredView(source, R.id.tv3_main, "field 'tv3_main'"), R.id.tv3_main, "field 'tv3_main'");
		target.tv4_main = finder.castView(finder.findRequiredView(source, R.id.tv4_main, "field 'tv4_main'"), R.id.tv4_main, "field 'tv4_main'");
		target.iv1_main = finder.castView(finder.findRequiredView(source, R.id.iv1_main, "field 'iv1_main'"), R.id.iv1_main, "field 'iv1_main'");
		target.iv2_main = finder.castView(finder.findRequiredView(source, R.id.iv2_main, "field 'iv2_main'"), R.id.iv2_main, "field 'iv2_main'");
		target.iv3_main = finder.castView(finder.findRequiredView(source, R.id.iv3_main, "field 'iv3_main'"), R.id.iv3_main, "field 'iv3_main'");
		target.iv4_main = finder.castView(finder.findRequiredView(source, R.id.iv4_main, "field 'iv4_main'"), R.id.iv4_main, "field 'iv4_main'");
		target.number_gwc = finder.castView(finder.findRequiredView(source, R.id.number_gwc, "field 'number_gwc'"), R.id.number_gwc, "field 'number_gwc'");
	}

	/**
	 * Only the fields are cleared here; the click listeners set in bind remain attached to the
	 * views.
	 */
	@Override
	public void unbind(T target)
	{
		target.vp_main = null;
		target.rb1_main = null;
		target.rb2_main = null;
		target.rb3_main = null;
		target.rb4_main = null;
		target.tv1_main = null;
		target.tv2_main = null;
		target.tv3_main = null;
		target.tv4_main = null;
		target.iv1_main = null;
		target.iv2_main = null;
		target.iv3_main = null;
		target.iv4_main = null;
		target.number_gwc = null;
	}
}
