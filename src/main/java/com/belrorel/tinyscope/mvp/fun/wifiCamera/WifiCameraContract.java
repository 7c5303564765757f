/*
 * Groups the Wi-Fi camera screen's View, Model and Presenter types, none of which add anything to
 * their shared base interfaces.
 */
package com.belrorel.tinyscope.mvp.fun.wifiCamera;

import com.belrorel.tinyscope.mvp.base.BaseExCamPresenter;
import com.belrorel.tinyscope.mvp.base.BaseExCamView;
import com.belrorel.tinyscope.mvp.base.BaseModel;

public interface WifiCameraContract {

    interface View extends BaseExCamView {

    }

    interface Model extends BaseModel {

    }

    interface Presenter extends BaseExCamPresenter {

    }

}
