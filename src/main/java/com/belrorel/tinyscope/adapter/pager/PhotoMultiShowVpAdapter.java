/*
 * Pages through a list of StorageMedia.Media, giving each page a PhotoPreviewFragment built from
 * that item's path, content URI and index. As a FragmentStatePagerAdapter, it destroys off-screen
 * fragments and keeps only their saved state.
 */
package com.belrorel.tinyscope.adapter.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.ui.fragment.PhotoPreviewFragment;

import java.util.List;

public class PhotoMultiShowVpAdapter extends FragmentStatePagerAdapter {

    /**
     * The list reference is stored as given and its size drives getCount, so changing the list
     * needs notifyDataSetChanged on this adapter.
     */
    private List<StorageMedia.Media> mediaList;

    public PhotoMultiShowVpAdapter(FragmentManager fm, List<StorageMedia.Media> mediaList) {
        super(fm);
        this.mediaList = mediaList;
    }

    @Override
    public Fragment getItem(int position) {
        PhotoPreviewFragment photoPreviewFragment = new PhotoPreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("imgPath", mediaList.get(position).getPath());
        bundle.putParcelable("uri", mediaList.get(position).getUri());
        bundle.putInt("position", position);
        photoPreviewFragment.setArguments(bundle);
        return photoPreviewFragment;
    }

    @Override
    public int getCount() {
        return mediaList.size();
    }
}
