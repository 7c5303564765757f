/*
 * Shows camera resolution options as a horizontal strip and reports a newly chosen width and
 * height to the inherited listener. It overrides hooks of ExCamResolutionLayout for the layout
 * resource and for building the list over the inherited resolutionOptionList. The adapter shares
 * that list, so refreshes edit its contents in place. A tap marks only the tapped option as
 * selected and redraws the list. It fires the listener only when the selection moved to another
 * row.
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

public class ExCamResolutionPortraitLayout extends ExCamResolutionLayout {

  @BindView(R.id.tv_title_layout_ex_cam_resolution_portrait)
  TextView tvTitleLayoutExCamResolutionPortrait;
  @BindView(R.id.divider_layout_ex_cam_resolution_portrait)
  View dividerLayoutExCamResolutionPortrait;
  @BindView(R.id.rv_resolution_layout_ex_cam_resolution_portrait)
  RecyclerView rvResolutionLayoutExCamResolutionPortrait;

  private ExCamResolutionPortraitRvAdapter rvAdapter;

  public ExCamResolutionPortraitLayout(Context context) {
    super(context);
  }

  public ExCamResolutionPortraitLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ExCamResolutionPortraitLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected int onBindLayoutId() {
    return R.layout.layout_ex_cam_resolution_portrait;
  }

  @Override
  protected void initRecyclerView() {
    // rvAdapter exists only after this runs, so refreshResolutionData and onItemClick depend on
    // initRecyclerView having been called first. Passing the list itself lets later in-place edits
    // appear after a notify.
    rvAdapter = new ExCamResolutionPortraitRvAdapter(resolutionOptionList);
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    rvResolutionLayoutExCamResolutionPortrait.setLayoutManager(layoutManager);
    rvResolutionLayoutExCamResolutionPortrait.setAdapter(rvAdapter);
    rvAdapter.setOnItemClickListener(this);
  }

  @Override
  public void refreshResolutionData(List<ExCamResolutionRvAdapter.ResolutionOption> list) {
    // Clearing and refilling keeps the same list object the adapter reads, which a reassignment of
    // the field would not. An empty input empties the strip.
    resolutionOptionList.clear();
    resolutionOptionList.addAll(list);
    rvAdapter.notifyDataSetChanged();
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // -1 means nothing was selected before the tap. Example: options 0..3 with none selected and
    // option 0 tapped: lastSelectIndex stays -1 and option 0 becomes selected. Since -1 != 0, the
    // listener receives option 0's width and height.
    int lastSelectIndex = -1;
    for (int i = 0; i < resolutionOptionList.size(); ++i) {
      ExCamResolutionRvAdapter.ResolutionOption option = resolutionOptionList.get(i);
      // Only the first flagged option is taken as the previous choice; every option's flag is
      // still rewritten below.
      if (lastSelectIndex == -1 && option.isSelected()) {
        lastSelectIndex = i;
      }
      option.setSelected(i == position);
    }
    rvAdapter.notifyDataSetChanged();

    // No callback when the tapped row was already the selected one, or when no listener has been
    // set.
    if (lastSelectIndex != position && listener != null) {
      ExCamResolutionRvAdapter.ResolutionOption option = resolutionOptionList.get(position);
      listener.onResolutionLayoutOptionUpdate(option.getWidth(), option.getHeight());
    }
  }
}
