/*
 * Defines the message feature's MVP contract. The presenter takes user actions and keeps the page
 * number, the model takes an explicit page and fetches data, and the view receives one success and
 * one error callback per operation. The list calls carry an isAdd flag that comes back to the
 * view, so it can tell an appended page from a fresh first page.
 */
package com.belrorel.tinyscope.mvp.fun.message;

import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.message.NMessageListBean;
import com.belrorel.tinyscope.net.models.message.NMessageSourceBean;

/**
 * Both groups of type codes start at 0 and overlap, so a number means different things depending
 * on whether it is read as a message type or a source type.
 */
public interface MessageContract {

    // 所有
    int TYPE_MESSAGE_TWEET                      = 0;
    int TYPE_MESSAGE_COMMUNITY_WORK_COMMENTED   = 1;
    int TYPE_MESSAGE_COMMUNITY_WORK_COMMENT_COMMENTED = 2;
    int TYPE_MESSAGE_COMMUNITY_WORK_LIKED       = 3;
    int TYPE_MESSAGE_COMMUNITY_WORK_COMMENT_LIKED = 4;
    int TYPE_MESSAGE_TWEET_COMMENT_COMMENTED    = 5;
    int TYPE_MESSAGE_TWEET_COMMENT_LIKED        = 6;
    int TYPE_MESSAGE_CHILD_COMMENT_LIKED        = 7;
    int TYPE_MESSAGE_FOLLOWED                   = 8;
    int TYPE_MESSAGE_FEEDBACK_ANSWERED          = 9;
    int TYPE_MESSAGE_PRIVATE_MESSAGE            = 10;
    int TYPE_MESSAGE_PRIVATE_MESSAGE_PIC        = 11;

    // 查找
    int TYPE_SOURCE_TWEET                       = 0;
    int TYPE_SOURCE_COMMUNITY_WORK              = 1;
    int TYPE_SOURCE_TWEET_COMMENT               = 2;
    int TYPE_SOURCE_COMMUNITY_WORK_COMMENT      = 3;

    interface Presenter extends BasePresenter {

        /**
         * Returns the page the presenter last requested; the model methods below take it as an
         * argument rather than tracking it.
         */
        int getCurrentPage();

        // 列表
        void listMessageAll(boolean isAdd);
        void listMessagePrivate(boolean isAdd);
        void listMessageLike(boolean isAdd);
        void listMessageComment(boolean isAdd);

        // 查找消息源
        void findMessageSource(String messageId);

        // 已读
        void readMessage(String messageId, int type);

        // 删除
        void removeMessage(String messageId, int type);
    }

    /**
     * Model methods hold no paging state: the caller supplies the page, and results come back only
     * through the listener.
     */
    interface Model extends BaseModel {

        // 列表
        void listMessageAll(int page, OnLoadDataListener<NMessageListBean> listener);
        void listMessagePrivate(int page, OnLoadDataListener<NMessageListBean> listener);
        void listMessageLike(int page, OnLoadDataListener<NMessageListBean> listener);
        void listMessageComment(int page, OnLoadDataListener<NMessageListBean> listener);

        // 查找消息源
        void findMessageSource(String messageId, final OnLoadDataListener<NMessageSourceBean> listener);

        // 标记为已读
        void readMessage(String messageId, int type, final OnLoadDataListener<NBaseBean> listener);

        // 删除
        void removeMessage(String messageId, int type, final OnLoadDataListener<NBaseBean> listener);
    }

    interface View extends BaseView {

        /**
         * isAdd echoes the presenter's flag so the view can append rather than replace; the error
         * variant also carries it.
         */
        void loadMessageListSuccess(NMessageListBean messageListBean, boolean isAdd);
        void loadMessageListError(String error, boolean isAdd);

        /**
         * The message id comes back with the source so the view can match the result to its
         * request.
         */
        void findMessageSourceSuccess(String messageId, NMessageSourceBean messageSourceBean);
        void findMessageSourceError(String error);

        /**
         * Read and remove results report only the message id, not a response body.
         */
        void readMessageSuccess(String messageId);
        void readMessageError(String error);

        void removeMessageSuccess(String messageId);
        void removeMessageError(String error);
    }
}
