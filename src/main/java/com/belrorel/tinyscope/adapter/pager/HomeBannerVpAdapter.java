/*
 * Creates three BannerFm pages for the home banner pager, passing each its slot index as the
 * position argument.
 */
package com.belrorel.tinyscope.adapter.pager;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belrorel.tinyscope.ui.fragment.BannerFm;

/**
 * 首页banner适配器
 *
 */
public class HomeBannerVpAdapter extends FragmentPagerAdapter {
    public HomeBannerVpAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BannerFm bannerFm = new BannerFm();
        Bundle bundle = new Bundle();
        // The modulo keeps the index within 0 to 2. With a count of 3, positions map to
        // themselves; a larger one such as 4 would become 1.
        bundle.putInt("position", position % 3);
        bannerFm.setArguments(bundle);
        return bannerFm;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }
}
