/*
 * Binds and clears the view fields of an ExCamRecordTimeLayout. The constructor looks up each
 * required view by id and assigns it to the target's field, and unbind sets those fields to null
 * and drops the target.
 */
package com.belrorel.tinyscope.camera.view.excam.module;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class ExCamRecordTimeLayout_ViewBinding<T extends ExCamRecordTimeLayout> implements Unbinder {
  protected T target;

  public ExCamRecordTimeLayout_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The string names the target field, for the lookup's error message if the view cannot be
    // found.
    target.ivSignLayoutExCamRecordTime = finder.findRequiredViewAsType(source, R.id.iv_sign_layout_ex_cam_record_time, "field 'ivSignLayoutExCamRecordTime'", ImageView.class);
    target.tvTimeLayoutExCamRecordTime = finder.findRequiredViewAsType(source, R.id.tv_time_layout_ex_cam_record_time, "field 'tvTimeLayoutExCamRecordTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSignLayoutExCamRecordTime = null;
    target.tvTimeLayoutExCamRecordTime = null;

    this.target = null;
  }
}
