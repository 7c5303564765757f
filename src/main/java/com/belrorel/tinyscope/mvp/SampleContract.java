/*
 * Groups empty model, view and presenter interfaces on the shared MVP base types, adding no
 * methods of their own.
 */
package com.belrorel.tinyscope.mvp;

import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;

public interface SampleContract {

    interface Model extends BaseModel {}

    interface View extends BaseView {}

    interface Presenter extends BasePresenter {}
}
