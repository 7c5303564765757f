/*
 * Binds community posts into a list that can be shown as a single-column feed or as a grid. Each
 * post gets one of four row types, chosen from two inputs: the delegate's layout flag and whether
 * the post's content type is photo. The delegate supplies the type and the layout for that type.
 * convert then sends each row to the binder for that type. Calling changeLayout flips the flag and
 * rebinds every row, so the same data switches between feed and grid.
 */
package com.belrorel.tinyscope.adapter.recycler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.fun.community.CommunityContract;
import com.belrorel.tinyscope.net.models.community.NWorkBean;
import com.belrorel.tinyscope.utils.DateTimeUtils;
import com.belrorel.tinyscope.utils.picture.ImageLoader;

import java.util.List;
import java.util.Objects;

public class CommunityContentRvAdapter extends BaseQuickAdapter<NWorkBean, BaseViewHolder> {
  /**
   * Row-type codes returned by the delegate. Each code is registered below with its own layout,
   * and convert switches on these same values, so the three places must stay in step.
   */
  private static final int TYPE_LINEAR_PHOTO = 0;
  private static final int TYPE_LINEAR_VIDEO = 1;
  private static final int TYPE_GRID_PHOTO = 2;
  private static final int TYPE_GRID_VIDEO = 3;

  // 内容状态
  private static final int STATUS_SELECTION = 2;

  /**
   * The adapter keeps this reference so changeLayout can change the delegate's feed/grid flag
   * after construction.
   */
  private CommunityTypeDelegate communityTypeDelegate;

  /**
   * isLinearType picks the starting mode: true gives feed rows, false gives grid rows.
   */
  public CommunityContentRvAdapter(List<NWorkBean> data, boolean isLinearType) {
    super(data);

    // 设置多内容类型的适配器
    communityTypeDelegate = new CommunityTypeDelegate(isLinearType);
    // The delegate is attached first and then each type is mapped to its layout on the same
    // object. Every type the delegate can return has a layout registered here.
    setMultiTypeDelegate(communityTypeDelegate);
    communityTypeDelegate.registerItemType(TYPE_LINEAR_PHOTO, R.layout.item_rv_community_content_linear_photo)
        .registerItemType(TYPE_LINEAR_VIDEO, R.layout.item_rv_community_content_linear_video)
        .registerItemType(TYPE_GRID_PHOTO, R.layout.item_rv_community_content_grid_photo)
        .registerItemType(TYPE_GRID_VIDEO, R.layout.item_rv_community_content_grid_video);
  }

  /**
   * The flag alone does not rebuild existing rows, so notifyDataSetChanged is called to make every
   * row ask the delegate for its type again and re-inflate with the new layout.
   */
  public void changeLayout(boolean isLinear) {
    communityTypeDelegate.setLinear(isLinear);
    notifyDataSetChanged();
  }

  @Override
  protected void convert(BaseViewHolder helper, NWorkBean item) {
    // The delegate only returns the four registered codes, so each row reaches exactly one binder.
    switch (helper.getItemViewType()) {
      case TYPE_LINEAR_PHOTO:
        bindLinearPhoto(helper, item);
        break;

      case TYPE_LINEAR_VIDEO:
        bindLinearVideo(helper, item);
        break;

      case TYPE_GRID_PHOTO:
        bindGridPhoto(helper, item);
        break;

      case TYPE_GRID_VIDEO:
        bindGridVideo(helper, item);
        break;
    }
  }

  /**
   * Feed photo row: fills nickname, date, reading, comment and like counts, tag and title, then
   * loads the avatar and the photo. The photo URL gets an image-processing query that asks for a
   * copy 300 px high. The featured badge is shown only when the post's status equals
   * STATUS_SELECTION (2); for any other status it is gone.
   */
  private void bindLinearPhoto(BaseViewHolder helper, NWorkBean item) {
    // 昵称
    helper.setText(R.id.tv_nick_name_rv_community_content_linear_photo, item.getNickname());
    // 时间
    helper.setText(R.id.tv_date_rv_community_content_linear_photo,
        DateTimeUtils.getCommunityDate(item.getCreatedAt()));
    // 观看次数
    helper.setText(R.id.tv_readings_rv_community_content_linear_photo, "" + item.getReadings());
    // 标签
    helper.setText(R.id.tv_tag_rv_community_content_linear_photo, item.getTag());
    // 标题
    helper.setText(R.id.tv_title_rv_community_content_linear_photo, item.getTitle());
    // 评论数量
    helper.setText(R.id.tv_comment_count_rv_community_content_linear_photo,
        "" + item.getComments());
    // 点赞次数
    helper.setText(R.id.tv_like_count_rv_community_content_linear_photo, "" + item.getLikes());
    // 头像
    ImageLoader.loadAvatar(helper.itemView.getContext(), item.getAvatar(),
        (ImageView) helper.getView(R.id.iv_avatar_rv_community_content_linear_photo));
    // 图片
    ImageLoader.loadCommunityImageLinear(helper.itemView.getContext(),
        item.getUrl() + "?x-oss-process=image/resize,h_300",
        (ImageView) helper.getView(R.id.iv_content_rv_community_content_linear_photo));

    // 点击事件
    helper.addOnClickListener(R.id.iv_avatar_rv_community_content_linear_photo);
    // These registered views pass their clicks to whatever item-child click listener the caller
    // set on this adapter, with the row position. The adapter itself does nothing with the click.
    helper.addOnClickListener(R.id.tv_nick_name_rv_community_content_linear_photo);
    helper.addOnClickListener(R.id.item_comment_rv_community_content_linear_photo);
    helper.addOnClickListener(R.id.item_like_rv_community_content_linear_photo);
    helper.addOnClickListener(R.id.tv_follow_rv_community_content_linear_photo);
    helper.addOnClickListener(R.id.iv_content_rv_community_content_linear_photo);
    helper.addOnClickListener(R.id.iv_share_rv_community_content_linear_photo);

    // Both branches set the like icon, so a recycled row never keeps the red or grey state of the
    // post it showed before.
    if (item.isLike()) {
      helper.setImageDrawable(R.id.iv_like_rv_community_content_linear_photo,
          IApp.getResDrawable(R.drawable.ic_like_red));
    } else {
      helper.setImageDrawable(R.id.iv_like_rv_community_content_linear_photo,
          IApp.getResDrawable(R.drawable.ic_like_grey));
    }

    // 关注
    TextView follow = helper.getView(R.id.tv_follow_rv_community_content_linear_photo);
    // Objects.equals also copes with null ids. If the post's user id equals the current user's id,
    // including when both are null, the follow button is hidden.
    if (!Objects.equals(item.getUserId(), MUser.getInstance().getId())) {
      // 如果不是本人 则显示关注
      follow.setVisibility(View.VISIBLE);

      // 关注状态
      switch (item.getFollowStatus()) {
        // A one-way follow and a mutual follow share the same followed text, colour and
        // background.
        case Followed:
        case MutualFollowed:
          follow.setText(IApp.getResString(R.string.text_followed));
          follow.setTextColor(IApp.getResColor(R.color.colorCommunityFollowed));
          follow.setBackgroundResource(R.drawable.ic_bg_follow_community_followed);
          break;

        // A post the user does not follow shows the follow prompt style.
        case NotFollowed:
          follow.setText(IApp.getResString(R.string.text_follow));
          follow.setTextColor(IApp.getResColor(R.color.colorCommunityNotFollowed));
          follow.setBackgroundResource(R.drawable.ic_bg_follow_community_not_followed);
          break;
      }
    } else {
      // Users cannot follow themselves, so the button is removed from the layout on their own
      // posts.
      follow.setVisibility(View.GONE);
    }

    // 精选状态
    helper.setGone(R.id.iv_selection_rv_community_content_linear_photo, item.getStatus() == STATUS_SELECTION);
  }

  /**
   * Feed video row: same fields as the feed photo row, but the image is the video's cover URL
   * resized to height 300. The play button, not the image, is the click target for opening the
   * content.
   */
  private void bindLinearVideo(BaseViewHolder helper, NWorkBean item) {
    // 昵称
    helper.setText(R.id.tv_nick_name_rv_community_content_linear_video, item.getNickname());
    // 时间
    helper.setText(R.id.tv_date_rv_community_content_linear_video,
        DateTimeUtils.getCommunityDate(item.getCreatedAt()));
    // 观看次数
    helper.setText(R.id.tv_readings_rv_community_content_linear_video, "" + item.getReadings());
    // 标签
    helper.setText(R.id.tv_tag_rv_community_content_linear_video, item.getTag());
    // 标题
    helper.setText(R.id.tv_title_rv_community_content_linear_video, item.getTitle());
    // 评论
    helper.setText(R.id.tv_comment_count_rv_community_content_linear_video, "" + item.getComments());
    // 点赞
    helper.setText(R.id.tv_like_count_rv_community_content_linear_video, "" + item.getLikes());
    // 头像
    ImageLoader.loadAvatar(helper.itemView.getContext(), item.getAvatar(),
        (ImageView) helper.getView(R.id.iv_avatar_rv_community_content_linear_video));
    // 视频封面
    ImageLoader.loadCommunityImageLinear(helper.itemView.getContext(),
        item.getCoverUrl() + "?x-oss-process=image/resize,h_300",
        (ImageView) helper.getView(R.id.iv_content_rv_community_content_linear_video));

    // 点击事件
    helper.addOnClickListener(R.id.iv_avatar_rv_community_content_linear_video);
    helper.addOnClickListener(R.id.tv_nick_name_rv_community_content_linear_video);
    helper.addOnClickListener(R.id.item_comment_rv_community_content_linear_video);
    helper.addOnClickListener(R.id.item_like_rv_community_content_linear_video);
    helper.addOnClickListener(R.id.tv_follow_rv_community_content_linear_video);
    // The play overlay takes the place the content image has in the photo row as the view that
    // opens the post.
    helper.addOnClickListener(R.id.iv_video_play_rv_community_content_linear_video);
    helper.addOnClickListener(R.id.iv_share_rv_community_content_linear_video);

    if (item.isLike()) {
      helper.setImageDrawable(R.id.iv_like_rv_community_content_linear_video,
          IApp.getResDrawable(R.drawable.ic_like_red));
    } else {
      helper.setImageDrawable(R.id.iv_like_rv_community_content_linear_video,
          IApp.getResDrawable(R.drawable.ic_like_grey));
    }

    // 关注
    TextView follow = helper.getView(R.id.tv_follow_rv_community_content_linear_video);
    if (!Objects.equals(item.getUserId(), MUser.getInstance().getId())) {
      // 如果不是本人 则显示关注
      follow.setVisibility(View.VISIBLE);

      // 关注状态
      switch (item.getFollowStatus()) {
        case Followed:
        case MutualFollowed:
          follow.setText(IApp.getResString(R.string.text_followed));
          follow.setTextColor(IApp.getResColor(R.color.colorCommunityFollowed));
          follow.setBackgroundResource(R.drawable.ic_bg_follow_community_followed);
          break;

        case NotFollowed:
          follow.setText(IApp.getResString(R.string.text_follow));
          follow.setTextColor(IApp.getResColor(R.color.colorCommunityNotFollowed));
          follow.setBackgroundResource(R.drawable.ic_bg_follow_community_not_followed);
          break;
      }
    } else {
      follow.setVisibility(View.GONE);
    }

    // 精选状态
    helper.setGone(R.id.iv_selection_rv_community_content_linear_video, item.getStatus() == STATUS_SELECTION);
  }

  /**
   * Grid photo row: a compact cell with only nickname, title, like count, avatar and the resized
   * photo. There are no date, tag, comment or follow views.
   */
  private void bindGridPhoto(BaseViewHolder helper, NWorkBean item) {
    // 昵称
    helper.setText(R.id.tv_nick_name_rv_community_content_grid_photo, item.getNickname());
    // 标题
    helper.setText(R.id.tv_title_rv_community_content_grid_photo, item.getTitle());
    // 点赞次数
    helper.setText(R.id.tv_like_count_rv_community_content_grid_photo, "" + item.getLikes());
    // 头像
    ImageLoader.loadAvatar(helper.itemView.getContext(), item.getAvatar(),
        (ImageView) helper.getView(R.id.iv_avatar_rv_community_content_grid_photo));
    // 图片
    ImageLoader.loadCommunityImageGrid(helper.itemView.getContext(),
        item.getUrl() + "?x-oss-process=image/resize,h_300",
        (ImageView) helper.getView(R.id.iv_content_rv_community_content_grid_photo));

    // 点击事件
    helper.addOnClickListener(R.id.item_user_info_rv_community_content_grid_photo);
    helper.addOnClickListener(R.id.iv_like_rv_community_content_grid_photo);
    helper.addOnClickListener(R.id.iv_content_rv_community_content_grid_photo);

    if (item.isLike()) {
      helper.setImageDrawable(R.id.iv_like_rv_community_content_grid_photo,
          IApp.getResDrawable(R.drawable.ic_like_red));
    } else {
      helper.setImageDrawable(R.id.iv_like_rv_community_content_grid_photo,
          IApp.getResDrawable(R.drawable.ic_like_grey));
    }

    // 精选状态
    helper.setGone(R.id.iv_selection_rv_community_content_grid_photo, item.getStatus() == STATUS_SELECTION);
  }

  /**
   * Grid video row: like the grid photo cell, but it loads the cover URL and uses the play button
   * as the click target for the content.
   */
  private void bindGridVideo(BaseViewHolder helper, NWorkBean item) {
    // 昵称
    helper.setText(R.id.tv_nick_name_rv_community_content_grid_video, item.getNickname());
    // 标题
    helper.setText(R.id.tv_title_rv_community_content_grid_video, item.getTitle());
    // 点赞次数
    helper.setText(R.id.tv_like_count_rv_community_content_grid_video, "" + item.getLikes());
    // 头像
    ImageLoader.loadAvatar(helper.itemView.getContext(), item.getAvatar(),
        (ImageView) helper.getView(R.id.iv_avatar_rv_community_content_grid_video));
    // 视频封面
    ImageLoader.loadCommunityImageGrid(helper.itemView.getContext(),
        item.getCoverUrl() + "?x-oss-process=image/resize,h_300",
        (ImageView) helper.getView(R.id.iv_content_rv_community_content_grid_video));

    // 点击事件
    helper.addOnClickListener(R.id.item_user_info_rv_community_content_grid_video);
    helper.addOnClickListener(R.id.iv_like_rv_community_content_grid_video);
    helper.addOnClickListener(R.id.iv_video_play_rv_community_content_grid_video);

    if (item.isLike()) {
      helper.setImageDrawable(R.id.iv_like_rv_community_content_grid_video,
          IApp.getResDrawable(R.drawable.ic_like_red));
    } else {
      helper.setImageDrawable(R.id.iv_like_rv_community_content_grid_video,
          IApp.getResDrawable(R.drawable.ic_like_grey));
    }

    // 精选状态
    helper.setGone(R.id.iv_selection_rv_community_content_grid_video, item.getStatus() == STATUS_SELECTION);
  }

  /**
   * 与后台对接的内容类型
   * 0:photo
   * 1:video
   * 而显示的内容类型还被分为列表模式以及网格模式,所以该代理将其拆分为
   * 列表模式 列表照片 列表视频
   * 网格模式 网格照片 网格视频
   */
  private class CommunityTypeDelegate extends MultiTypeDelegate<NWorkBean> {
    /**
     * 是否是列表展示模式
     */
    private boolean isLinear;

    public CommunityTypeDelegate(boolean isLinear) {
      this.isLinear = isLinear;
    }

    public boolean isLinear() {
      return isLinear;
    }

    /**
     * This only stores the flag; rows change only after a data-set refresh, which changeLayout
     * performs.
     */
    public void setLinear(boolean linear) {
      isLinear = linear;
    }

    /**
     * Any content type other than CONTENT_TYPE_PHOTO counts as video. For example, a photo in feed
     * mode gives 0 (TYPE_LINEAR_PHOTO), and a non-photo in grid mode gives 3 (TYPE_GRID_VIDEO).
     */
    @Override
    protected int getItemType(NWorkBean item) {
      if (isLinear) {
        // 列表展示模式
        // 如果类型是photo,则返回LINEAR_PHOTO
        // 如果是其它类型则返回LINEAR_VIDEO
        return item.getContentType() == CommunityContract.CONTENT_TYPE_PHOTO ? TYPE_LINEAR_PHOTO : TYPE_LINEAR_VIDEO;
      } else {
        // 网格展示模式
        return item.getContentType() == CommunityContract.CONTENT_TYPE_PHOTO ? TYPE_GRID_PHOTO : TYPE_GRID_VIDEO;
      }
    }
  }
}
