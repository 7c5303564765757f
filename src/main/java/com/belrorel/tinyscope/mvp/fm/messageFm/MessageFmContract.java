/*
 * Defines how the message list screen is split up. The presenter drives paging and the actions on
 * single messages. The model performs the requests and reports back through OnLoadDataListener.
 * The view receives exactly one success or error callback for each operation.
 */
package com.belrorel.tinyscope.mvp.fm.messageFm;

import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.message.NMessageListBean;
import com.belrorel.tinyscope.net.models.message.NMessageSourceBean;

public interface MessageFmContract {

    interface View extends BaseView {
        /**
         * isAdd tells the view whether the result appends a further page or replaces the list from
         * page one; the matching error callback carries the same flag.
         */
        void loadMessageListSuccess(NMessageListBean nBean, boolean isAdd);
        void loadMessageListError(String error, boolean isAdd);
        void findMessageSourceSuccess(String messageId, NMessageSourceBean sourceBean);
        void findMessageSourceError(String error);
        void readMessageSuccess(String messageId);
        void readMessageError(String error);
        void removeMessageSuccess(String messageId);
        void removeMessageError(String error);
    }

    interface Model extends BaseModel {
        void listMessageAll(int page, OnLoadDataListener<NMessageListBean> listener);
        void findMessageSource(String messageId, OnLoadDataListener<NMessageSourceBean> listener);
        /**
         * type is passed through unchanged from the presenter's readMessage and removeMessage, as
         * is the type argument of removeMessage below.
         */
        void readMessage(String messageId, int type, OnLoadDataListener<NBaseBean> listener);
        void removeMessage(String messageId, int type, OnLoadDataListener<NBaseBean> listener);
    }

    interface Presenter extends BasePresenter {
        int getCurrentPage();
        void listMessageAll(boolean isAdd);
        void findMessageSource(String messageId);
        void readMessage(String messageId, int type);
        void removeMessage(String messageId, int type);
    }

}
