/*
 * Draws one portrait resolution item: width and height as text, in blue when the option is
 * selected and in white otherwise. It also shows a selection marker only for the selected item.
 * INVISIBLE rather than GONE keeps the marker's space, so items keep a fixed size whichever one is
 * selected.
 */
package com.belrorel.tinyscope.camera.view.excam.action;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamResolutionRvAdapter;

import java.util.List;

public class ExCamResolutionPortraitRvAdapter extends ExCamResolutionRvAdapter {

  public ExCamResolutionPortraitRvAdapter(List<ResolutionOption> data) {
    super(R.layout.item_rv_ex_cam_resolution_portrait, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ResolutionOption item) {
    TextView tvWidth = helper.getView(R.id.tv_width_rv_ex_cam_resolution_portrait);
    TextView tvHeight = helper.getView(R.id.tv_height_rv_ex_cam_resolution_portrait);
    View viewSelection = helper.getView(R.id.view_selection_rv_ex_cam_resolution_portrait);

    // The empty-string prefix converts the int to text; setText with a bare int would look it up
    // as a string resource id.
    tvWidth.setText("" + item.getWidth());
    tvWidth.setTextColor(item.isSelected() ? IApp.getResColor(R.color.colorExCamBlue) : IApp.getResColor(R.color.colorWhite));
    tvHeight.setText("" + item.getHeight());
    tvHeight.setTextColor(item.isSelected() ? IApp.getResColor(R.color.colorExCamBlue) : IApp.getResColor(R.color.colorWhite));

    // The marker and both text colours follow the same isSelected flag, so they change together on
    // each notifyDataSetChanged.
    viewSelection.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
  }
}
