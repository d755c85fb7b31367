/*
 * Splash screen that, three seconds after it opens, either shows the first-launch guide pages or
 * opens MainActivity, depending on the first-launch flag in MyApplication.preferences. Tapping the
 * enter view skips the wait: it clears the flag, opens MainActivity and sets jumpPending to false
 * so the delayed message no longer acts, and onDestroy sets the same flag. The guide is a
 * ViewPager over three full-size images, and a drag on the last page clears the flag and opens
 * MainActivity with a slide transition.
 */
package com.belrivel.rongtongtouzi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrivel.rongtongtouzi.MyApplication;
import com.belrivel.rongtongtouzi.R;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {

	/**
	 * Guide images in page order; the loop in showGuidePages makes one page per entry.
	 */
	private int[] guideImages = {R.mipmap.frist01, R.mipmap.frist02, R.mipmap.frist03};
	private ViewPager guidePager;
	private List<View> guidePages;
	/**
	 * After the loop this holds the ImageView of the last page, which is the only view that gets
	 * the touch listener that leaves the guide.
	 */
	private ImageView lastGuideImage;
	/** 点击进入后，取消延时跳转 */
	private boolean jumpPending = true;
	private TextView enterButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);

		enterButton = (TextView) findViewById(R.id.iv_welcome);
		enterButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				jumpPending = false;// 取消跳转操作
				if (MyApplication.preferences.isFirstLaunch()) {
					MyApplication.preferences.setFirstLaunch(false);
				}
				startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
				finish();
			}
		});

		// The Handler is created on the main thread here, so handleMessage runs on the UI thread
		// after the 3000 ms delay; the message's what value of 0 is never read.
		new Handler() {
			public void handleMessage(Message msg) {
				// If the user tapped enter or left within the 3 seconds, jumpPending is false and
				// this does nothing.
				if (jumpPending) {
					if (MyApplication.preferences.isFirstLaunch()) {// 显示新手引导页面
						showGuidePages();
					} else {// 进入主页面
						startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
						finish();
					}
				};
			}
		}.sendEmptyMessageDelayed(0, 3000);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		jumpPending = false;
	}

	/**
	 * 显示新手引导界面
	 */
	public void showGuidePages() {
		// Replaces the splash layout with the guide layout, so the enter view found in onCreate is
		// no longer on screen.
		setContentView(R.layout.activity_firstwelcome);
		guidePager = (ViewPager) findViewById(R.id.vp_welcome);

		guidePages = new ArrayList<View>();
		
		for (int i = 0; i < guideImages.length; i++) {
			lastGuideImage = new ImageView(this);// 创建引导页面的图片来源
			// With three images, i % 3 equals i, so page 0 shows frist01 and page 2 shows frist03.
			lastGuideImage.setImageResource(guideImages[i % 3]);
			lastGuideImage.setScaleType(ImageView.ScaleType.FIT_XY);// 图片大小自适应
			guidePages.add(lastGuideImage);// 将图片加到guidePages中
		}

		PagerAdapter adapter = new PagerAdapter() {

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns the page view itself as the key, so this identity check
				// pairs each page with its key.
				return view == object;
			}

			@Override
			public int getCount() {
				return guidePages.size();
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(guidePages.get(position));
				return guidePages.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView(guidePages.get(position));
			}
		};

		guidePager.setAdapter(adapter);// 设置Adapter
		guidePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			public void onPageSelected(int position) {
				// With three pages this is position 2.
				if (position == guidePages.size() - 1) {
					lastGuideImage.setOnTouchListener(new View.OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							switch (event.getAction()) {
							case MotionEvent.ACTION_MOVE:
									// ACTION_MOVE fires many times per drag; only the first one
									// starts MainActivity.
									v.setOnTouchListener(null);
									startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
									finish();
									
									MyApplication.preferences.setFirstLaunch(false);// 设置不再显示新手引导页面
									// Called right after finish so that the exit uses the
									// in_from_right and out_to_left animations.
									overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
								break;
							}
							return true;
						}
					});
				}

			}
		});

	}
}
