/*
 * Presenter that stores the view and model passed to its constructor and defines no other
 * behavior.
 */
package com.belrorel.tinyscope.mvp;

public class SamplePresenter implements SampleContract.Presenter {
    private SampleContract.View sampleView;
    private SampleContract.Model sampleModel;

    public SamplePresenter(SampleContract.View view, SampleContract.Model model) {
        this.sampleView = view;
        this.sampleModel = model;
    }
}
