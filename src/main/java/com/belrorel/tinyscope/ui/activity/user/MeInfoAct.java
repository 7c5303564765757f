/*
 * Shows and edits the profile held by the MUser singleton: refreshView builds userEdit from
 * MUser's data and fills each row from it. Each row's click opens a dialog whose result goes into
 * userEdit, and the save text sends userEdit to the presenter. Nickname and description first pass
 * through the presenter's check callbacks, while gender, birthday and profession are written
 * directly. A successful save, a pull on the refresh layout and the presenter's load all end in
 * onLoadMeInfoSuccess, which redraws from MUser, as does a FLAG_CHANGE_USER_INFO event. The
 * presenter's loading state appears only as the refresh layout's animation.
 */
package com.belrorel.tinyscope.ui.activity.user;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.Constant;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.act.DaggerActMeInfoComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.act.ActMeInfoModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.models.User;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.act.meInfoAct.MeInfoActContract;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.ui.dialog.DateSelectDialog;
import com.belrorel.tinyscope.ui.dialog.GenderSelectDialog;
import com.belrorel.tinyscope.ui.dialog.InputDialog;
import com.belrorel.tinyscope.ui.dialog.WheelDialog;
import com.belrorel.tinyscope.utils.DateTimeUtils;
import com.belrorel.tinyscope.utils.picture.ImageLoader;
import com.permissionx.guolindev.PermissionX;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import javax.inject.Inject;

/**
 * Implements the presenter's view callbacks so results come back here, and the refresh listener so
 * a pull on srlActivityMeInfo reaches onRefresh.
 */
public class MeInfoAct extends BaseMvpAct implements MeInfoActContract.View, OnRefreshListener {

    /**
     * These three fields stay null until initInject runs, and click handlers and refresh callbacks
     * call them without a null check.
     */
    @Inject
    MeInfoActContract.Presenter actPresenter;
    @Inject
    ActivityIntentManager intentManager;
    @Inject
    DialogManager dialogManager;

    /**
     * Bound from the layout by MeInfoAct_ViewBinding and set back to null by its unbind; they are
     * package-private so that class can assign them.
     */
    ImageView ivBackActivityMeInfo;
    ImageView ivAvatarActivityMeInfo;
    FrameLayout itemAvatarActivityMeInfo;
    TextView tvNickNameActivityMeInfo;
    FrameLayout itemNickNameActivityMeInfo;
    TextView tvGenderActivityMeInfo;
    FrameLayout itemGenderActivityMeInfo;
    TextView tvBirthdayActivityMeInfo;
    FrameLayout itemBirthdayActivityMeInfo;
    TextView tvProfessionActivityMeInfo;
    FrameLayout itemProfessionActivityMeInfo;
    TextView tvDescriptionActivityMeInfo;
    FrameLayout itemDescriptionActivityMeInfo;
    SmartRefreshLayout srlActivityMeInfo;

    /**
     * Holds the User built by refreshView; dialog results are written into it and save sends it.
     * It is replaced on every refreshView, so changes not yet saved are dropped whenever the
     * screen redraws.
     */
    private User userEdit;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_me_info;
    }

    @Override
    protected void initInject() {
        // Builds the component from the app-wide component and three modules, each given this
        // activity, then fills this instance's @Inject fields.
        DaggerActMeInfoComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .actMeInfoModule(new ActMeInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        srlActivityMeInfo.setOnRefreshListener(this);
        // First fill of the rows; it also sets userEdit, which every row's click handler reads.
        refreshView();
    }

    @Override
    public void onMessageEvent(ComEvent event) {
        // Other flags are ignored; a user-info change redraws from MUser and so discards any
        // unsaved edits in userEdit.
        if (event.getFlag() == ComEvent.FLAG_CHANGE_USER_INFO){
            refreshView();
        }
    }

    private void refreshView() {
        // A fresh User on each call, so anything set on the previous userEdit without saving is
        // lost.
        userEdit = new User(MUser.getInstance().getData());
        tvNickNameActivityMeInfo.setText(userEdit.getNickname());
        tvBirthdayActivityMeInfo.setText(userEdit.getBirthday());
        // profession and gender are used as indices into the Constant arrays, so each stored value
        // must be below its array's length or the lookup throws ArrayIndexOutOfBoundsException.
        tvProfessionActivityMeInfo.setText(Constant.GetNetProfession()[userEdit.getProfession()]);
        tvGenderActivityMeInfo.setText(Constant.GetNetSex()[userEdit.getGender()]);
        // TextUtils.isEmpty is true for both null and "", so either case shows the default
        // description text rather than a blank row.
        if (!TextUtils.isEmpty(userEdit.getDescription())) {
            tvDescriptionActivityMeInfo.setText(userEdit.getDescription());
        } else {
            tvDescriptionActivityMeInfo.setText(IApp.getResString(R.string.text_description_default));
        }
        ImageLoader.loadAvatar(this, userEdit.getAvatar(), ivAvatarActivityMeInfo);
    }

    @Override
    protected void initData() {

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
    public void showLoading(String content) {
        // The content string is not shown. Exceptions are printed and swallowed, for example a
        // NullPointerException if this runs after unbind has set srlActivityMeInfo to null.
        try {
            srlActivityMeInfo.autoRefreshAnimationOnly();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissLoading() {
        try {
            // Ends the animation whether a pull or showLoading started it; failures are printed
            // and ignored as in showLoading.
            srlActivityMeInfo.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single handler for the eight views given click listeners in MeInfoAct_ViewBinding,
     * dispatched by view id; an id not listed does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_me_info:
                onBackPressed();
                break;
            case R.id.item_avatar_activity_me_info:
                openAlbum();
                break;
            case R.id.item_nick_name_activity_me_info:
                // The entered nickname is not stored here; checkNickname answers through
                // onCheckNicknameSuccess or onCheckNicknameError, and only success writes it into
                // userEdit.
                dialogManager.showInputNickNameDialog(userEdit.getNickname(), new InputDialog.OnClickListener() {
                    @Override
                    public void onConfirm(String nickname) {
                        actPresenter.checkNickname(nickname);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.item_gender_activity_me_info:
                dialogManager.showGenderSelectDialog(userEdit.getGender(), new GenderSelectDialog.OnClickListener() {
                    @Override
                    public void onConfirm(String genderName, int gender) {
                        // Gender needs no presenter check: the chosen code and its label are
                        // applied at once, though nothing is sent until the save text is clicked.
                        userEdit.setGender(gender);
                        tvGenderActivityMeInfo.setText(genderName);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.item_birthday_activity_me_info:
                dialogManager.showBirthdaySelectDialog(new DateSelectDialog.OnClickListener() {
                    @Override
                    public void onConfirm(String startTime) {
                        // An empty result is ignored silently; a date that
                        // DateTimeUtils.isBeforeToday rejects shows an error and leaves userEdit
                        // unchanged.
                        if (!TextUtils.isEmpty(startTime)) {
                            if (DateTimeUtils.isBeforeToday(startTime)) {
                                userEdit.setBirthday(startTime);
                                tvBirthdayActivityMeInfo.setText(startTime);
                            } else {
                                showMessage(IApp.getResString(R.string.error_wrong_date));
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.item_profession_activity_me_info:
                dialogManager.showJobSelectDialog(new WheelDialog.OnClickListener() {
                    @Override
                    public void onConfirm(int pos, String profession) {
                        if (!TextUtils.isEmpty(profession)) {
                            // wheel position 6 maps to profession 0, the others shift by one
                            int professionTemp = pos == 6 ? 0 : pos + 1;
                            // Example: pos 0 stores 1 and pos 5 stores 6; refreshView later uses
                            // the stored value as the index into Constant.GetNetProfession().
                            userEdit.setProfession(professionTemp);
                            tvProfessionActivityMeInfo.setText(profession);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.item_description_activity_me_info:
                // The dialog starts from the copy's field, so the default text is never prefilled.
                dialogManager.showInputDescriptionDialog(TextUtils.isEmpty(userEdit.getDescription()) ? "" : userEdit.getDescription(), new InputDialog.OnClickListener() {
                    @Override
                    public void onConfirm(String description) {
                        // As with the nickname, the description reaches userEdit only through
                        // onCheckDescriptionSuccess.
                        actPresenter.checkDescription(description);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.tv_save_activity_me_info:
                // Sends userEdit with every change made since the last refreshView, including
                // those that needed no check.
                actPresenter.editMeInfo(userEdit);
                break;
        }
    }

    private void openAlbum() {
        // Both storage permissions must be granted; if either is denied the album is not opened
        // and an error message is shown instead.
        PermissionX.init(MeInfoAct.this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        intentManager.startAlbumSelectAct(3);
                    } else {
                        showMessage(IApp.getResString(R.string.error_permission_denied));
                    }
                });
    }

    @Override
    public void onLoadMeInfoSuccess() {
        // Redraws from MUser, so the rows show whatever the load left in the singleton.
        refreshView();
    }

    @Override
    public void onLoadMeInfoError(String msg) {
        showMessage(msg);
    }

    @Override
    public void onEditMeInfoSuccess() {
        showMessage(IApp.getResString(R.string.text_edit_info_success));
        // The screen is not redrawn here; that happens when the reload reports
        // onLoadMeInfoSuccess.
        actPresenter.loadMeInfo();
    }

    @Override
    public void onEditMeInfoError(String msg) {
        showMessage(msg);
    }

    @Override
    public void onCheckNicknameSuccess(String nickname) {
        // Runs only after the presenter accepted the name, keeping the row and userEdit in step.
        userEdit.setNickname(nickname);
        tvNickNameActivityMeInfo.setText(nickname);
    }

    @Override
    public void onCheckNicknameError(String msg) {
        showMessage(msg);
    }

    @Override
    public void onCheckDescriptionSuccess(String description) {
        userEdit.setDescription(description);
        tvDescriptionActivityMeInfo.setText(description);
    }

    @Override
    public void onCheckDescriptionError(String msg) {
        showMessage(msg);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull only asks the presenter to reload; stopping the animation is left to
        // dismissLoading.
        actPresenter.loadMeInfo();
    }

}
