/*
 * Declares the mlCamera screen's view, model and presenter roles, each of which only extends its
 * base camera or model contract and adds no methods of its own.
 */
package com.belrorel.tinyscope.mvp.fun.mlCamera;

import com.belrorel.tinyscope.mvp.base.BaseExCamPresenter;
import com.belrorel.tinyscope.mvp.base.BaseExCamView;
import com.belrorel.tinyscope.mvp.base.BaseModel;

public interface MlCameraContract {

    interface View extends BaseExCamView {
    }

    interface Model extends BaseModel {
    }

    interface Presenter extends BaseExCamPresenter {
    }
}
