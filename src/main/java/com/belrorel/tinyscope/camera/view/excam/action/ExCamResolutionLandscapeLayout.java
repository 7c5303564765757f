/*
 * Shows camera resolution options as a vertical list and reports a newly chosen width and height
 * to the inherited listener. It overrides hooks of ExCamResolutionLayout to supply the layout
 * resource and to build the list over the inherited resolutionOptionList. That list object is
 * shared with the adapter, so data is refreshed by changing its contents in place. A tap leaves
 * only the tapped option selected and redraws the list. It notifies the listener only when the
 * selection moved to a different row.
 */
package com.belrorel.tinyscope.camera.view.excam.action;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamResolutionLayout;
import com.belrorel.tinyscope.camera.view.excam.base.ExCamResolutionRvAdapter;

import java.util.List;

public class ExCamResolutionLandscapeLayout extends ExCamResolutionLayout {

  @BindView(R.id.tv_title_layout_ex_cam_resolution_landscape)
  TextView tvTitleLayoutExCamResolutionLandscape;
  @BindView(R.id.divider_layout_ex_cam_resolution_landscape)
  View dividerLayoutExCamResolutionLandscape;
  @BindView(R.id.rv_resolution_layout_ex_cam_resolution_landscape)
  RecyclerView rvResolutionLayoutExCamResolutionLandscape;

  private ExCamResolutionLandscapeRvAdapter rvAdapter;

  public ExCamResolutionLandscapeLayout(Context context) {
    super(context);
  }

  public ExCamResolutionLandscapeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ExCamResolutionLandscapeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected int onBindLayoutId() {
    return R.layout.layout_ex_cam_resolution_landscape;
  }

  @Override
  protected void initRecyclerView() {
    // rvAdapter is assigned only here, so initRecyclerView must run before refreshResolutionData
    // or onItemClick use it. The adapter gets the list itself, so later edits to
    // resolutionOptionList show up after a notify.
    rvAdapter = new ExCamResolutionLandscapeRvAdapter(resolutionOptionList);
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rvResolutionLayoutExCamResolutionLandscape.setLayoutManager(layoutManager);
    rvResolutionLayoutExCamResolutionLandscape.setAdapter(rvAdapter);
    rvAdapter.setOnItemClickListener(this);
  }

  @Override
  public void refreshResolutionData(List<ExCamResolutionRvAdapter.ResolutionOption> list) {
    // The list's contents are replaced rather than the field being reassigned, so the adapter
    // keeps seeing the same list object. An empty input leaves the view empty.
    resolutionOptionList.clear();
    resolutionOptionList.addAll(list);
    rvAdapter.notifyDataSetChanged();
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // -1 means no option was selected before the tap. Example with rows 0..2, row 1 selected and
    // row 2 tapped: lastSelectIndex becomes 1 and only row 2 ends selected. Since 1 != 2, the
    // listener gets row 2's size; tapping row 1 instead gives 1 == 1 and no callback.
    int lastSelectIndex = -1;
    for (int i = 0; i < resolutionOptionList.size(); ++i) {
      ExCamResolutionRvAdapter.ResolutionOption option = resolutionOptionList.get(i);
      // If several options were flagged, only the first counts as the previous choice, while the
      // loop still clears all of them.
      if (lastSelectIndex == -1 && option.isSelected()) {
        lastSelectIndex = i;
      }
      option.setSelected(i == position);
    }
    rvAdapter.notifyDataSetChanged();

    // Re-tapping the selected row still redraws but sends nothing; with no listener set the
    // selection changes silently.
    if (lastSelectIndex != position && listener != null) {
      ExCamResolutionRvAdapter.ResolutionOption option = resolutionOptionList.get(position);
      listener.onResolutionLayoutOptionUpdate(option.getWidth(), option.getHeight());
    }
  }
}
