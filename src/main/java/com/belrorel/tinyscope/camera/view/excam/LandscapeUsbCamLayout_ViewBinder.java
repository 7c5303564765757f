/*
 * Lets ButterKnife bind a LandscapeUsbCamLayout by creating a LandscapeUsbCamLayout_ViewBinding,
 * whose Unbinder the caller keeps.
 */
package com.belrorel.tinyscope.camera.view.excam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LandscapeUsbCamLayout_ViewBinder implements ViewBinder<LandscapeUsbCamLayout> {
    @Override
    public Unbinder bind(Finder finder, LandscapeUsbCamLayout target, Object source) {
        return new LandscapeUsbCamLayout_ViewBinding<>(target, finder, source);
    }
}
