/*
 * Binds a list of followed users. Each row shows a nickname, a signature (or a default text when
 * empty) and an avatar. It also has a follow button whose background, colour and label follow the
 * row's follow status. The button is hidden when the row is the signed-in user from the MUser
 * singleton.
 */
package com.belrorel.tinyscope.adapter.recycler;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.net.models.user.NFollowerBean;
import com.belrorel.tinyscope.utils.picture.ImageLoader;

import java.util.List;

public class FollowerRvAdapter extends BaseQuickAdapter<NFollowerBean, BaseViewHolder> {

    public FollowerRvAdapter(int layoutResId, List<NFollowerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NFollowerBean item) {
        helper.setText(R.id.tv_nick_name_rv_follower, item.getNickname());
        // Null or empty signatures show the default description string instead of an empty line.
        if (TextUtils.isEmpty(item.getAutograph())) {
            helper.setText(R.id.tv_description_rv_follower, IApp.getResString(R.string.text_description_default));
        } else {
            helper.setText(R.id.tv_description_rv_follower, item.getAutograph());
        }

        TextView followTextView = helper.getView(R.id.tv_follow_rv_follower);
        // The follow button is hidden on the signed-in user's own row, since following oneself is
        // not offered.
        if (MUser.getInstance().getId().equals(item.getUserId())){
            followTextView.setVisibility(View.GONE);
        } else {
            followTextView.setVisibility(View.VISIBLE);
            // NotFollowed shows "+" and the follow text on the outlined background. Followed and
            // MutualFollowed share the filled background and colour and differ only in wording.
            switch (item.getFollowStatus()){
                case NotFollowed:
                    followTextView.setBackgroundResource(R.drawable.ic_bg_follow_followed_not);
                    followTextView.setTextColor(IApp.getResColor(R.color.colorNotFollowed));
                    followTextView.setText("+" + IApp.getResString(R.string.text_follow));
                    break;
                case Followed:
                    followTextView.setBackgroundResource(R.drawable.ic_bg_follow_followed);
                    followTextView.setTextColor(IApp.getResColor(R.color.colorFollowed));
                    followTextView.setText(IApp.getResString(R.string.text_followed));
                    break;
                case MutualFollowed:
                    followTextView.setBackgroundResource(R.drawable.ic_bg_follow_followed);
                    followTextView.setTextColor(IApp.getResColor(R.color.colorFollowed));
                    followTextView.setText(IApp.getResString(R.string.text_follow_mutual));
                    break;
            }
        }
        ImageLoader.loadAvatar(helper.itemView.getContext(), item.getAvatar(), helper.getView(R.id.iv_avatar_rv_follower));
        // The follow tap goes to the adapter's child-click listener whether or not the button is
        // visible on this row.
        helper.addOnClickListener(R.id.tv_follow_rv_follower);
    }
}
