/*
 * Builds the community search result pages. Each position gets a new CommunityContentFm whose
 * arguments carry the position, the search keyword, isLinear set to false and isSearch set to
 * true.
 */
package com.belrorel.tinyscope.adapter.pager;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belrorel.tinyscope.ui.fragment.CommunityContentFm;

public class CommunitySearchResultVpAdapter extends FragmentPagerAdapter {

    /**
     * Fixed at construction and shared by all three result pages; with no setter, a different
     * keyword needs a new adapter.
     */
    private String keyword;

    public CommunitySearchResultVpAdapter(FragmentManager fm, String keyword) {
        super(fm);
        this.keyword = keyword;
    }


    @Override
    public Fragment getItem(int position) {
        CommunityContentFm communityContentFm = new CommunityContentFm();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("keyword", keyword);
        bundle.putBoolean("isLinear", false);
        bundle.putBoolean("isSearch", true);
        communityContentFm.setArguments(bundle);
        return communityContentFm;
    }

    /**
     * Three result pages: all works, selection and following (CommunityContentFm's flags 0 to 2).
     */
    @Override
    public int getCount() {
        return 3;
    }

    /**
     * Does nothing, so result fragments stay attached once created instead of being detached by
     * the superclass.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }
}
