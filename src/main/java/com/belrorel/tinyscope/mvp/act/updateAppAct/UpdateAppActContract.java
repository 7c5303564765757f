/*
 * Declares the update-app screen's MVP contract as empty Model, View and Presenter interfaces that
 * only extend the shared base contracts.
 */
package com.belrorel.tinyscope.mvp.act.updateAppAct;

import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;

/**
 * 更新app页面
 */
public interface UpdateAppActContract {


    interface Model extends BaseModel {
    }

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {

    }

}
