/*
 * Feeds a list of BannerBean items to the youth banner widget. onCreateHolder inflates one
 * item_banner_home page per holder, and onBindView loads the bean's cover resource into that
 * page's image view, stretched to fit by ImageLoader.loadPicFitXY.
 */
package com.belrorel.tinyscope.adapter.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.models.singleton.BannerBean;
import com.belrorel.tinyscope.utils.picture.ImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 首页banner适配器
 *
 */

public class HomeBannerAdapter extends BannerAdapter<BannerBean, HomeBannerAdapter.BannerViewHolder> {

    /**
     * Context used both to inflate page layouts and to load images. It is held for the adapter's
     * whole life.
     */
    private Context context;

    public HomeBannerAdapter(Context context, List<BannerBean> data) {
        super(data);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        BannerViewHolder viewHolder = new BannerViewHolder(LayoutInflater.from(context)
        .inflate(R.layout.item_banner_home, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        ImageLoader.loadPicFitXY(context, data.getCoverResId(), holder.banner);
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        private ImageView banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so each bind reuses the same image view.
            banner = itemView.findViewById(R.id.iv_banner_home);
        }

    }
}
