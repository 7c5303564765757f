/*
 * Declares the three roles for the personal-info screen. The Presenter takes requests from the
 * View. The Model performs the load and edit calls and reports back through an OnLoadDataListener.
 * The View receives one success and one error callback for each operation. The nickname and
 * description checks have no Model method in this contract.
 */
package com.belrorel.tinyscope.mvp.act.meInfoAct;

import com.belrorel.tinyscope.models.User;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.user.NUserBean;

public interface MeInfoActContract {

    interface View extends BaseView {

        void onLoadMeInfoSuccess();

        void onLoadMeInfoError(String errMsg);

        void onEditMeInfoSuccess();

        void onEditMeInfoError(String errMsg);

        void onCheckNicknameSuccess(String nickname);

        void onCheckNicknameError(String errMsg);

        void onCheckDescriptionSuccess(String description);

        void onCheckDescriptionError(String errMsg);

    }

    interface Presenter extends BasePresenter {

        // 获取个人信息
        void loadMeInfo();

        // 修改个人信息
        void editMeInfo(User user);

        // 检查用户昵称
        void checkNickname(String nickname);

        // 检查用户简介
        void checkDescription(String description);

    }

    /**
     * Model results are typed: loading yields an NUserBean and editing an NBaseBean.
     */
    interface Model extends BaseModel {

        // 获取个人信息
        void loadMeInfo(OnLoadDataListener<NUserBean> listener);

        // 修改个人信息
        void editMeInfo(User user, OnLoadDataListener<NBaseBean> listener);

    }

}
