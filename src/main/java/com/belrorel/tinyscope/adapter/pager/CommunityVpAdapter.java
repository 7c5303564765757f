/*
 * Supplies three CommunityContentFm pages, each given only its position and the linear layout flag
 * from the constructor. Unlike the other community adapters, it puts no isSearch or keyword
 * argument.
 */
package com.belrorel.tinyscope.adapter.pager;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belrorel.tinyscope.ui.fragment.CommunityContentFm;

/**
 * 社区页适配器
 *
 */
public class CommunityVpAdapter extends FragmentPagerAdapter {

    private boolean isLinear;

    public CommunityVpAdapter(FragmentManager fm, boolean isLinear) {
        super(fm);
        this.isLinear = isLinear;
    }

    @Override
    public Fragment getItem(int position) {
        CommunityContentFm communityContentFm = new CommunityContentFm();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putBoolean("isLinear", isLinear);
        communityContentFm.setArguments(bundle);
        return communityContentFm;
    }

    @Override
    public int getCount() {
        // Fixed page count. getItem accepts any position, but the pager only asks for 0 to 2.
        return 3;
    }

    /**
     * Overridden empty, so pages are never detached by FragmentPagerAdapter.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }
}
