/*
 * Shows local album images in a pager, one PhotoPreviewFragment per path in the list, each told
 * its path and index.
 */
package com.belrorel.tinyscope.adapter.pager;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belrorel.tinyscope.ui.fragment.PhotoPreviewFragment;

import java.util.List;

/**
 * 本地相册图片预览适配器
 *
 */
public class PhotoPreviewVpAdapter extends FragmentPagerAdapter {

    /**
     * Its size is the page count, so an empty list gives a pager with no pages and getItem is
     * never called.
     */
    private List<String> imgPathList;

    public PhotoPreviewVpAdapter(FragmentManager fm, List<String> imgPathList) {
        super(fm);
        this.imgPathList = imgPathList;
    }

    @Override
    public int getCount() {
        return imgPathList.size();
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
     * Empty, so preview fragments stay attached after scrolling away; with many images, all of
     * them remain in the FragmentManager.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }
}
