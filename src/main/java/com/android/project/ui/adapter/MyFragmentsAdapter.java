package com.android.project.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments in list order. Every page that is kept (see
 * setOffscreenPageLimit) stays resumed, not only the one on screen.
 */
@SuppressWarnings("deprecation")
public class MyFragmentsAdapter extends FragmentPagerAdapter {

    public List<? extends Fragment> mFragments;

    public MyFragmentsAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
