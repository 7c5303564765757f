/*
 * Shows the user's feedback conversation as a list anchored to the bottom and opens the write
 * screen or a photo viewer from it. The injected feedback list is shared with the adapter and
 * replaced in place when the presenter calls loadFeedbackListSuccess. Loading happens in onResume
 * rather than initData, and again in onActivityResult for one request and result code pair. The
 * sending callbacks of the contract are empty in this screen.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.recycler.FeedbackRvAdapter;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.fun.DaggerFeedbackComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.fun.FeedbackModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.StatisticsManager;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.fun.feedback.FeedbackContract;
import com.belrorel.tinyscope.net.models.user.NFeedbackBean;

import java.util.List;

import javax.inject.Inject;

public class FeedbackAct extends BaseMvpAct implements FeedbackContract.View, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Shared with the adapter, so refreshRecyclerView must clear and refill this instance instead
     * of reassigning it.
     */
    @Inject
    List<NFeedbackBean> feedbackList;
    @Inject
    FeedbackContract.Presenter feedbackPresenter;
    private FeedbackRvAdapter feedbackRvAdapter;
    @Inject
    ActivityIntentManager intentManager;
    /**
     * The view fields here are filled by view binding; only the annotated fields are injected.
     */
    ImageView ivBackActivityFeedback;
    RecyclerView rvMessagesActivityFeedback;
    @Inject
    StatisticsManager statisticsManager;
    TextView tvFeedbackWriteActivityFeedback;

    protected int bindLayoutId() {
        return R.layout.activity_feedback;
    }

    protected boolean isObserveNetwork() {
        return false;
    }

    protected boolean getFullScreen() {
        return false;
    }

    protected void initInject() {
        DaggerFeedbackComponent.builder().appComponent(IApp.getAppComponent()).apiModule(new ApiModule(this)).baseUiModule(new BaseUiModule(this)).feedbackModule(new FeedbackModule()).build().inject(this);
    }

    protected void initView() {
        this.feedbackRvAdapter = new FeedbackRvAdapter(this.feedbackList);
        this.feedbackRvAdapter.bindToRecyclerView(this.rvMessagesActivityFeedback);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages at the bottom even when the list is
        // shorter than the screen.
        layoutManager.setStackFromEnd(true);
        this.rvMessagesActivityFeedback.setLayoutManager(layoutManager);
        this.feedbackRvAdapter.setOnItemChildClickListener(this);
        // Reports that the feedback module was opened each time the views are initialised.
        this.statisticsManager.notifyOpenAppModule("feedback");
    }

    /**
     * Left empty because onResume does the loading, so data is fetched both on first open and on
     * every return to this screen.
     */
    protected void initData() {
    }

    protected void onResume() {
        super.onResume();
        this.feedbackPresenter.loadFeedbackList();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair of request code 112 and result code 204 triggers this extra reload; any
        // other result relies on the reload in onResume.
        if (requestCode == 112 && resultCode == 204) {
            this.feedbackPresenter.loadFeedbackList();
        }
    }

    private void refreshRecyclerView(List<NFeedbackBean> feedbackList) {
        this.feedbackList.clear();
        this.feedbackList.addAll(feedbackList);
        this.feedbackRvAdapter.notifyDataSetChanged();
        // Scrolls to the last index so the newest entry is visible, for example index 4 after five
        // items are loaded.
        this.rvMessagesActivityFeedback.scrollToPosition(this.feedbackList.size() - 1);
    }

    /**
     * The four send callbacks do nothing on this screen.
     */
    public void sendFeedbackSuccess(String feedback, boolean isNeedCheckSystem) {
    }

    public void sendFeedbackError(String message) {
    }

    public void sendFeedbackImagesComplete(List<FeedbackContract.UploadResult> list) {
    }

    public void sendFeedbackImagesSingleComplete(FeedbackContract.UploadResult result) {
    }

    public void loadFeedbackListSuccess(List<NFeedbackBean> feedbackList) {
        refreshRecyclerView(feedbackList);
    }

    public void loadFeedbackListError(String message) {
        showMessage(message);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Any other id returns early, so only the back button and the write button act.
        if (id != R.id.iv_back_activity_feedback && id != R.id.tv_feedback_write_activity_feedback) {
            return;
        }
        if (id == R.id.iv_back_activity_feedback) {
            onBackPressed();
        } else if (id == R.id.tv_feedback_write_activity_feedback) {
            this.intentManager.startFeedbackWriteAct();
        }
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Both picture views open the photo viewer with that item's feedback content, the opinion
        // feedback title and start index 0.
        if (id == R.id.iv_content_rv_feedback_official_pic || id == R.id.iv_content_rv_feedback_user_pic) {
            this.intentManager.startPhotoShowAct(this.feedbackList.get(position).getFeedback(), IApp.getResString(R.string.text_opinion_feedback), 0);
        }
    }
}
