/*
 * Binds blacklisted users into a list, setting each row's nickname and avatar and showing the
 * bottom separator on every row but the last.
 */
package com.belrorel.tinyscope.adapter.recycler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.net.models.user.NBlacklistBean;
import com.belrorel.tinyscope.utils.picture.ImageLoader;

import java.util.List;

public class BlacklistRvAdapter extends BaseQuickAdapter<NBlacklistBean, BaseViewHolder> {

    /**
     * The same list reference handed to the superclass, kept so convert can tell which row is
     * last.
     */
    private List<NBlacklistBean> data;

    public BlacklistRvAdapter(int layoutResId, List<NBlacklistBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, NBlacklistBean item) {
        helper.setText(R.id.tv_nick_name_rv_blacklist, item.getNickname());
        ImageLoader.loadAvatar(helper.itemView.getContext(), item.getAvatar(), helper.getView(R.id.iv_avatar_rv_blacklist));
        // For a list of 3 items, the row at position 2 equals size minus 1, so its line is hidden
        // and the other rows show theirs.
        if (helper.getAdapterPosition() == data.size() - 1) {
            helper.setGone(R.id.line_bottom_rv_blacklist, false);
        } else {
            helper.setGone(R.id.line_bottom_rv_blacklist, true);
        }
    }
}
