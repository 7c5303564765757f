/*
 * Defines the community feature's MVP contract: shared status and content-type codes, enums for
 * the community tabs and the comment/like detail lists, two small UI helper classes, and the View,
 * Model and Presenter interfaces. Model methods take an OnLoadDataListener and report through it,
 * while View methods come in Success/Error pairs, most of the error ones carrying a message
 * string. UiGroupList ties each DetailListType to a RecyclerView and two labels, and selecting a
 * type shows the lists whose type matches and hides the rest, restyling their labels to match.
 */
package com.belrorel.tinyscope.mvp.fun.community;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;
import com.belrorel.tinyscope.net.models.comment.NCommentDetailBean;
import com.belrorel.tinyscope.net.models.community.NPhotoDetailBean;
import com.belrorel.tinyscope.net.models.community.NVideoDetailBean;
import com.belrorel.tinyscope.net.models.community.NWorkBean;
import com.belrorel.tinyscope.net.models.community.NWorkCommentBean;

import java.util.ArrayList;
import java.util.List;

public interface CommunityContract {

    /**
     * Work status codes 0 to 5; interface fields are implicitly public static final, so code that
     * implements or references the contract compares against these same values.
     */
    int STATUS_REMOVED = 0;
    int STATUS_NORMAL = 1;
    int STATUS_FOCUS = 2;
    int STATUS_IGNORE = 3;
    int STATUS_IN_REVIEW = 4;
    int STATUS_NO_PASS = 5;

    /**
     * Content type codes telling photo works (0) from video works (1).
     */
    int CONTENT_TYPE_PHOTO = 0;
    int CONTENT_TYPE_VIDEO = 1;


    /**
     * Declared in the same order as the three names returned by getCommunityPageNames, so ordinal
     * i and array index i name the same tab.
     */
    enum CommunityPage{
        Default,
        Follower,
        Selection
    }

    /**
     * Mutable holder pairing a tab's position with its page type and display text; no field is
     * checked, so nulls and any position are kept as given.
     */
    class PageGroup{
        /**当前选中position*/
        private int position;

        /**页面类型*/
        private CommunityPage page;

        /**显示文字*/
        private String name;

        /**
         * Builds a fresh three-element array on each call, resolving the strings through IApp at
         * that moment rather than caching them.
         */
        public static String[] getCommunityPageNames(){
            return new String[]{IApp.getResString(R.string.text_community),
                    IApp.getResString(R.string.text_follow),
                    IApp.getResString(R.string.text_selection)};
        }

        /**
         * Stores the three values as given, with no checks.
         */
        public PageGroup(int position, CommunityPage page, String name){
            this.position = position;
            this.page = page;
            this.name = name;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public CommunityPage getPage() {
            return page;
        }

        public void setPage(CommunityPage page) {
            this.page = page;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * The two detail lists that UiGroupList switches between.
     */
    enum DetailListType{
        Comment,
        Like
    }

    /**
     * Keeps groups in insertion order; the selection state lives in each UiGroup's isSelected flag
     * rather than in this list.
     */
    class UiGroupList{
        private List<UiGroup> uiGroupList = new ArrayList<>();

        public void add(UiGroup group){
            uiGroupList.add(group);
        }

        /**
         * Calls setSelected on every group, so each one is either shown as selected or hidden; a
         * type with no matching group, or null, hides them all.
         */
        public void setSelected(DetailListType type){
            for (int i = 0; i < uiGroupList.size(); i++){
                uiGroupList.get(i).setSelected(type);
            }
        }

        /**
         * Returns the type of the first group flagged as selected. When the list is empty or no
         * group is selected, for example before setSelected has ever run, since isSelected starts
         * false, it falls back to Comment.
         */
        public DetailListType getType(){
            for (int i = 0; i < uiGroupList.size(); i++){
                if (uiGroupList.get(i).isSelected)
                    return uiGroupList.get(i).type;
            }
            return DetailListType.Comment;
        }

        /**
         * Binds one detail type to its list view and its name and count labels.
         */
        public static class UiGroup{
            private DetailListType type;
            private RecyclerView recyclerView;
            private TextView typeName;
            private TextView typeCount;

            private boolean isSelected;

            /**
             * Only stores the views; their visibility and styling stay unchanged until
             * UiGroupList.setSelected runs.
             */
            public UiGroup(DetailListType type, RecyclerView recyclerView, TextView typeName, TextView typeCount) {
                this.type = type;
                this.recyclerView = recyclerView;
                this.typeName = typeName;
                this.typeCount = typeCount;

            }

            /**
             * Private, yet callable from UiGroupList because a nested class's private members are
             * visible to its enclosing class. Enum constants are singletons, so == is the right
             * comparison.
             */
            private void setSelected(DetailListType type){
                if (this.type == type){
                    isSelected = true;
                    recyclerView.setVisibility(android.view.View.VISIBLE);
                    typeName.setTextColor(IApp.getResColor(R.color.colorCommentLikeSelected));
                    typeCount.setTextColor(IApp.getResColor(R.color.colorCommentLikeSelected));
                    typeName.setTypeface(Typeface.DEFAULT_BOLD);
                    typeCount.setTypeface(Typeface.DEFAULT_BOLD);
                }
                else {
                    isSelected = false;
                    // GONE rather than INVISIBLE, so the hidden list takes no layout space and the
                    // selected one can fill the area.
                    recyclerView.setVisibility(android.view.View.GONE);
                    typeName.setTextColor(IApp.getResColor(R.color.colorCommentLikeUnselected));
                    typeCount.setTextColor(IApp.getResColor(R.color.colorCommentLikeUnselected));
                    typeName.setTypeface(Typeface.DEFAULT);
                    typeCount.setTypeface(Typeface.DEFAULT);
                }
            }
        }
    }

    /**
     * The refresh flag on the work-list callbacks lets the view tell a reload from an appended
     * page, and position on removeWorkSuccess identifies the row that was acted on.
     */
    interface View extends BaseView{
        void listWorkSuccess(List<NWorkBean> list, boolean refresh);
        void listWorkError(String result, boolean refresh);

        void reportSuccess();
        void reportError(String result);

        void likeWorkSuccess(String workId, int likeCount);
        void likeWorkError(String result);

        void likeCommentSuccess(String commentId);
        void likeCommentError(String result);

        void followSuccess(String userId, boolean follow);
        void followError(String result);

        void removeWorkSuccess(String workId, int position);
        void removeWorkError(String result);

        void loadWorkDetailPhotoSuccess(NPhotoDetailBean data);
        void loadWorkDetailPhotoError(String result);

        void loadWorkDetailVideoSuccess(NVideoDetailBean data);
        void loadWorkDetailVideoError(String result);

        void listWorkCommentSuccess(List<NWorkCommentBean> list);
        void listWorkCommentError(String result);

        void commentWorkSuccess();
        void commentWorkError(String result);

        void findCommunityVideoUrlSuccess(String workId, String resolution);
        void findCommunityVideoUrlError(String result);

        void blacklistSuccess(String userId, boolean blacklist);
        void blacklistError(String result);
    }

    /**
     * Every call is asynchronous and returns nothing; results arrive only through the listener.
     * The visitor and mine lists take no page number, unlike the other three list calls.
     */
    interface Model extends BaseModel {
        void listWork(String keyword, int page, final OnLoadDataListener<List<NWorkBean>> listener);
        void listWorkVisitor(String userId, String keyword, final OnLoadDataListener<List<NWorkBean>> listener);
        void listWorkMine(String keyword, final OnLoadDataListener<List<NWorkBean>> listener);
        void listWorkFollower(String keyword, int page, final OnLoadDataListener<List<NWorkBean>> listener);
        void listWorkSelection(String keyword, int page, final OnLoadDataListener<List<NWorkBean>> listener);

        void loadWorkDetailPhoto(String workId, final OnLoadDataListener<NPhotoDetailBean> listener);
        void loadWorkDetailVideo(String workId, final OnLoadDataListener<NVideoDetailBean> listener);

        void listWorkComment(String workId, int page, final OnLoadDataListener<List<NWorkCommentBean>> listener);
        void loadWorkCommentDetail(String commentId, final OnLoadDataListener<NCommentDetailBean> listener);
    }

    /**
     * Keyword is set once through setKeyword instead of being passed to each list call as the
     * Model methods do, and list calls take only a refresh flag.
     */
    interface Presenter extends BasePresenter {
        void setKeyword(String keyword);
        void listWork(boolean isRefresh);
        void listWorkFollower(boolean isRefresh);
        void listWorkSelection(boolean isRefresh);

        void reportWork(String workId, int reason);
        void reportComment(String commentId);
        void likeWork(String workId, int position);
        void likeWorkComment(String commentId);
        void follow(String userId, boolean follow);
        void removeWork(String workId, int position);

        void loadWorkDetailPhoto(String workId);
        void loadWorkDetailVideo(String workId);

        void listWorkComment(String workId, int page);
        void commentWork(String workId, String content, int authorId);

        void findCommunityVideoUrl(String workId, int size, String resolution);

        void blacklist(String userId, boolean blacklist);

    }
}
