/*
 * Declares the View, Presenter and Model roles for editing personal info during registration. The
 * Presenter exposes an edit plus nickname and description checks, with no load step. The Model
 * exposes only the edit call, which returns an NBaseBean. The View gets one success and one error
 * callback for each of the three operations.
 */
package com.belrorel.tinyscope.mvp.act.meInfoRegister;

import com.belrorel.tinyscope.models.User;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;
import com.belrorel.tinyscope.net.models.NBaseBean;

public interface MeInfoRegisterActContract {

    interface View extends BaseView {

        void onEditMeInfoSuccess();

        void onEditMeInfoError(String errMsg);

        void onCheckNicknameSuccess(String nickname);

        void onCheckNicknameError(String errMsg);

        void onCheckDescriptionSuccess(String description);

        void onCheckDescriptionError(String errMsg);

    }

    interface Presenter extends BasePresenter {

        // 修改信息
        void editMeInfo(User user);

        // 检查用户昵称
        void checkNickname(String nickname);

        // 检查用户简介
        void checkDescription(String description);

    }

    interface Model extends BaseModel {

        // 修改个人信息
        void editMeInfo(User user, OnLoadDataListener<NBaseBean> listener);

    }

}
