/*
 * Declares the planet camera screen's view, model and presenter roles. Only the presenter adds
 * operations beyond its base camera contract: a planet reset, plus a whole-scene action that can
 * be started and cancelled.
 */
package com.belrorel.tinyscope.mvp.fun.planetCamera;

import com.belrorel.tinyscope.mvp.base.BaseExCamPresenter;
import com.belrorel.tinyscope.mvp.base.BaseExCamView;
import com.belrorel.tinyscope.mvp.base.BaseModel;

public interface PlanetCameraContract {

    interface View extends BaseExCamView {
    }

    interface Model extends BaseModel {
    }

    interface Presenter extends BaseExCamPresenter {
        void startPlanetReset();
        void startWholeScene();
        void cancelWholeScene();
    }
}
