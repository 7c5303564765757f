/*
 * Drives the personal-info screen by turning View requests into Model calls and turning listener
 * callbacks back into View callbacks. Loading fetches an NUserBean, merges it into the MUser
 * singleton, persists it and broadcasts a ComEvent, all before the View is told. An edit is sent
 * only when the submitted User differs from the singleton's data. Nickname and description checks
 * reject empty or over-long text locally and send the rest to the shared sensitive-word check in
 * ComContract.Model. Loading uses the View's own indicator, while edits and checks use the
 * LoadingManager dialog, which needs the View to be an Activity.
 */
package com.belrorel.tinyscope.mvp.act.meInfoAct;

import android.app.Activity;
import android.text.TextUtils;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.DbManager;
import com.belrorel.tinyscope.manager.LoadingManager;
import com.belrorel.tinyscope.models.User;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.mvp.OnLoadDataListener;
import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.net.models.NBaseBean;
import com.belrorel.tinyscope.net.models.user.NUserBean;

import org.greenrobot.eventbus.EventBus;

public class MeInfoActPresenter implements MeInfoActContract.Presenter {


    private MeInfoActContract.View actView;

    private MeInfoActContract.Model actModel;

    /**
     * Shared model that supplies checkSensitiveWord for both text checks.
     */
    private ComContract.Model comModel;


    public MeInfoActPresenter(MeInfoActContract.View actView, MeInfoActContract.Model actModel, ComContract.Model comModel) {
        this.actView = actView;
        this.actModel = actModel;
        this.comModel = comModel;
    }

    @Override
    public void loadMeInfo() {
        actModel.loadMeInfo(new OnLoadDataListener<NUserBean>() {
            @Override
            public void onLoadDataPre() {
                actView.showLoading(IApp.getResString(R.string.text_loading));
            }

            @Override
            public void onLoadDataDone() {
                actView.dismissLoading();
            }

            // The user data is stored before onLoadMeInfoSuccess, so the View already sees the
            // updated singleton when it handles success.
            @Override
            public void onLoadDataSuccess(NUserBean nUserBean) {
                // 保存信息
                handleUserData(nUserBean);
                // 回调
                actView.onLoadMeInfoSuccess();
            }

            @Override
            public void onLoadDataError(String errMsg) {
                actView.onLoadMeInfoError(errMsg);
            }
        });
    }

    /**
     * Compares the submitted User with MUser's current data using User.equals. An equal value
     * skips the request and reports the no-change message through onEditMeInfoError. On success
     * the View is only told of the result; nothing is written to MUser or the database here.
     */
    @Override
    public void editMeInfo(final User user) {
        // 判断信息是否改变
        if (!user.equals(MUser.getInstance().getData())) {
            // 修改信息
            actModel.editMeInfo(user, new OnLoadDataListener<NBaseBean>() {
                @Override
                public void onLoadDataPre() {
                    // The cast requires actView to be an Activity; any other View implementation
                    // throws ClassCastException at this point.
                    LoadingManager.getInstance().showDialog((Activity) actView, IApp.getResString(R.string.text_working));
                }

                @Override
                public void onLoadDataDone() {
                    LoadingManager.getInstance().dismissDialog();
                }

                @Override
                public void onLoadDataSuccess(NBaseBean nBaseBean) {
                    // 修改成功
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
     * Validation stops at the first failure. TextUtils.isEmpty catches both null and "". The
     * length test then counts UTF-16 chars, so a 12-character nickname goes on to the server
     * check, while a 13-character one is rejected without any request.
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
                // 显示提示框
                LoadingManager.getInstance().showDialog((Activity) actView, IApp.getResString(R.string.text_checking));
            }

            @Override
            public void onLoadDataDone() {
                // 关闭提示框
                LoadingManager.getInstance().dismissDialog();
            }

            // The View receives the string returned by the sensitive-word check, not the original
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
     * Follows the same steps as checkNickname with a 50-character limit: 50 characters pass to the
     * check, and 51 are rejected locally with the autograph error strings.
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
                // 显示提示框
                LoadingManager.getInstance().showDialog((Activity) actView, IApp.getResString(R.string.text_checking));
            }

            @Override
            public void onLoadDataDone() {
                // 关闭提示框
                LoadingManager.getInstance().dismissDialog();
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
     * Merges the fetched bean into the singleton, then persists the singleton's resulting User
     * rather than the raw bean.
     */
    private void handleUserData(NUserBean nUserBean) {
        // 保存信息
        MUser.getInstance().update(nUserBean);
        // saveUser writes the User through DbManager, refreshes MUser, and posts
        // FLAG_CHANGE_USER_INFO on the default EventBus last, so subscribers are notified only
        // after both updates.
        saveUser(MUser.getInstance().getData());
    }

    /**
     * Sets the avatar URL on the User returned by MUser and persists it through the same save
     * path.
     */
    private void handleUserData(String url) {
        // 保存新头像
        User newUser = MUser.getInstance().getData();
        newUser.setAvatar(url);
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
