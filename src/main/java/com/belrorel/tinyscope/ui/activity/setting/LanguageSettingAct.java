/*
 * Lets the user switch the app among Chinese, English and Japanese and marks the active one with a
 * tick. initView builds the LanguageChangeController, reads the current locale, maps its language
 * code to currentLanguage and shows the matching tick. A row click goes from onViewClicked to the
 * controller, which either reports that the language is already set or calls
 * LanguageUtils.doLanguageChange. On success a callback stores the new language and moves the
 * tick, and the controller field is replaced. The controller is created in initView, so a click
 * handled before that would find it null.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.dagger.component.DaggerComComponent;
import com.belrorel.tinyscope.dagger.module.ApiModule;
import com.belrorel.tinyscope.dagger.module.BaseUiModule;
import com.belrorel.tinyscope.dagger.module.ComModule;
import com.belrorel.tinyscope.mvp.base.BaseMvpAct;
import com.belrorel.tinyscope.mvp.com.ComContract;
import com.belrorel.tinyscope.utils.LanguageUtils;

import java.util.Locale;

public class LanguageSettingAct extends BaseMvpAct implements ComContract.View {

    /**
     * Replaced on each successful switch; the messages a user sees come from whichever instance
     * this field holds.
     */
    private LanguageChangeController controller;
    /**
     * Package-private so LanguageSettingAct_ViewBinding can assign it; the same holds for the
     * other view fields below.
     */
    ImageView ivBackActivityLanguageSetting;

    ImageView ivTickSimpleChineseActivityLanguageSetting;

    RelativeLayout itemSimpleChineseActivityLanguageSetting;

    ImageView ivTickEnglishActivityLanguageSetting;

    RelativeLayout itemEnglishActivityLanguageSetting;

    ImageView ivTickJapaneseActivityLanguageSetting;

    RelativeLayout itemJapaneseActivityLanguageSetting;
    /**当前语言*/
    private LanguageUtils.Language currentLanguage;




    @Override
    protected void initInject() {
        // Builds the Dagger component with this activity passed to the API and UI modules, then
        // injects into this activity.
        DaggerComComponent.builder()
                .appComponent(IApp.getAppComponent())
                .apiModule(new ApiModule(this))
                .baseUiModule(new BaseUiModule(this))
                .comModule(new ComModule())
                .build()
                .inject(this);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_language_setting;
    }

    @Override
    protected boolean isObserveNetwork() {
        return false;
    }

    @Override
    protected boolean getFullScreen() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The controller reads its message strings when it is built: here, and again after each switch.
        controller = new LanguageChangeController(this);
        // When no locale comes back, every tick is hidden and currentLanguage stays null.
        Locale locale=LanguageUtils.getCurrentLocale(this);
        if (locale != null) {
            // Only the language part is compared, so zh_TW and zh_CN both select Chinese; a code
            // outside zh, ja and en matches no case, leaving currentLanguage null and the ticks as
            // the layout set them.
            switch (locale.getLanguage()){
                case "zh":
                    currentLanguage= LanguageUtils.Language.Chinese;
                    changeLanguageShow(currentLanguage);
                    break;
                case "ja":
                    currentLanguage= LanguageUtils.Language.Japanese;
                    changeLanguageShow(currentLanguage);
                    break;
                case "en":
                    currentLanguage= LanguageUtils.Language.English;
                    changeLanguageShow(currentLanguage);
                    break;
            }
        } else {
            ivTickSimpleChineseActivityLanguageSetting.setVisibility(View.GONE);
            ivTickJapaneseActivityLanguageSetting.setVisibility(View.GONE);
            ivTickEnglishActivityLanguageSetting.setVisibility(View.GONE);
        }
    }

    /**
     * Shows exactly one tick and sets the other two to GONE; for English the English tick becomes
     * VISIBLE while the Chinese and Japanese ticks go GONE.
     */
    private void changeLanguageShow(LanguageUtils.Language language){
        switch (language){
            case Chinese:
                ivTickSimpleChineseActivityLanguageSetting.setVisibility(View.VISIBLE);
                ivTickJapaneseActivityLanguageSetting.setVisibility(View.GONE);
                ivTickEnglishActivityLanguageSetting.setVisibility(View.GONE);
                break;
            case Japanese:
                ivTickSimpleChineseActivityLanguageSetting.setVisibility(View.GONE);
                ivTickJapaneseActivityLanguageSetting.setVisibility(View.VISIBLE);
                ivTickEnglishActivityLanguageSetting.setVisibility(View.GONE);
                break;
            case English:
                ivTickSimpleChineseActivityLanguageSetting.setVisibility(View.GONE);
                ivTickJapaneseActivityLanguageSetting.setVisibility(View.GONE);
                ivTickEnglishActivityLanguageSetting.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; ids with no case are ignored.
        switch (view.getId()) {
            case R.id.iv_back_activity_language_setting:
                onBackPressed();
                break;
            case R.id.item_simple_chinese_activity_language_setting:
                // Passes the current value; only the success callback writes the new language
                // back, so a failed or same-language click leaves currentLanguage and the ticks
                // untouched.
                controller.changeLanguage(currentLanguage, LanguageUtils.Language.Chinese, new ChangeLanguageCallback() {
                    @Override
                    public void onSuccess(LanguageUtils.Language currentLanguage) {
                        // The outer-class qualifier is needed because the parameter has the same
                        // name as the field.
                        LanguageSettingAct.this.currentLanguage=currentLanguage;
                        changeLanguageShow(currentLanguage);
                    }
                });
                break;
            case R.id.item_english_activity_language_setting:
                controller.changeLanguage(currentLanguage, LanguageUtils.Language.English, new ChangeLanguageCallback() {
                    @Override
                    public void onSuccess(LanguageUtils.Language currentLanguage) {
                        LanguageSettingAct.this.currentLanguage=currentLanguage;
                        changeLanguageShow(currentLanguage);
                    }
                });
                break;
            case R.id.item_japanese_activity_language_setting:
                controller.changeLanguage(currentLanguage, LanguageUtils.Language.Japanese, new ChangeLanguageCallback() {
                    @Override
                    public void onSuccess(LanguageUtils.Language currentLanguage) {
                        LanguageSettingAct.this.currentLanguage=currentLanguage;
                        changeLanguageShow(currentLanguage);
                    }
                });
                break;
        }
    }

    /**
     * Called only after a change went through; the failure and no-change paths report by message
     * alone.
     */
    private interface ChangeLanguageCallback{
        void onSuccess(LanguageUtils.Language currentLanguage);
    }

    @Override
    public void actionSuccess(Object object, int action) {

    }

    @Override
    public void actionError(String msg, int error) {

    }

    /**
     * Reads all nine message strings from resources when constructed, so an instance speaks the
     * language that was active at that moment.
     */
    private class LanguageChangeController {
        private String MESSAGE_SUCCESS_CHINESE = IApp.getResString(R.string.text_change_chinese_success);
        private String MESSAGE_SUCCESS_ENGLISH = IApp.getResString(R.string.text_change_english_success);
        private String MESSAGE_SUCCESS_JAPANESE = IApp.getResString(R.string.text_change_japanese_success);
        private String MESSAGE_FAIL_CHINESE = IApp.getResString(R.string.text_change_chinese_fail);
        private String MESSAGE_FAIL_ENGLISH = IApp.getResString(R.string.text_change_english_fail);
        private String MESSAGE_FAIL_JAPANESE = IApp.getResString(R.string.text_change_japanese_fail);
        private String MESSAGE_SAME_CHINESE = IApp.getResString(R.string.text_is_chinese_now);
        private String MESSAGE_SAME_ENGLISH = IApp.getResString(R.string.text_is_english_now);
        private String MESSAGE_SAME_JAPANESE = IApp.getResString(R.string.text_is_japanese_now);

        private Activity activity;

        public LanguageChangeController(Activity activity) {
            this.activity = activity;
        }

        public void changeLanguage(LanguageUtils.Language currentLanguage, final LanguageUtils.Language languageToChange, final ChangeLanguageCallback callback) {

            // Enum values are compared by identity, and a null current value never equals a
            // target, so a change is always attempted then. Example: current English with English
            // clicked gives the already-English message and no change call.
            if (currentLanguage != languageToChange) {
                LanguageUtils.doLanguageChange(activity, languageToChange, new LanguageUtils.LanguageChangeCallback() {
                    @Override
                    public void onSuccess() {
                        // The activity is updated first, so the tick has moved before the message
                        // appears.
                        callback.onSuccess(languageToChange);
                        // Rebuilt, so that this and later messages read in the new language.
                        controller = new LanguageChangeController(activity);
                        switch (languageToChange) {
                            case Chinese:
                                // Reads from the fresh controller rather than this instance, so
                                // the success message uses strings loaded after the switch.
                                showMessage(controller.MESSAGE_SUCCESS_CHINESE);
                                break;
                            case English:
                                showMessage(controller.MESSAGE_SUCCESS_ENGLISH);
                                break;
                            case Japanese:
                                showMessage(controller.MESSAGE_SUCCESS_JAPANESE);
                                break;
                        }
                    }

                    @Override
                    public void onFail() {
                        // On failure the strings of this instance, loaded before the attempt, are
                        // used.
                        switch (languageToChange) {
                            case Chinese:
                                showMessage(MESSAGE_FAIL_CHINESE);
                                break;
                            case English:
                                showMessage(MESSAGE_FAIL_ENGLISH);
                                break;
                            case Japanese:
                                showMessage(MESSAGE_FAIL_JAPANESE);
                                break;
                        }
                    }
                });
            } else {
                // No change is requested when the target already matches; only a message is shown.
                switch (languageToChange) {
                    case Chinese:
                        showMessage(MESSAGE_SAME_CHINESE);
                        break;
                    case English:
                        showMessage(MESSAGE_SAME_ENGLISH);
                        break;
                    case Japanese:
                        showMessage(MESSAGE_SAME_JAPANESE);
                        break;
                }
            }
        }
    }
}
