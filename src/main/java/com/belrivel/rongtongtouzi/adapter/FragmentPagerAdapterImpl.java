/*
 * Serves a fixed list of fragments to a ViewPager, so page position n is the fragment at list
 * index n and the page count is the list size.
 */
package com.belrivel.rongtongtouzi.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentPagerAdapterImpl extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public FragmentPagerAdapterImpl(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
    @Override
    public int getItemPosition(Object object) {
        // Defers to FragmentPagerAdapter, whose default reports every fragment as unchanged, so
        // calling notifyDataSetChanged does not swap out pages already built.
        return super.getItemPosition(object);
    }
}
