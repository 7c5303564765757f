/*
 * Answers the confirm and cancel clicks of a TestResultDialog and keeps the PlanetCameraPresenter
 * it was built with in a final field.
 */
package com.belrorel.tinyscope.mvp.fun.planetCamera;

import com.belrorel.tinyscope.ui.dialog.TestResultDialog;

/**
 * Package-private, so only classes in the planetCamera package can create this listener.
 */
class TestResultListener implements TestResultDialog.OnClickListener {

    final private PlanetCameraPresenter presenter;

    TestResultListener(PlanetCameraPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {

    }
}
