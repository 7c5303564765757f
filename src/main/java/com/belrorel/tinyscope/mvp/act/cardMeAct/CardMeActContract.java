/*
 * Declares the contract for the current user's profile card screen. The model fetches the user and
 * their works. The presenter drives those loads plus deletion and video lookup, and the view
 * receives one success or error callback per operation. PageUiGroup ties one tab (all, photo or
 * video) to its label, underline and list, so selecting a page restyles them together.
 */
package com.belrorel.tinyscope.mvp.act.cardMeAct;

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

public interface CardMeActContract {

    interface Model extends BaseModel {
        void loadMeInfo(final OnLoadDataListener<NUserBean> listener);

        void loadContributionMineLocal(final OnLoadDataListener<List<NWorkBean>> listener);

        void loadContributionMine(final OnLoadDataListener<List<NWorkBean>> listener);

        void loadContributionNoPassReason(String contentId, int contentType, final OnLoadDataListener<String> listener);
    }

    interface View extends BaseView {
        /**
         * The presenter passes true when a user is logged in and false otherwise, including when
         * no network fetch happens.
         */
        void loadMeInfoSuccess(boolean userNo);

        void loadMeInfoError(String err);

        /**
         * All three lists come from one fetch: listAll holds every work, and the other two are
         * subsets by content type.
         */
        void loadContributionMineSuccess(List<NWorkBean> listAll, List<NWorkBean> listPhoto, List<NWorkBean> listVideo);

        void loadContributionMineError(String err);

        void loadContributionNoPassReasonSuccess(String contentId, int contentType, String reason);

        void loadContributionNoPassReasonError(String err);

        void removeWorkSuccess(String contentId, int contentType);

        void removeWorkError(String err);

        void findCommunityVideoUrlSuccess(String url, String title);

        void findCommunityVideoUrlError(String err);
    }

    interface Presenter extends BasePresenter {
        void initMeInfo();

        void loadMeInfo();

        void initContributionMine();

        void loadContributionMine();

        void loadContributionNoPassReason(String contentId, int contentType);

        void removeWork(String contentId, int contentType);

        void findCommunityVideoUrl(String contentId, int contentType, String title);
    }

    /**
     * One tab of the works pager; its page and views are fixed at construction.
     */
    class PageUiGroup {
        public enum Page {
            All, Photo, Video
        }

        private Page page;
        private TextView text;
        private ImageView underline;
        private RecyclerView recycler;

        public PageUiGroup(Page page, TextView text, ImageView underline, RecyclerView recycler) {
            this.page = page;
            this.text = text;
            this.underline = underline;
            this.recycler = recycler;
        }

        /**
         * Call on each group with the chosen page. The group whose page matches gets the selected
         * color, bold text, and a visible underline and list. The rest switch to the unselected
         * style and GONE, so hidden lists take no layout space.
         */
        public void setSelected(Page tmpPage) {
            if (this.page == tmpPage) {
                text.setTextColor(IApp.getResColor(R.color.colorContributionMineFmMeSelected));
                text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                underline.setVisibility(android.view.View.VISIBLE);
                recycler.setVisibility(android.view.View.VISIBLE);
            } else {
                text.setTextColor(IApp.getResColor(R.color.colorContributionMineFmMeUnselected));
                text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                underline.setVisibility(android.view.View.GONE);
                recycler.setVisibility(android.view.View.GONE);
            }
        }
    }
}
