/*
 * Declares the contract for viewing another user's card. The model fetches that user's profile and
 * works by user id. The presenter adds liking, following, blacklisting, reporting and video
 * lookup, and each result reaches the view as a success or error callback. PageUiGroup repeats the
 * tab styling of the current user's card with the same selected and unselected colors.
 */
package com.belrorel.tinyscope.mvp.act.cardVisitorAct;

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

public interface CardVisitorActContract {

    interface Model extends BaseModel {
        /**
         * Both loads are keyed by the viewed user's id rather than the signed-in user.
         */
        void loadUserInfoVisitor(final String userId, final OnLoadDataListener<NUserBean> listener);

        void loadContributionVisitor(final String userId, final OnLoadDataListener<List<NWorkBean>> listener);
    }

    interface View extends BaseView {
        void loadUserInfoVisitorSuccess(NUserBean user);

        void loadUserInfoVisitorError(String err);

        void loadContributionVisitorSuccess(List<NWorkBean> listAll, List<NWorkBean> listPhoto, List<NWorkBean> listVideo);

        void loadContributionVisitorError(String err);

        /**
         * Reports the work id and an opt value, not the content type that likeWork receives.
         */
        void likeWorkSuccess(String workId, int opt);

        void likeWorkError(String err);

        void followAddSuccess();

        void followAddError(String err);

        void followRemoveSuccess();

        void followRemoveError(String err);

        /**
         * Carries the user id and the add flag, so one callback covers both adding and removing.
         */
        void blacklistSuccess(String userId, boolean add);

        void blacklistError(String err);

        void reportSuccess();

        void reportError(String err);

        void findCommunityVideoUrlSuccess(String url, String title);

        void findCommunityVideoUrlError(String err);
    }

    interface Presenter extends BasePresenter {
        void loadUserInfoVisitor(String userId);

        void loadContributionVisitor(String userId);

        void likeWork(String workId, int contentType);

        void followAdd(String userId);

        void followRemove(String userId);

        /**
         * add selects between adding and removing; there is no separate remove method.
         */
        void blacklist(String userId, boolean add);

        void reportUser(String userId);

        void findCommunityVideoUrl(String contentId, int contentType, String title);
    }

    /**
     * One tab of the visitor works pager; its page and views are fixed at construction.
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
         * Call on each group with the chosen page. Only the matching group gets the selected
         * color, bold text, and a visible underline and list; the others become GONE. It reuses
         * color resources named for the own-card screen.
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
