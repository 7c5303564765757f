/*
 * Declares the home fragment's MVP contract. The view gets separate success and error callbacks
 * for home data, follow changes and community video address lookups. The presenter exposes
 * following, video lookup and two home data entry points. The model can load home data either from
 * local storage or from the network, and reports through an OnLoadDataListener.
 */
package com.belrorel.tinyscope.mvp.fm.homeFm;

import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;
import com.belrorel.tinyscope.net.models.home.NHomeDataBean;

public interface HomeFmContract {
    interface View extends BaseView {
        void loadHomeDataSuccess(NHomeDataBean data);
        void loadHomeDataError(String error);
        void followSuccess(String followId, boolean isFollower);
        void followError(String error);
        void findCommunityVideoUrlSuccess(String videoUrl, String title);
        void findCommunityVideoUrlError(String error);
    }
    interface Presenter extends BasePresenter {
        void follow(String followId, boolean isFollower);
        void findCommunityVideoUrl(String id, int type, String title);
        void initHomeData();
        void loadHomeData();
    }
    interface Model extends BaseModel {
        void loadHomeDataLocal(OnLoadDataListener<NHomeDataBean> listener);
        void loadHomeDataNet(OnLoadDataListener<NHomeDataBean> listener);
    }
}
