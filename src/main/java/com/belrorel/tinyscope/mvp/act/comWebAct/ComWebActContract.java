/*
 * Groups presenter, model and view interfaces for this screen; none adds methods beyond its base
 * interface.
 */
package com.belrorel.tinyscope.mvp.act.comWebAct;

import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;

public interface ComWebActContract {
  interface Presenter extends BasePresenter { }

  interface Model extends BaseModel { }

  interface View extends BaseView { }
}
