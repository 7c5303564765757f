/*
 * Static TinyScope Cam FAQ page whose only interaction is the back icon, which closes the page
 * through onBackPressed. The component injects this activity even though it declares no @Inject
 * fields. Network observation and full-screen mode are off, and the presenter callbacks are empty.
 * The icon field and its click route come from the matching view binding.
 */
package com.belrorel.tinyscope.ui.activity.home;

import android.widget.ImageView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.DaggerComComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.ComModule;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.com.ComContract;

public class FAQTinyScopeCamAct extends BaseMvpAct implements ComContract.View {
    /**
     * Set by the view binding and cleared when it unbinds.
     */
    ImageView ivBackActivityFaqTinyscopeCam;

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
        return R.layout.activity_faq_tinyscope_cam;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Takes no View argument because the binding routes only the back icon here.
     */
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void actionSuccess(Object object, int tag) {

    }

    @Override
    public void actionError(String error, int tag) {

    }
}
