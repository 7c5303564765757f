package com.belrorel.tinyscope.mvp.act.homeSearchResultAct;

import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;

/**
 * 首页搜索结果页面. Only ApiModule binds it; no screen of the app uses it.
 */
public interface HomeSearchResultActContract {

    interface Model extends BaseModel {
    }

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
    }
}
