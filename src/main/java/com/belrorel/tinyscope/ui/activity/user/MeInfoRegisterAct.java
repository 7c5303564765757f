/*
 * Lets the user fill in profile details by editing a User built from MUser's data and saving it
 * through the presenter. initView fills the labels from that object, and onViewClicked opens a
 * dialog for each row. Gender, birthday and profession are written straight from their dialog
 * callbacks. Nickname and description are first sent to the presenter, and only its
 * onCheck...Success callbacks store them. Save passes the whole object to editMeInfo, and all
 * three error callbacks put their text in one shared error label, which showLoading hides again.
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
import com.belrorel.tinyscope.dagger.component.act.DaggerActMeInfoRegisterComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.act.ActMeInfoRegisterModule;
import com.belrorel.tinyscope.manager.ActivityIntentManager;
import com.belrorel.tinyscope.manager.DialogManager;
import com.belrorel.tinyscope.models.User;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.act.meInfoRegister.MeInfoRegisterActContract;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.ui.dialog.DateSelectDialog;
import com.belrorel.tinyscope.ui.dialog.GenderSelectDialog;
import com.belrorel.tinyscope.ui.dialog.InputDialog;
import com.belrorel.tinyscope.ui.dialog.WheelDialog;
import com.belrorel.tinyscope.utils.DateTimeUtils;
import com.belrorel.tinyscope.utils.picture.ImageLoader;
import com.permissionx.guolindev.PermissionX;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Serves as the MVP view: the presenter reports nickname and description checks and the save
 * result through the on... callbacks below.
 */
public class MeInfoRegisterAct extends BaseMvpAct implements MeInfoRegisterActContract.View {

    @BindView(R.id.iv_back_activity_me_info_register)
    ImageView ivBackActivityMeInfoRegister;
    @BindView(R.id.iv_avatar_activity_me_info_register)
    ImageView ivAvatarActivityMeInfoRegister;
    @BindView(R.id.item_avatar_activity_me_info_register)
    FrameLayout itemAvatarActivityMeInfoRegister;
    @BindView(R.id.tv_nick_name_activity_me_info_register)
    TextView tvNickNameActivityMeInfoRegister;
    @BindView(R.id.item_nick_name_activity_me_info_register)
    FrameLayout itemNickNameActivityMeInfoRegister;
    @BindView(R.id.tv_gender_activity_me_info_register)
    TextView tvGenderActivityMeInfoRegister;
    @BindView(R.id.item_gender_activity_me_info_register)
    FrameLayout itemGenderActivityMeInfoRegister;
    @BindView(R.id.tv_birthday_activity_me_info_register)
    TextView tvBirthdayActivityMeInfoRegister;
    @BindView(R.id.item_birthday_activity_me_info_register)
    FrameLayout itemBirthdayActivityMeInfoRegister;
    @BindView(R.id.tv_profession_activity_me_info_register)
    TextView tvProfessionActivityMeInfoRegister;
    @BindView(R.id.item_profession_activity_me_info_register)
    FrameLayout itemProfessionActivityMeInfoRegister;
    @BindView(R.id.tv_description_activity_me_info_register)
    TextView tvDescriptionActivityMeInfoRegister;
    @BindView(R.id.item_description_activity_me_info_register)
    FrameLayout itemDescriptionActivityMeInfoRegister;
    @BindView(R.id.tv_save_activity_me_info_register)
    TextView tvSaveActivityMeInfoRegister;
    @BindView(R.id.tv_skip_activity_me_info_register)
    TextView tvSkipActivityMeInfoRegister;


    /**
     * Checks nickname and description and saves userEdit; set by the component built in
     * initInject, so it is null until that runs.
     */
    @Inject
    MeInfoRegisterActContract.Presenter actPresenter;
    @Inject
    DialogManager dialogManager;
    @Inject
    ActivityIntentManager intentManager;
    /**
     * One label shared by the save, nickname and description errors; each new error overwrites the
     * text of the last.
     */
    @BindView(R.id.tv_error_activity_me_info_register)
    TextView tvErrorActivityMeInfoRegister;

    @Override
    protected void initInject() {
        // Builds the activity's component on top of the app component, passing this activity to
        // the UI and API modules, then fills the three @Inject fields.
        DaggerActMeInfoRegisterComponent.builder()
                .appComponent(IApp.getAppComponent())
                .baseUiModule(new BaseUiModule(this))
                .apiModule(new ApiModule(this))
                .actMeInfoRegisterModule(new ActMeInfoRegisterModule())
                .build()
                .inject(this);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_me_info_register;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    /**
     * The user being edited; null until initView runs, then read and written by every dialog
     * callback and sent as a whole on save.
     */
    private User userEdit;

    @Override
    protected void initView() {
        // The click handlers read and write this object, not MUser's data.
        userEdit = new User(MUser.getInstance().getData());
        String userNickname = userEdit.getNickname();
        String userAvatar = userEdit.getAvatar();
        // Gender is stored as an index into the name array, e.g. gender 1 shows GetNetSex()[1]; an
        // index outside the array throws here.
        String userGender = Constant.GetNetSex()[userEdit.getGender()];
        String userBirthday = userEdit.getBirthday();
        // Profession is likewise an index into GetNetProfession(), so the wheel mapping in the
        // profession dialog must produce indexes valid for this array.
        String userProfession = Constant.GetNetProfession()[userEdit.getProfession()];
        String userDescription = userEdit.getDescription();

        // An empty or null nickname shows the prompt text instead; the prompt is only on the
        // label, and userEdit keeps its empty value.
        if (!TextUtils.isEmpty(userNickname)) {
            tvNickNameActivityMeInfoRegister.setText(userNickname);
        } else {
            tvNickNameActivityMeInfoRegister.setText(IApp.getResString(R.string.text_please_input));
        }

        // Birthday falls back to a select prompt in the same way, leaving userEdit unchanged.
        if (!TextUtils.isEmpty(userBirthday)) {
            tvBirthdayActivityMeInfoRegister.setText(userBirthday);
        } else {
            tvBirthdayActivityMeInfoRegister.setText(IApp.getResString(R.string.text_please_select));
        }
        // A missing description shows default text on the label only.
        if (!TextUtils.isEmpty(userDescription)) {
            tvDescriptionActivityMeInfoRegister.setText(userDescription);
        } else {
            tvDescriptionActivityMeInfoRegister.setText(IApp.getResString(R.string.text_description_default));
        }

        tvGenderActivityMeInfoRegister.setText(userGender);
        tvProfessionActivityMeInfoRegister.setText(userProfession);
        // The avatar string is handed to ImageLoader as it is, with no empty check.
        ImageLoader.loadAvatar(this, userAvatar, ivAvatarActivityMeInfoRegister);
    }


    /**
     * Requests both storage permissions through PermissionX; the album picker opens only when all
     * are granted, otherwise a denial message is shown and nothing opens.
     */
    private void openAlbum() {
        PermissionX.init(this)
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
    protected void initData() {

    }

    /**
     * Hides any earlier error before the base loading UI appears, so a new request doesn't show a
     * stale message; an exception there is printed and super.showLoading still runs.
     */
    @Override
    public void showLoading(String msg) {
        try {
            tvErrorActivityMeInfoRegister.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.showLoading(msg);
    }

    /**
     * The save worked, so a message is shown and the activity closes.
     */
    @Override
    public void onEditMeInfoSuccess() {
        showMessage(IApp.getResString(R.string.text_edit_info_success));
        finish();
    }

    @Override
    public void onEditMeInfoError(String errorMsg) {
        // The activity stays open with the message shown, so the user can correct a field and save
        // again.
        tvErrorActivityMeInfoRegister.setVisibility(View.VISIBLE);
        tvErrorActivityMeInfoRegister.setText(errorMsg);
    }

    /**
     * userEdit's nickname changes only here, after the presenter accepts it; the label is updated
     * in the same step so both match.
     */
    @Override
    public void onCheckNicknameSuccess(String newNickname) {
        userEdit.setNickname(newNickname);
        tvNickNameActivityMeInfoRegister.setText(newNickname);
    }

    @Override
    public void onCheckNicknameError(String errorText) {
        tvErrorActivityMeInfoRegister.setVisibility(View.VISIBLE);
        tvErrorActivityMeInfoRegister.setText(errorText);
    }

    /**
     * The description reaches userEdit only through this callback, once the presenter accepts it.
     */
    @Override
    public void onCheckDescriptionSuccess(String description) {
        userEdit.setDescription(description);
        tvDescriptionActivityMeInfoRegister.setText(description);
    }

    @Override
    public void onCheckDescriptionError(String errorText) {
        tvErrorActivityMeInfoRegister.setVisibility(View.VISIBLE);
        tvErrorActivityMeInfoRegister.setText(errorText);
    }

    @OnClick({R.id.iv_back_activity_me_info_register, R.id.item_avatar_activity_me_info_register, R.id.item_nick_name_activity_me_info_register, R.id.item_gender_activity_me_info_register, R.id.item_birthday_activity_me_info_register, R.id.item_profession_activity_me_info_register, R.id.item_description_activity_me_info_register, R.id.tv_save_activity_me_info_register, R.id.tv_skip_activity_me_info_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and skip fall through to the same onBackPressed call, so neither one calls the
            // presenter.
            case R.id.iv_back_activity_me_info_register:
            case R.id.tv_skip_activity_me_info_register:
                onBackPressed();
                break;
            case R.id.item_avatar_activity_me_info_register:
                openAlbum();
                break;
            case R.id.item_nick_name_activity_me_info_register:
                // The dialog starts from the current nickname; confirm only asks the presenter to
                // check the text, and cancel leaves everything unchanged.
                dialogManager.showInputNickNameDialog(userEdit.getNickname(), new InputDialog.OnClickListener() {
                    @Override
                    public void onConfirm(String newNickname) {
                        actPresenter.checkNickname(newNickname);
                    }

                        @Override
                        public void onCancel() {

                        }
                    });
                    break;
                case R.id.item_gender_activity_me_info_register:
                    // The dialog opens at the stored gender index, and confirm stores the index
                    // and shows the name together, keeping the label in line with userEdit.
                    dialogManager.showGenderSelectDialog(userEdit.getGender(),
                            new GenderSelectDialog.OnClickListener() {
                                @Override
                                public void onConfirm(String selectGenderName, int index) {
                                    userEdit.setGender(index);
                                    tvGenderActivityMeInfoRegister.setText(selectGenderName);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                    break;
                case R.id.item_birthday_activity_me_info_register:
                    // An empty result is ignored; a date that isBeforeToday rejects shows an error
                    // message and the old birthday stays in userEdit and on the label.
                    dialogManager.showBirthdaySelectDialog(new DateSelectDialog.OnClickListener() {
                        @Override
                        public void onConfirm(String newBirthday) {
                            if (!TextUtils.isEmpty(newBirthday)) {
                                if (DateTimeUtils.isBeforeToday(newBirthday)) {
                                    userEdit.setBirthday(newBirthday);
                                    tvBirthdayActivityMeInfoRegister.setText(newBirthday);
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
            case R.id.item_profession_activity_me_info_register:
                // An empty name is ignored. Worked example of the mapping: wheel index 0 stores
                // profession 1, index 5 stores 6, index 6 stores 0. The label shows the wheel's
                // name while initView shows GetNetProfession()[pro], so both lists must stay in
                // this order.
                dialogManager.showJobSelectDialog(new WheelDialog.OnClickListener() {
                    @Override
                    public void onConfirm(int index, String name) {
                        if (!TextUtils.isEmpty(name)) {
                            // wheel position 6 maps to profession 0, the others shift up by one
                            int pro = (index == 6 ? 0 : index + 1);
                            userEdit.setProfession(pro);
                            tvProfessionActivityMeInfoRegister.setText(name);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.item_description_activity_me_info_register:
                // The dialog starts from the copy's field, so the default text is never prefilled.
                dialogManager.showInputDescriptionDialog(TextUtils.isEmpty(userEdit.getDescription()) ? "" : userEdit.getDescription(), new InputDialog.OnClickListener() {
                    @Override
                    public void onConfirm(String removeNullStr) {
                        // Confirm hands the text to the presenter; only onCheckDescriptionSuccess
                        // stores it.
                        actPresenter.checkDescription(removeNullStr);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.tv_save_activity_me_info_register:
                // Sends the whole userEdit, including fields never changed here; the result comes
                // back through onEditMeInfoSuccess or onEditMeInfoError.
                actPresenter.editMeInfo(userEdit);
                break;
        }
    }
}
