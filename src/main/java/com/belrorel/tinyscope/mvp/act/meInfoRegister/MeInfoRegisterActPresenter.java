/*
 * Drives the registration-time personal-info form, mapping View requests to Model and shared-model
 * calls and mapping listener results back to View callbacks. An edit is sent only when the
 * submitted User differs from the MUser singleton. When the server accepts it, that same User is
 * written to the database, the singleton is refreshed and a ComEvent is posted, all before the
 * View hears of success. Nickname and description checks reject empty or over-long text locally
 * and pass the rest to ComContract.Model's sensitive-word check. Every request shows and hides the
 * View's own loading indicator, so the View need not be an Activity.
 */
package com.belrorel.tinyscope.mvp.act.meInfoRegister;

import android.text.TextUtils;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.DbManager;
import com.belrorel.tinyscope.models.User;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.net.models.NBaseBean;

import org.greenrobot.eventbus.EventBus;

public class MeInfoRegisterActPresenter implements MeInfoRegisterActContract.Presenter {


    private MeInfoRegisterActContract.View actView;

    private MeInfoRegisterActContract.Model actModel;

    /**
     * Shared model that supplies checkSensitiveWord for both text checks.
     */
    private ComContract.Model comModel;


    public MeInfoRegisterActPresenter(MeInfoRegisterActContract.View actView, MeInfoRegisterActContract.Model actModel, ComContract.Model comModel) {
        this.actView = actView;
        this.actModel = actModel;
        this.comModel = comModel;
    }

    /**
     * userEdit is final so the listener can save that same object on success. A value equal under
     * User.equals to MUser's data skips the request and reports the no-change message instead.
     */
    @Override
    public void editMeInfo(final User userEdit) {
        // 判断信息是否改变
        if (!userEdit.equals(MUser.getInstance().getData())) {
            // 修改信息
            actModel.editMeInfo(userEdit, new OnLoadDataListener<NBaseBean>() {
                @Override
                public void onLoadDataPre() {
                    actView.showLoading(IApp.getResString(R.string.text_working));
                }

                @Override
                public void onLoadDataDone() {
                    actView.dismissLoading();
                }

                // Persisting before onEditMeInfoSuccess means the stored and refreshed user is
                // already in place when the View handles success.
                @Override
                public void onLoadDataSuccess(NBaseBean nBaseBean) {
                    // 保存信息
                    saveUser(userEdit);
                    // 回调
                    actView.onEditMeInfoSuccess();
                }

                @Override
                public void onLoadDataError(String errMsg) {
                    actView.onEditMeInfoError(errMsg);
                }
            });
        } else {
            actView.onEditMeInfoError(IApp.getResString(R.string.error_personal_info_no_change));
        }
    }

    /**
     * Checks stop at the first failure: null or "" fails isEmpty, and more than 12 UTF-16 chars
     * fails the length test. So "abcdefghijkl" (12 chars) reaches the server check, while adding
     * one more character does not.
     */
    @Override
    public void checkNickname(String nickname) {
        // 判断是否为空
        if (TextUtils.isEmpty(nickname)) {
            actView.onCheckNicknameError(IApp.getResString(R.string.error_empty_nickname));
            return;
        }
        // 判断是否过长
        if (nickname.length() > 12) {
            actView.onCheckNicknameError(IApp.getResString(R.string.error_nickname_too_long));
            return;
        }
        // 检查敏感词
        comModel.checkSensitiveWord(nickname, new OnLoadDataListener<String>() {
            @Override
            public void onLoadDataPre() {
                actView.showLoading(IApp.getResString(R.string.text_checking));
            }

            @Override
            public void onLoadDataDone() {
                actView.dismissLoading();
            }

            // The View gets the string the sensitive-word check returns, not the original
            // argument.
            @Override
            public void onLoadDataSuccess(String result) {
                // 检查成功
                actView.onCheckNicknameSuccess(result);
            }

            @Override
            public void onLoadDataError(String errMsg) {
                // 检查未通过
                actView.onCheckNicknameError(errMsg);
            }
        });
    }

    /**
     * Follows the same steps as checkNickname with a 50-character cap: 50 characters reach the
     * server check, 51 do not, and the autograph error strings are used.
     */
    @Override
    public void checkDescription(String description) {
        // 判断是否为空
        if (TextUtils.isEmpty(description)) {
            actView.onCheckDescriptionError(IApp.getResString(R.string.error_empty_autograph));
            return;
        }
        // 判断是否过长
        if (description.length() > 50) {
            actView.onCheckDescriptionError(IApp.getResString(R.string.error_autograph_too_long));
            return;
        }
        // 检查敏感词
        comModel.checkSensitiveWord(description, new OnLoadDataListener<String>() {
            @Override
            public void onLoadDataPre() {
                actView.showLoading(IApp.getResString(R.string.text_checking));
            }

            @Override
            public void onLoadDataDone() {
                actView.dismissLoading();
            }

            @Override
            public void onLoadDataSuccess(String result) {
                actView.onCheckDescriptionSuccess(result);
            }

            @Override
            public void onLoadDataError(String errMsg) {
                actView.onCheckDescriptionError(errMsg);
            }
        });
    }



    /**
     * Puts the avatar URL on the User obtained from MUser and saves it through saveUser.
     */
    private void handleUserData(String url) {
        // 保存新头像
        User newUser = MUser.getInstance().getData();
        newUser.setAvatar(url);
        // saveUser writes the User via DbManager, then refreshes MUser, then posts
        // FLAG_CHANGE_USER_INFO on the default EventBus, so subscribers hear of the change only
        // after the write and the refresh.
        saveUser(newUser);
    }

    // 保存用户信息
    private void saveUser(User user) {
        // 保存用户信息
        new DbManager().saveUserInfo(user);
        // 更新单例类
        MUser.getInstance().refresh();
        // 通知更新UI
        EventBus.getDefault().post(new ComEvent(ComEvent.FLAG_CHANGE_USER_INFO, "Change User Info"));
    }

}
