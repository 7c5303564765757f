/*
 * Shows a list of image paths as pages, one PhotoPreviewFragment per entry carrying its path and
 * index. Unlike PhotoMultiShowVpAdapter, it passes no URI. FragmentStatePagerAdapter destroys
 * off-screen fragments while saving their state.
 */
package com.belrorel.tinyscope.adapter.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belrorel.tinyscope.ui.fragment.PhotoPreviewFragment;

import java.util.List;

/**
 * 给个评论资源图片展示
 *
 */

public class PhotoRemoteShowVpAdapter extends FragmentStatePagerAdapter {

    private List<String> imgPathList;

    public PhotoRemoteShowVpAdapter(FragmentManager fm, List<String> imgPathList) {
        super(fm);
        this.imgPathList = imgPathList;
    }

    @Override
    public Fragment getItem(int position) {
        PhotoPreviewFragment photoPreviewFragment = new PhotoPreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("imgPath", imgPathList.get(position));
        bundle.putInt("position", position);
        photoPreviewFragment.setArguments(bundle);
        return photoPreviewFragment;
    }

    /**
     * One page per path; an empty list yields an empty pager.
     */
    @Override
    public int getCount() {
        return imgPathList.size();
    }
}
