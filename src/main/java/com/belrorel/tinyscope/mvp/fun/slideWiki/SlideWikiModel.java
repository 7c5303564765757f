/*
 * Turns each slide request into a RetrofitManager call, passing the current user's token read from
 * MUser on every call, and adapts the reply for the Presenter. Each method builds an MvpCallBack
 * from the Presenter's listener and a DataCallback, and that DataCallback hands the decoded bean
 * on through onLoadDataSuccess. Only the list call reshapes the reply: it passes on just the inner
 * list instead of the whole bean.
 */
package com.belrorel.tinyscope.mvp.fun.slideWiki;

import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.net.ComResultListener;
import com.belrorel.tinyscope.net.MvpCallBack;
import com.belrorel.tinyscope.net.RetrofitManager;
import com.belrorel.tinyscope.net.models.slide.NSlideBean;
import com.belrorel.tinyscope.net.models.slide.NSlideListBean;
import com.belrorel.tinyscope.net.models.slide.NSlideRecognizeBean;
import com.belrorel.tinyscope.net.models.slide.NSlideUploadBean;
import com.belrorel.tinyscope.net.models.slide.NSlideWikiBean;

import java.util.List;

public class SlideWikiModel implements SlideWikiContract.Model {

    @Override
    public void uploadPic(String imgPath, OnLoadDataListener<NSlideUploadBean> listener) {
        // The token is fetched anew for each request and is not cached in this class.
        RetrofitManager.getInstance()
                .uploadSlidePic(
                        MUser.getInstance().getToken(),
                        imgPath,
                        new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NSlideUploadBean>() {
                            @Override
                            public void onResult(NSlideUploadBean bean) {
                                listener.onLoadDataSuccess(bean);
                            }
                        }).build()
                );
    }

    @Override
    public void recognizeUploadedPic(String imgUrl, OnLoadDataListener<NSlideRecognizeBean> listener) {
        RetrofitManager.getInstance()
                .recognizeSlideUrl(
                        MUser.getInstance().getToken(),
                        imgUrl,
                        new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NSlideRecognizeBean>() {
                            @Override
                            public void onResult(NSlideRecognizeBean bean) {
                                listener.onLoadDataSuccess(bean);
                            }
                        }).build()
                );
    }

    @Override
    public void loadSlideWiki(String wikiId, OnLoadDataListener<NSlideWikiBean> listener) {
        RetrofitManager.getInstance()
                .loadSlideWiki(
                        MUser.getInstance().getToken(),
                        wikiId,
                        new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NSlideWikiBean>() {
                            @Override
                            public void onResult(NSlideWikiBean bean) {
                                listener.onLoadDataSuccess(bean);
                            }
                        }).build()
                );
    }

    @Override
    public void listSlideWiki(String keyword, int page, OnLoadDataListener<List<NSlideBean>> listener) {
        RetrofitManager.getInstance()
                .listSlideWiki(
                        MUser.getInstance().getToken(),
                        keyword, page,
                        new MvpCallBack.Builder<>(listener, new ComResultListener.DataCallback<NSlideListBean>() {
                            @Override
                            public void onResult(NSlideListBean bean) {
                                // An empty page arrives here as an empty list, and the Presenter
                                // treats a size of zero as the end of the results.
                                listener.onLoadDataSuccess(bean.getData().getList());
                            }
                        }).build()
                );
    }
}
