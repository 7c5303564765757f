/*
 * Menu of FAQ entries: each of two entries opens its own FAQ screen through the intent manager,
 * and a back icon closes this screen. Dagger fills the presenter and intent manager in initInject.
 * The view fields and the click routing come from the matching view binding, which sends every
 * click to onViewClicked. Network observation and full-screen mode are turned off, and the
 * presenter callbacks do nothing.
 */
package com.belrorel.tinyscope.ui.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.DaggerComComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.ComModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.com.ComContract;

import javax.inject.Inject;

public class FAQAct extends BaseMvpAct implements ComContract.View {

    @Inject
    ComContract.Presenter comPresenter;
    @Inject
    ActivityIntentManager intentManager;
    /**
     * These three fields are assigned by the view binding and set back to null on unbind; they are
     * package-visible so the binding can write them.
     */
    FrameLayout itemTinyscopeCamFaqActivityFaq;
    FrameLayout itemTinyscopeFaqActivityFaq;
    ImageView ivBackActivityFaq;

    @Override
    protected void initInject() {
        DaggerComComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .comModule(new ComModule())
                .build().inject(this);
    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_faq;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Dispatches on the clicked view's id, and any id other than the three listed is ignored.
     * intentManager must be injected before the first click arrives.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_tinyscope_faq_activity_faq:
                // TinyScope FAQ
                intentManager.startFAQTinyScopeAct();
                break;
            case R.id.item_tinyscope_cam_faq_activity_faq:
                // TinyScope Cam FAQ
                intentManager.startFAQTinyScopeCamAct();
                break;
            case R.id.iv_back_activity_faq:
                // 返回
                onBackPressed();
                break;
        }
    }

    /**
     * Left empty because this screen starts no presenter actions, so results and errors are
     * dropped.
     */
    @Override
    public void actionSuccess(Object object, int tag) {

    }

    @Override
    public void actionError(String error, int tag) {

    }
}
