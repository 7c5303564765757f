/*
 * Draws one landscape resolution row: width and height as text, in blue when the option is
 * selected and in white otherwise. It also shows a selection marker only for the selected row.
 * INVISIBLE rather than GONE keeps the marker's space, so every row keeps the same size whichever
 * one is selected.
 */
package com.belrorel.tinyscope.camera.view.excam.action;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamResolutionRvAdapter;

import java.util.List;

public class ExCamResolutionLandscapeRvAdapter extends ExCamResolutionRvAdapter {

  public ExCamResolutionLandscapeRvAdapter(List<ResolutionOption> data) {
    super(R.layout.item_rv_ex_cam_resolution_landscape, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, ResolutionOption item) {
    TextView tvWidth = helper.getView(R.id.tv_width_rv_ex_cam_resolution_landscape);
    TextView tvHeight = helper.getView(R.id.tv_height_rv_ex_cam_resolution_landscape);
    View viewSelection = helper.getView(R.id.view_selection_rv_ex_cam_resolution_landscape);

    // Prefixing an empty string turns the int into text; an int passed alone to setText would be
    // read as a string resource id.
    tvWidth.setText("" + item.getWidth());
    tvWidth.setTextColor(item.isSelected() ? IApp.getResColor(R.color.colorExCamBlue) : IApp.getResColor(R.color.colorWhite));
    tvHeight.setText("" + item.getHeight());
    tvHeight.setTextColor(item.isSelected() ? IApp.getResColor(R.color.colorExCamBlue) : IApp.getResColor(R.color.colorWhite));

    // The marker follows the same isSelected flag as the text colours, so all three change
    // together on each notifyDataSetChanged.
    viewSelection.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
  }
}
