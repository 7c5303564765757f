/*
 * Declares the three roles of the slide lookup screen: the View is the screen, the Presenter keeps
 * the search and paging state and drives the Model, and the Model makes the network calls and
 * answers through an OnLoadDataListener. A picture goes through upload and then recognition, while
 * the wiki list and a single wiki entry are fetched separately.
 */
package com.belrorel.tinyscope.mvp.fun.slideWiki;

import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;
import com.belrorel.tinyscope.net.models.slide.NSlideBean;
import com.belrorel.tinyscope.net.models.slide.NSlideRecognizeBean;
import com.belrorel.tinyscope.net.models.slide.NSlideUploadBean;
import com.belrorel.tinyscope.net.models.slide.NSlideWikiBean;
import com.belrorel.tinyscope.net.models.slide.NSlideWikiContentBean;

import java.util.List;

public interface SlideWikiContract {
    interface Model extends BaseModel{
        void uploadPic(String imgPath, OnLoadDataListener<NSlideUploadBean> listener);
        void recognizeUploadedPic(String imgUrl, OnLoadDataListener<NSlideRecognizeBean> listener);

        /**
         * The Model takes an explicit page number. The Presenter keeps that number itself, so its
         * own listSlideWiki asks only whether to append.
         */
        void listSlideWiki(String keyword, int current, OnLoadDataListener<List<NSlideBean>> listener);
        void loadSlideWiki(String wikiId, OnLoadDataListener<NSlideWikiBean> listener);
    }

    interface Presenter extends BasePresenter{
        void setKeyword(String keyword);
        String getKeyword();

        void uploadPic(String imgPath);
        void recognizeUploadedPic(String imgUrl);

        /**
         * isAdd true asks for the next page to append to what is shown, and false starts over from
         * the first page.
         */
        void listSlideWiki(boolean isAdd);
        void loadSlideWiki(String wikiId);
    }

    interface View extends BaseView{
        void uploadPicSuccess(String url);
        void uploadPicError(String message);
        void recognizeUploadedPicComplete(NSlideWikiContentBean wikiContentBean);
        void recognizeUploadedPicError(String message);

        /**
         * Both list callbacks carry isAdd back so the screen can tell a refresh result from an
         * appended one.
         */
        void listSlideWikiError(String message, boolean isAdd);
        void listSlideWikiSuccess(List<NSlideBean> slideList, boolean isAdd);
        void loadSlideWikiError(String message);
        void loadSlideWikiSuccess(NSlideWikiContentBean wiki);
    }
}
