/*
 * Builds the community tab pages. Each position gets a new CommunityContentFm whose arguments
 * carry the position, the layout flag given at construction and a false search flag.
 */
package com.belrorel.tinyscope.adapter.pager;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belrorel.tinyscope.ui.fragment.CommunityContentFm;

public class CommunityFmVpAdapter extends FragmentPagerAdapter {

    /**
     * The same value goes to every page, so all tabs share one list layout choice.
     */
    private boolean isLinear;

    public CommunityFmVpAdapter(FragmentManager fm, boolean isLinear) {
        super(fm);
        this.isLinear = isLinear;
    }

    @Override
    public Fragment getItem(int position) {
        CommunityContentFm communityContentFm = new CommunityContentFm();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putBoolean("isLinear", isLinear);
        bundle.putBoolean("isSearch", false);
        communityContentFm.setArguments(bundle);
        return communityContentFm;
    }

    /**
     * Three pages: all works, selection and following (CommunityContentFm's flags 0 to 2).
     */
    @Override
    public int getCount() {
        return 3;
    }

    /**
     * Empty body with no superclass call, so a page's fragment is not detached when it leaves the
     * retained range. It stays in the FragmentManager.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }
}
