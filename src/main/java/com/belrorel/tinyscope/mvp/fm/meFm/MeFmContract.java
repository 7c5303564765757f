/*
 * Defines the contract for a personal page. The model fetches the user's profile, the user's own
 * works (from the network or a local cache) and a work's rejection reason. The view receives each
 * result as a success or error callback, and the view drives the presenter. PageUiGroup ties one
 * of three tab pages to its label, underline and list, so the view can switch tabs by calling
 * setSelected with the chosen page on every group.
 */
package com.belrorel.tinyscope.mvp.fm.meFm;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;
import com.belrorel.tinyscope.net.models.community.NWorkBean;
import com.belrorel.tinyscope.net.models.user.NUserBean;

import java.util.List;

public interface MeFmContract {

    /**
     * Each group owns the widgets of one tab. Calling setSelected with the same page on all groups
     * leaves only the matching group shown, provided each group was built with a distinct page.
     */
    class PageUiGroup {
        private Page page;
        private TextView textView;
        private ImageView underline;
        private RecyclerView recyclerView;

        public PageUiGroup(Page page, TextView textView, ImageView underline, RecyclerView recyclerView) {
            this.page = page;
            this.textView = textView;
            this.underline = underline;
            this.recyclerView = recyclerView;
        }

        /**
         * The match is by enum identity. The matching group gets the selected color, bold text and
         * a visible underline and list. The others are set to GONE, so they take no layout space.
         */
        public void setSelected(Page page) {
            if (this.page == page) {
                textView.setTextColor(IApp.getResColor(R.color.colorContributionMineFmMeSelected));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                underline.setVisibility(android.view.View.VISIBLE);
                recyclerView.setVisibility(android.view.View.VISIBLE);
            } else {
                textView.setTextColor(IApp.getResColor(R.color.colorContributionMineFmMeUnselected));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                underline.setVisibility(android.view.View.GONE);
                recyclerView.setVisibility(android.view.View.GONE);
            }
        }

        public enum Page {
            All,
            Photo,
            Video
        }
    }


    interface Model extends BaseModel {

        void loadMeInfo(OnLoadDataListener<NUserBean> callback);

        void loadContributionMineNet(OnLoadDataListener<List<NWorkBean>> callback);

        void loadContributionMineLocal(OnLoadDataListener<List<NWorkBean>> callback);

        void loadContributionNoPassReason(String id, int contentType, OnLoadDataListener<String> callback);
    }

    interface View extends BaseView {

        void loadMeInfoSuccess(boolean isLogin);

        void loadMeInfoError(String msg);

        /**
         * The three lists come from one source list: all holds every item, while photo and video
         * hold subsets of it.
         */
        void loadContributionMineSuccess(List<NWorkBean> all, List<NWorkBean> photo, List<NWorkBean> video);

        void loadContributionMineError(String msg);

        /**
         * The id and content type are echoed back so the view can tell which work the reason
         * belongs to.
         */
        void loadContributionNoPassReasonSuccess(String id, int contentType, String msg);

        void loadContributionNoPassReasonError(String msg);

        void removeWorkSuccess(String id, int contentType);

        void removeWorkError(String msg);

        void findCommunityVideoUrlError(String msg);

        void findCommunityVideoUrlSuccess(String url, String title);
    }

    interface Presenter extends BasePresenter {

        void initMeInfo();

        void loadMeInfo();

        void initContributionMine();

        void loadContributionMine();

        void loadContributionNoPassReason(String id, int contentType);

        void removeWork(String id, int contentType);

        void findCommunityVideoUrl(String id, int contentType, String title);

    }

}
