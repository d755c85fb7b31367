/*
 * Shows the user's orders as five swipeable fragment pages under a row of five tabs, each tab with
 * an icon whose selected state marks the current page. onCreate binds the views, builds the
 * fragment list and hands it to a pager adapter. Two paths keep the icons in step with the pager.
 * Tapping a tab row goes through click, which moves the pager and selects that icon, and swiping
 * goes through the page-change listener. Both paths clear every icon first with clearTabSelection,
 * so at most one icon is selected at a time.
 */
package com.belrivel.rongtongtouzi.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.adapter.FragmentPagerAdapterImpl;
import com.belrivel.rongtongtouzi.fragment.AllorderFragment;
import com.belrivel.rongtongtouzi.fragment.Order1Fragment;
import com.belrivel.rongtongtouzi.fragment.Order2Fragment;
import com.belrivel.rongtongtouzi.fragment.Order3Fragment;
import com.belrivel.rongtongtouzi.fragment.Order4Fragment;
import com.belrivel.rongtongtouzi.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */

public class MyOrderActivity extends BaseV4Activity {

    @Bind(R.id.title_title)
    TextView titleTitle;
    @Bind(R.id.title)
    FrameLayout title;
    @Bind(R.id.iv_01)
    ImageView iv01;
    @Bind(R.id.iv_02)
    ImageView iv02;
    @Bind(R.id.iv_03)
    ImageView iv03;
    @Bind(R.id.iv_04)
    ImageView iv04;
    @Bind(R.id.iv_05)
    ImageView iv05;
    @Bind(R.id.vp_myorder)
    ViewPager vpMyorder;
    private AllorderFragment allOrderFragment;
    private Order1Fragment order1Fragment;
    private Order2Fragment order2Fragment;
    private Order3Fragment order3Fragment;
    private Order4Fragment order4Fragment;
    private FragmentManager fragmentManager;
    private FragmentPagerAdapterImpl pagerAdapter;
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        // Binding must come before any field use below; until it runs, title, titleTitle and
        // vpMyorder are null.
        ButterKnife.bind(this);

        StatusBarUtil.setTitleBar(MyOrderActivity.this, title);
        titleTitle.setText("我的订单");

        // The order of this list fixes each page's index. Index 0 is the all-orders page, and
        // indexes 1 to 4 are Order1Fragment to Order4Fragment, matching tabs rl_01 to rl_05 and
        // icons iv01 to iv05.
        fragments = new ArrayList<>();

        allOrderFragment = new AllorderFragment();
        fragments.add(allOrderFragment);
        order1Fragment = new Order1Fragment();
        fragments.add(order1Fragment);
        order2Fragment = new Order2Fragment();
        fragments.add(order2Fragment);
        order3Fragment = new Order3Fragment();
        fragments.add(order3Fragment);
        order4Fragment = new Order4Fragment();
        fragments.add(order4Fragment);

        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new FragmentPagerAdapterImpl(fragmentManager, fragments);
        vpMyorder.setAdapter(pagerAdapter);
        // With five pages, a limit of 5 on each side covers the other four pages from any
        // position, so none of the fragments is torn down while swiping.
        vpMyorder.setOffscreenPageLimit(5);
        vpMyorder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While dragging, position is the page at the left edge. When swiping from page 1
                // to page 2, iv02 stays selected until page 2 fully settles, and only then does
                // iv03 take over. Positions outside 0 to 4 leave every icon cleared.
                clearTabSelection();
                switch (position) {
                    case 0:
                        iv01.setSelected(true);
                        break;
                    case 1:
                        iv02.setSelected(true);
                        break;
                    case 2:
                        iv03.setSelected(true);
                        break;
                    case 3:
                        iv04.setSelected(true);
                        break;
                    case 4:
                        iv05.setSelected(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {
                vpMyorder.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Maps each tab row to a page. For example, a tap on rl_03 moves the pager to index 2 and
     * selects iv03. Ids other than the five rows only clear the icons.
     */
    @OnClick({R.id.rl_01, R.id.rl_02, R.id.rl_03, R.id.rl_04, R.id.rl_05})
    public void click(View view) {
        clearTabSelection();
        switch (view.getId()) {
            case R.id.rl_01:
                vpMyorder.setCurrentItem(0);
                iv01.setSelected(true);
                break;
            case R.id.rl_02:
                vpMyorder.setCurrentItem(1);
                iv02.setSelected(true);
                break;
            case R.id.rl_03:
                vpMyorder.setCurrentItem(2);
                iv03.setSelected(true);
                break;
            case R.id.rl_04:
                vpMyorder.setCurrentItem(3);
                iv04.setSelected(true);
                break;
            case R.id.rl_05:
                vpMyorder.setCurrentItem(4);
                iv05.setSelected(true);
                break;
            default:
                break;
        }
    }

    //清除所有的选择状态
    public void clearTabSelection() {
        // Both selection paths call this before choosing an icon, so two icons never show as
        // selected together.
        iv01.setSelected(false);
        iv02.setSelected(false);
        iv03.setSelected(false);
        iv04.setSelected(false);
        iv05.setSelected(false);
    }
}
