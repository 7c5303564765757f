/*
 * Connects the views of the tweet detail screen to fields of a TweetDetailAct and wires seven of
 * them to its onViewClicked method. The constructor uses the Finder to look up each view by
 * resource id in the given source. It casts each view to the field's declared type and stores it
 * on the target. For each clickable view it also keeps a private reference, so the listener can be
 * removed later. unbind reverses this: it nulls every view field on the target, detaches the seven
 * click listeners and clears target, after which a second unbind throws.
 */
package com.belrorel.tinyscope.ui.activity.tweet;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.view.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TweetDetailAct_ViewBinding<T extends TweetDetailAct> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value is what marks the
   * bindings as already released.
   */
  protected T target;

  /**
   * The seven click view fields exist only so unbind can still reach these views and remove their
   * listeners after the matching target fields have been nulled.
   */
  private View ivBackClickView;

  private View ivExpansionClickView;

  private View itemCommentClickView;

  private View itemLikeClickView;

  private View itemCommentBottomClickView;

  private View itemLikeBottomClickView;

  private View tvSendCommentClickView;

  /**
   * Lookups run one after another on the target. A required id absent from source makes the lookup
   * throw, and a view of another class makes the cast throw. Layout and field types must agree, or
   * construction stops partway with the earlier fields already set.
   */
  public TweetDetailAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string appears only in the error message when the lookup fails; it names
    // both the field and the click method bound to this view.
    view = finder.findRequiredView(source, R.id.iv_back_activity_tweet_detail, "field 'ivBackActivityTweetDetail' and method 'onViewClicked'");
    target.ivBackActivityTweetDetail = finder.castView(view, R.id.iv_back_activity_tweet_detail, "field 'ivBackActivityTweetDetail'", ImageView.class);
    ivBackClickView = view;
    // All seven listeners call the same onViewClicked with the clicked view, so the target must
    // tell the sources apart from that view argument. DebouncingOnClickListener drops a click
    // arriving while an earlier one is still being debounced, so a quick double tap yields one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_expansion_activity_tweet_detail, "field 'ivExpansionActivityTweetDetail' and method 'onViewClicked'");
    target.ivExpansionActivityTweetDetail = finder.castView(view, R.id.iv_expansion_activity_tweet_detail, "field 'ivExpansionActivityTweetDetail'", ImageView.class);
    ivExpansionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one findRequiredViewAsType call. No
    // private copy is kept because unbind only has to null their target fields.
    target.tvTitleActivityTweetDetail = finder.findRequiredViewAsType(source, R.id.tv_title_activity_tweet_detail, "field 'tvTitleActivityTweetDetail'", TextView.class);
    target.rvTagActivityTweetDetail = finder.findRequiredViewAsType(source, R.id.rv_tag_activity_tweet_detail, "field 'rvTagActivityTweetDetail'", RecyclerView.class);
    target.tvDateActivityTweetDetail = finder.findRequiredViewAsType(source, R.id.tv_date_activity_tweet_detail, "field 'tvDateActivityTweetDetail'", TextView.class);
    target.rvBodyActivityTweetDetail = finder.findRequiredViewAsType(source, R.id.rv_body_activity_tweet_detail, "field 'rvBodyActivityTweetDetail'", RecyclerView.class);
    target.tvReadingsActivityTweetDetail = finder.findRequiredViewAsType(source, R.id.tv_readings_activity_tweet_detail, "field 'tvReadingsActivityTweetDetail'", TextView.class);
    target.tvCommentActivityTweetDetail = finder.findRequiredViewAsType(source, R.id.tv_comment_activity_tweet_detail, "field 'tvCommentActivityTweetDetail'", TextView.class);
    target.tvCommentCountActivityTweetDetail = finder.findRequiredViewAsType(source, R.id.tv_comment_count_activity_tweet_detail, "field 'tvCommentCountActivityTweetDetail'", TextView.class);
    target.ivUnderlineCommentActivityTweetDetail = finder.findRequiredViewAsType(source, R.id.iv_underline_comment_activity_tweet_detail, "field 'ivUnderlineCommentActivityTweetDetail'", ImageView.class);
    // The comment and like tab headers are bound as FrameLayout, while the bottom bar items
    // further down are LinearLayout. Changing a container's class in the layout needs the field
    // type and this cast changed with it.
    view = finder.findRequiredView(source, R.id.item_comment_activity_tweet_detail, "field 'itemCommentActivityTweetDetail' and method 'onViewClicked'");
    target.itemCommentActivityTweetDetail = finder.castView(view, R.id.item_comment_activity_tweet_detail, "field 'itemCommentActivityTweetDetail'", FrameLayout.class);
    itemCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLikeActivityTweetDetail = finder.findRequiredViewAsType(source, R.id.tv_like_activity_tweet_detail, "field 'tvLikeActivityTweetDetail'", TextView.class);
    target.tvLikeCountActivityTweetDetail = finder.findRequiredViewAsType(source, R.id.tv_like_count_activity_tweet_detail, "field 'tvLikeCountActivityTweetDetail'", TextView.class);
    target.ivUnderlineLikeActivityTweetDetail = finder.findRequiredViewAsType(source, R.id.iv_underline_like_activity_tweet_detail, "field 'ivUnderlineLikeActivityTweetDetail'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_like_activity_tweet_detail, "field 'itemLikeActivityTweetDetail' and method 'onViewClicked'");
    target.itemLikeActivityTweetDetail = finder.castView(view, R.id.item_like_activity_tweet_detail, "field 'itemLikeActivityTweetDetail'", FrameLayout.class);
    itemLikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCommentActivityTweetDetail = finder.findRequiredViewAsType(source, R.id.rv_comment_activity_tweet_detail, "field 'rvCommentActivityTweetDetail'", RecyclerView.class);
    target.rvLikeActivityTweetDetail = finder.findRequiredViewAsType(source, R.id.rv_like_activity_tweet_detail, "field 'rvLikeActivityTweetDetail'", RecyclerView.class);
    // The scroll view and refresh layout come from androidx and the SmartRefresh library; their
    // view classes must match these casts or the lookup throws.
    target.svActivityTweetDetail = finder.findRequiredViewAsType(source, R.id.sv_activity_tweet_detail, "field 'svActivityTweetDetail'", NestedScrollView.class);
    target.srlActivityTweetDetail = finder.findRequiredViewAsType(source, R.id.srl_activity_tweet_detail, "field 'srlActivityTweetDetail'", SmartRefreshLayout.class);
    // The bottom bar has its own comment and like counters, separate from the tab counters above.
    // Both sets are required, so both must exist in the inflated views.
    target.tvCommentCountBottomActivityTweetDetail = finder.findRequiredViewAsType(source, R.id.tv_comment_count_bottom_activity_tweet_detail, "field 'tvCommentCountBottomActivityTweetDetail'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_comment_bottom_activity_tweet_detail, "field 'itemCommentBottomActivityTweetDetail' and method 'onViewClicked'");
    target.itemCommentBottomActivityTweetDetail = finder.castView(view, R.id.item_comment_bottom_activity_tweet_detail, "field 'itemCommentBottomActivityTweetDetail'", LinearLayout.class);
    itemCommentBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIsLikeBottomActivityTweetDetail = finder.findRequiredViewAsType(source, R.id.iv_is_like_bottom_activity_tweet_detail, "field 'ivIsLikeBottomActivityTweetDetail'", ImageView.class);
    target.tvLikeCountBottomActivityTweetDetail = finder.findRequiredViewAsType(source, R.id.tv_like_count_bottom_activity_tweet_detail, "field 'tvLikeCountBottomActivityTweetDetail'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_like_bottom_activity_tweet_detail, "field 'itemLikeBottomActivityTweetDetail' and method 'onViewClicked'");
    target.itemLikeBottomActivityTweetDetail = finder.castView(view, R.id.item_like_bottom_activity_tweet_detail, "field 'itemLikeBottomActivityTweetDetail'", LinearLayout.class);
    itemLikeBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemCommentLikeBottomActivityTweetDetail = finder.findRequiredViewAsType(source, R.id.item_comment_like_bottom_activity_tweet_detail, "field 'itemCommentLikeBottomActivityTweetDetail'", LinearLayout.class);
    target.etInputActivityTweetDetail = finder.findRequiredViewAsType(source, R.id.et_input_activity_tweet_detail, "field 'etInputActivityTweetDetail'", EditText.class);
    // The input field above gets no listener. Only this send view, the last of the seven clickable
    // ones, reports to onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_send_comment_activity_tweet_detail, "field 'tvSendCommentActivityTweetDetail' and method 'onViewClicked'");
    target.tvSendCommentActivityTweetDetail = finder.castView(view, R.id.tv_send_comment_activity_tweet_detail, "field 'tvSendCommentActivityTweetDetail'", TextView.class);
    tvSendCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemInputBottomActivityTweetDetail = finder.findRequiredViewAsType(source, R.id.item_input_bottom_activity_tweet_detail, "field 'itemInputBottomActivityTweetDetail'", LinearLayout.class);
    target.itemBottomActivityTweetDetail = finder.findRequiredViewAsType(source, R.id.item_bottom_activity_tweet_detail, "field 'itemBottomActivityTweetDetail'", LinearLayout.class);
    target.itemScrollHeadActivityTweetDetail = finder.findRequiredViewAsType(source, R.id.item_scroll_head_activity_tweet_detail, "field 'itemScrollHeadActivityTweetDetail'", LinearLayout.class);
    target.itemScrollBodyActivityTweetDetail = finder.findRequiredViewAsType(source, R.id.item_scroll_body_activity_tweet_detail, "field 'itemScrollBodyActivityTweetDetail'", LinearLayout.class);
    target.xlvActivityTweetDetail = finder.findRequiredViewAsType(source, R.id.xlv_activity_tweet_detail, "field 'xlvActivityTweetDetail'", XLoadingView.class);
    // This view's id does not follow the screen's naming pattern, yet it is searched in the same
    // source, so the view carrying it must be part of this screen's hierarchy.
    target.tvTipLayoutStateEmptyData = finder.findRequiredViewAsType(source, R.id.tv_tip_layout_state_empty_data, "field 'tvTipLayoutStateEmptyData'", TextView.class);
    target.itemEmptyDataActivityTweetDetail = finder.findRequiredViewAsType(source, R.id.item_empty_data_activity_tweet_detail, "field 'itemEmptyDataActivityTweetDetail'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and checking it first makes a second unbind fail with
    // IllegalStateException instead of reaching the already nulled click views below.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields stops the target holding its views after unbind. Any target code
    // that reads these fields afterwards sees null.
    target.ivBackActivityTweetDetail = null;
    target.ivExpansionActivityTweetDetail = null;
    target.tvTitleActivityTweetDetail = null;
    target.rvTagActivityTweetDetail = null;
    target.tvDateActivityTweetDetail = null;
    target.rvBodyActivityTweetDetail = null;
    target.tvReadingsActivityTweetDetail = null;
    target.tvCommentActivityTweetDetail = null;
    target.tvCommentCountActivityTweetDetail = null;
    target.ivUnderlineCommentActivityTweetDetail = null;
    target.itemCommentActivityTweetDetail = null;
    target.tvLikeActivityTweetDetail = null;
    target.tvLikeCountActivityTweetDetail = null;
    target.ivUnderlineLikeActivityTweetDetail = null;
    target.itemLikeActivityTweetDetail = null;
    target.rvCommentActivityTweetDetail = null;
    target.rvLikeActivityTweetDetail = null;
    target.svActivityTweetDetail = null;
    target.srlActivityTweetDetail = null;
    target.tvCommentCountBottomActivityTweetDetail = null;
    target.itemCommentBottomActivityTweetDetail = null;
    target.ivIsLikeBottomActivityTweetDetail = null;
    target.tvLikeCountBottomActivityTweetDetail = null;
    target.itemLikeBottomActivityTweetDetail = null;
    target.itemCommentLikeBottomActivityTweetDetail = null;
    target.etInputActivityTweetDetail = null;
    target.tvSendCommentActivityTweetDetail = null;
    target.itemInputBottomActivityTweetDetail = null;
    target.itemBottomActivityTweetDetail = null;
    target.itemScrollHeadActivityTweetDetail = null;
    target.itemScrollBodyActivityTweetDetail = null;
    target.xlvActivityTweetDetail = null;
    target.tvTipLayoutStateEmptyData = null;
    target.itemEmptyDataActivityTweetDetail = null;

    // Each listener is an anonymous class that holds the target, so removing it from its view
    // drops that reference. The click view fields are then nulled, which is why the check at the
    // top must run first.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivExpansionClickView.setOnClickListener(null);
    ivExpansionClickView = null;
    itemCommentClickView.setOnClickListener(null);
    itemCommentClickView = null;
    itemLikeClickView.setOnClickListener(null);
    itemLikeClickView = null;
    itemCommentBottomClickView.setOnClickListener(null);
    itemCommentBottomClickView = null;
    itemLikeBottomClickView.setOnClickListener(null);
    itemLikeBottomClickView = null;
    tvSendCommentClickView.setOnClickListener(null);
    tvSendCommentClickView = null;

    // Cleared only after every release above; this is the value the check at the start of unbind
    // reads.
    this.target = null;
  }
}
