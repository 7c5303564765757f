/*
 * Shows one list of camera choices, chosen by an int flag from the bundle, and applies the user's
 * pick when the screen is left. initDataFromBundle reads the flag and the shared CameraSetting
 * instance. initView sets the title and attaches the adapter that the list builders later notify.
 * initData fills the injected option list from the setting and records which row was current. Taps
 * move a single selection mark, and leaving through back or the back icon runs processResult. It
 * either writes the new value into CameraSetting or, for the camera list, returns it to the caller
 * as an activity result.
 */
package com.belrorel.tinyscope.ui.activity.camera;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.recycler.CameraOptionRvAdapter;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.camera.CameraConstant;
import com.belrorel.tinyscope.camera.standard.entity.CameraEntity;
import com.belrorel.tinyscope.camera.standard.entity.CameraResolution;
import com.belrorel.tinyscope.camera.standard.entity.CameraSetting;
import com.belrorel.tinyscope.dagger.component.DaggerComComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.ComModule;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.utils.LanguageUtils;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @ClassName CameraOptionAct
 * @Description 相机参数选择
 */
public class CameraOptionAct extends BaseMvpAct implements
        ComContract.View,
        BaseQuickAdapter.OnItemClickListener {
    /**
     * Values expected under "flag" in the bundle. Each one selects a title, a list builder and a
     * branch of processResult. A value above 4 passes the check in initDataFromBundle but matches
     * no switch case, so the title and the list stay empty.
     */
    public static final int FLAG_SWITCH_CAMERA = 0x01;
    public static final int FLAG_SWITCH_PREVIEW_RESOLUTION = 0x02;
    public static final int FLAG_SWITCH_OUTPUT_RESOLUTION = 0x03;
    public static final int FLAG_SWITCH_AWB_MODE = 0x04;


    @BindView(R.id.iv_back_activity_camera_option)
    ImageView ivBackActivityCameraOption;
    @BindView(R.id.tv_title_activity_camera_option)
    TextView tvTitleActivityCameraOption;
    @BindView(R.id.rv_activity_camera_option)
    RecyclerView rvActivityCameraOption;


    @Inject
    ComContract.Presenter comPresenter;
    @Inject
    DialogManager dialogManager;
    /**
     * The same list object is handed to the adapter in initRecyclerView. Clearing and adding here
     * therefore changes what the adapter shows once it is notified.
     */
    @Inject
    @Named("CameraOptionList")
    List<CameraOptionRvAdapter.Option> optionList;
    /**
     * Set once from the bundle. Every switch in this class keys on it.
     */
    private int flag;

    /**
     * Shared singleton. The preview, output and AWB branches of processResult write straight into
     * it.
     */
    private CameraSetting cameraSetting;
    private CameraOptionRvAdapter optionRvAdapter;
    /**
     * Index of the entry that was current when the list was built. processResult applies a change
     * only when the final selection differs from it. It stays -1 when no entry matches.
     */
    private int originalPosition = -1;


    @Override
    protected int bindLayoutId() {
        return R.layout.activity_camera_option;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }


    @Override
    protected boolean isObserveNetwork() {
        return false;
    }


    @Override
    protected void initInject() {
        DaggerComComponent.builder()
                .appComponent(IApp.getAppComponent())
                .baseUiModule(new BaseUiModule(this))
                .apiModule(new ApiModule(this))
                .comModule(new ComModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initDataFromBundle(Bundle bundle) {
        cameraSetting = CameraSetting.getInstance();
        // Defaults to 0 when the key is missing, and the check below treats 0 as an error.
        flag = bundle.getInt("flag",0);

        // Either an unavailable setting or a non-positive flag shows the error dialog, which is
        // given finish as its callback.
        if (!cameraSetting.isAvailable() || flag <= 0) {
            doWhenEmptyBundle();
        }
    }

    @Override
    protected void doWhenEmptyBundle() {
        dialogManager.showErrorDialog(IApp.getResString(R.string.error_load_data),
                this::finish);
    }

    @Override
    protected void initView() {
        switch (flag) {
            case FLAG_SWITCH_CAMERA:
                tvTitleActivityCameraOption.setText(R.string.text_title_switch_camera);
                break;
            case FLAG_SWITCH_PREVIEW_RESOLUTION:
                tvTitleActivityCameraOption.setText(R.string.text_title_preview_resolution);
                break;
            case FLAG_SWITCH_OUTPUT_RESOLUTION:
                tvTitleActivityCameraOption.setText(R.string.text_title_output_resolution);
                break;
            case FLAG_SWITCH_AWB_MODE:
                tvTitleActivityCameraOption.setText(R.string.text_title_awb_mode);
                break;
        }

        // The list builders call notifyDataSetChanged on optionRvAdapter, so this must run before
        // initData.
        initRecyclerView();

    }

    @Override
    protected void initData() {
        switch (flag) {
            case FLAG_SWITCH_CAMERA:
                showCameraList();
                break;
            case FLAG_SWITCH_PREVIEW_RESOLUTION:
                showPreviewResolutionList();
                break;
            case FLAG_SWITCH_OUTPUT_RESOLUTION:
                showOutputResolutionList();
                break;
            case FLAG_SWITCH_AWB_MODE:
                showAwbModeList();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Runs before super so that setResult is already in place when the activity finishes. A
        // result set after finishing would not reach the caller.
        processResult();
        super.onBackPressed();
    }

    private void initRecyclerView() {
        optionRvAdapter = new CameraOptionRvAdapter(R.layout.item_rv_camera_option, optionList);
        rvActivityCameraOption.setAdapter(optionRvAdapter);
        rvActivityCameraOption.setLayoutManager(new LinearLayoutManager(this));

        optionRvAdapter.setOnItemClickListener(this);
    }

    private void showCameraList() {
        optionList.clear();
        List<CameraEntity> cameraEntityList = cameraSetting.getCameraList();
        for (int i = 0; i < cameraEntityList.size(); i++) {
            CameraEntity entity = cameraEntityList.get(i);
            CameraOptionRvAdapter.Option option = new CameraOptionRvAdapter.Option(entity.getName());

            // Objects.equals tolerates a null id on either side. A match records this row as the
            // original and pre-selects it.
            if (Objects.equals(cameraSetting.getCurCamera().getCameraId(), entity.getCameraId())) {
                originalPosition = i;
                option.setSelected(true);
            }

            optionList.add(option);
        }

        optionRvAdapter.notifyDataSetChanged();
    }

    private void showPreviewResolutionList() {
        optionList.clear();
        List<CameraResolution.Resolution> resolutionList = cameraSetting.getCurRatioEntity().getPreviewList();
        for (int i = 0; i < resolutionList.size(); i++) {
            CameraResolution.Resolution resolution = resolutionList.get(i);
            CameraOptionRvAdapter.Option option = new CameraOptionRvAdapter.Option(resolution.toString());

            // Resolutions compare by their toString text. If nothing matches, no row is selected.
            // getSelectedPosition then returns -1, which equals originalPosition, so nothing is
            // changed on exit.
            if (Objects.equals(cameraSetting.getCurPreviewResolution().toString(),
                    resolution.toString())) {
                originalPosition = i;
                option.setSelected(true);
            }


            // The default resolution gets a label suffix in zh, en or ja, and none in any other
            // language. This changes only the displayed text, because the selection was already
            // decided from resolution.toString above and processResult works by index.
            if(Objects.equals(cameraSetting.getCurRatioEntity().getDefaultPreviewResolution().toString(),
                    resolution.toString())) {
                switch (LanguageUtils.getCurrentLocale(this).getLanguage()) {
                    case "zh":
                        option.setContent(option.getContent()+"（推荐）");
                        break;
                    case "en":
                        option.setContent(option.getContent()+" (Recommended) ");
                        break;
                    case "ja":
                        option.setContent(option.getContent()+" (デフォルト) ");
                        break;
                }
            }


            optionList.add(option);
        }

        optionRvAdapter.notifyDataSetChanged();
    }

    private void showOutputResolutionList() {
        optionList.clear();
        List<CameraResolution.Resolution> resolutionList = cameraSetting.getCurRatioEntity().getOutputList();
        for (int i = 0; i < resolutionList.size(); i++) {
            CameraResolution.Resolution resolution = resolutionList.get(i);
            CameraOptionRvAdapter.Option option = new CameraOptionRvAdapter.Option(resolution.toString());

            // Output resolutions are matched by their toString text, as in the preview list.
            if (Objects.equals(cameraSetting.getCurOutputResolution().toString(),
                    resolution.toString())) {
                originalPosition = i;
                option.setSelected(true);
            }


            // Same labelling as the preview list, keyed to the default output resolution.
            if(Objects.equals(cameraSetting.getCurRatioEntity().getDefaultOutputResolution().toString(),
                    resolution.toString())) {
                switch (LanguageUtils.getCurrentLocale(this).getLanguage()) {
                    case "zh":
                        option.setContent(option.getContent()+"（推荐）");
                        break;
                    case "en":
                        option.setContent(option.getContent()+" (Recommended) ");
                        break;
                    case "ja":
                        option.setContent(option.getContent()+" (デフォルト) ");
                        break;
                }
            }


            optionList.add(option);
        }

        optionRvAdapter.notifyDataSetChanged();
    }

    private void showAwbModeList() {
        optionList.clear();

        // Modes are plain ints compared with ==. Each row's text comes from
        // CameraConstant.getAWBModeDes.
        int[] awbModes = cameraSetting.getCurConfig().getAwbModes();
        for (int i = 0; i < awbModes.length; i++) {
            int awbMode = awbModes[i];
            CameraOptionRvAdapter.Option option = new CameraOptionRvAdapter.Option(CameraConstant.getAWBModeDes(awbMode));
            // If a mode value appears twice in the array, both rows start selected and
            // originalPosition ends at the later index.
            if (cameraSetting.getAwbMode() == awbMode) {
                originalPosition = i;
                option.setSelected(true);
            }

            optionList.add(option);
        }

        optionRvAdapter.notifyDataSetChanged();
    }

    /**
     * Worked case: originalPosition is 2 and the user taps row 0. getSelectedPosition returns 0,
     * the check below fails, and entry 0 of the freshly fetched list is applied.
     */
    private void processResult() {
        int position = getSelectedPosition();

        // This also covers the case where no row matched and none was tapped. Both values are -1,
        // so no list is ever indexed with -1.
        if (position == originalPosition) return;

        List<CameraResolution.Resolution> resolutionList;
        switch (flag) {
            case FLAG_SWITCH_CAMERA:
                List<CameraEntity> cameraEntityList = cameraSetting.getCameraList();
                // Reuses the launching intent, so any extras already on it travel back together
                // with cameraId and cameraName. The actual camera switch is left to whoever
                // receives result code 207.
                Intent intent = getIntent();
                intent.putExtra("cameraId", cameraEntityList.get(position).getCameraId());
                intent.putExtra("cameraName", cameraEntityList.get(position).getName());
                setResult(207, intent);
                break;
            case FLAG_SWITCH_PREVIEW_RESOLUTION:
                // The list is fetched again and indexed by row number, so it must still be in the
                // same order as when showPreviewResolutionList built the rows.
                resolutionList = cameraSetting.getCurRatioEntity().getPreviewList();
                cameraSetting.setCurPreviewResolution(resolutionList.get(position));
                break;
            case FLAG_SWITCH_OUTPUT_RESOLUTION:
                resolutionList = cameraSetting.getCurRatioEntity().getOutputList();
                cameraSetting.setCurOutputResolution(resolutionList.get(position));
                break;
            case FLAG_SWITCH_AWB_MODE:
                int[] awbModes = cameraSetting.getCurConfig().getAwbModes();
                cameraSetting.setAwbMode(awbModes[position]);
                break;
        }
    }


    /**
     * Returns the first selected index, or -1 when no row is selected.
     */
    private int getSelectedPosition() {
        for (int i = 0; i < optionList.size(); i++) {
            if (optionList.get(i).isSelected())
                return i;
        }

        return -1;
    }

    /**
     * The back icon goes through onBackPressed, so leaving this way also runs processResult.
     */
    @OnClick({R.id.iv_back_activity_camera_option,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_camera_option:
                onBackPressed();
                break;
        }
    }

    @Override
    public void actionError(String content, int type) {

    }

    @Override
    public void actionSuccess(Object data, int type) {

    }


    /**
     * Enforces a single selection. For a tap on row 3 of 5, rows 0 to 2 and row 4 are cleared and
     * row 3 is set. Nothing is applied yet; processResult reads the mark on exit.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        for (int i = 0; i < optionList.size(); i++) {
            optionList.get(i).setSelected(i == position);
        }
        optionRvAdapter.notifyDataSetChanged();
    }

}
