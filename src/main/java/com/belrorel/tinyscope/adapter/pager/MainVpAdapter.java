/*
 * Builds the main pager's pages on demand: getItem makes a new fragment for a tab position, and
 * getCount fixes the pager at four pages, one for each case of the switch.
 */
package com.belrorel.tinyscope.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belrorel.tinyscope.ui.fragment.CommunityFm;
import com.belrorel.tinyscope.ui.fragment.HomeFm;
import com.belrorel.tinyscope.ui.fragment.MeFm;
import com.belrorel.tinyscope.ui.fragment.MessageFm;

/**
 * The four main tabs. Positions match MainAct's bottom bar: 0 home, 1 community, 2 message, 3 me.
 */
public class MainVpAdapter extends FragmentPagerAdapter {

    public MainVpAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter keeps a fragment once it is added, so this runs only when the pager
        // first needs that page; a position outside 0 to 3, such as 5, falls to default and gets a
        // HomeFm.
        switch (position) {
            case 1:
                return new CommunityFm();
            case 2:
                return new MessageFm();
            case 3:
                return new MeFm();
            case 0:
            default:
                return new HomeFm();
        }
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of cases above; a larger count with no new case would show
        // a HomeFm at each extra position.
        return 4;
    }
}
