/*
 * Creates and immediately shows the app's dialogs, all bound to the one Context given at
 * construction. Nearly every public method builds a new dialog instance on each call and passes
 * the caller's listener straight through, sometimes filling in a title or item list from string
 * resources. The menu-style methods build a small item list and map the clicked position onto a
 * named callback of one of the listener interfaces declared at the end. The two USB tip methods
 * read a preference first and may call the listener without showing anything. No state is shared
 * beyond the context and the static item arrays.
 */
package com.belrorel.tinyscope.manager;

import android.content.Context;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.ui.dialog.BottomCommentDialog;
import com.belrorel.tinyscope.ui.dialog.BottomInputDialog;
import com.belrorel.tinyscope.ui.dialog.BottomListDialog;
import com.belrorel.tinyscope.ui.dialog.CalibrationCourseDialog;
import com.belrorel.tinyscope.ui.dialog.CalibrationTipDialog;
import com.belrorel.tinyscope.ui.dialog.CamTutorialSelectDialog;
import com.belrorel.tinyscope.ui.dialog.CameraSelectDialog;
import com.belrorel.tinyscope.ui.dialog.CommunityGuidelinesDialog;
import com.belrorel.tinyscope.ui.dialog.DateSelectDialog;
import com.belrorel.tinyscope.ui.dialog.DwarfTutorialSelectDialog;
import com.belrorel.tinyscope.ui.dialog.ErrorDialog;
import com.belrorel.tinyscope.ui.dialog.ExpansionCommunityForeignDialog;
import com.belrorel.tinyscope.ui.dialog.ExpansionTweetDialog;
import com.belrorel.tinyscope.ui.dialog.GenderSelectDialog;
import com.belrorel.tinyscope.ui.dialog.HomeSearchResultInputDialog;
import com.belrorel.tinyscope.ui.dialog.InputDialog;
import com.belrorel.tinyscope.ui.dialog.ListDialog;
import com.belrorel.tinyscope.ui.dialog.NoCancelTipDialog;
import com.belrorel.tinyscope.ui.dialog.PolicyDialog;
import com.belrorel.tinyscope.ui.dialog.SimpleInputDialog;
import com.belrorel.tinyscope.ui.dialog.TipDialog;
import com.belrorel.tinyscope.ui.dialog.UpdateDialog;
import com.belrorel.tinyscope.ui.dialog.UpdateFirmwareDialog;
import com.belrorel.tinyscope.ui.dialog.UpdateForceDialog;
import com.belrorel.tinyscope.ui.dialog.UsbMightFailTipDialog;
import com.belrorel.tinyscope.ui.dialog.UsbUpdateTipDialog;
import com.belrorel.tinyscope.ui.dialog.WheelDialog;
import com.belrorel.tinyscope.ui.dialog.WifiSelectDialog;
import com.belrorel.tinyscope.ui.dialog.WorkNoPassDialog;

public class DialogManager {

    /**
     * Context used to construct every dialog; set only by the constructor and never replaced.
     */
    private Context context;
    /**
     * Resolved through IApp.getResString once, when the class is first initialized, and not
     * re-read afterwards. The array is handed unchanged to WheelDialog, so reordering entries
     * changes what the wheel receives, with "other" kept last at index 6.
     */
    private static final String[] ITEMS_SELECT_BODY_PARTS = new String[]{IApp.getResString(R.string.text_face), IApp.getResString(R.string.text_hand), IApp.getResString(R.string.text_neck),
            IApp.getResString(R.string.text_chest), IApp.getResString(R.string.text_belly), IApp.getResString(R.string.text_leg),
            IApp.getResString(R.string.text_other)};

    /**
     * Finer choices for the hand, passed to the wheel by showBodyPartHandSelectDialog under the
     * same body-part title as the main list.
     */
    private static final String[] ITEMS_SELECT_BODY_PARTS_HAND = new String[]{IApp.getResString(R.string.text_palm), IApp.getResString(R.string.text_opisthenar), IApp.getResString(R.string.text_upper_arm),
            IApp.getResString(R.string.text_fore_arm)};

    /**
     * Finer choices for the leg, passed to the wheel by showBodyPartLegSelectDialog under the same
     * body-part title as the main list.
     */
    private static final String[] ITEMS_SELECT_BODY_PARTS_LEG = new String[]{IApp.getResString(R.string.text_thigh), IApp.getResString(R.string.text_calf), IApp.getResString(R.string.text_instep),
            IApp.getResString(R.string.text_pelma)};

    /**
     * The text_profession_0 entry is placed last, after entries 1 to 6, so it sits at index 6
     * rather than 0.
     */
    private static final String[] ITEMS_SELECT_JOB = new String[]{IApp.getResString(R.string.text_profession_1), IApp.getResString(R.string.text_profession_2), IApp.getResString(R.string.text_profession_3),
            IApp.getResString(R.string.text_profession_4), IApp.getResString(R.string.text_profession_5), IApp.getResString(R.string.text_profession_6),IApp.getResString(R.string.text_profession_0) };

    /**
     * Five report reasons, indexes 0 to 4, given as-is to BottomListDialog by
     * showReportProblemDialog.
     */
    private static final String[] ITEMS_REPORT_PROBLEM = new String[]{IApp.getResString(R.string.text_report_problem_content_0), IApp.getResString(R.string.text_report_problem_content_1), IApp.getResString(R.string.text_report_problem_content_2),
            IApp.getResString(R.string.text_report_problem_content_3), IApp.getResString(R.string.text_report_problem_content_4)};

    public DialogManager(Context context) {
        this.context = context;
    }

    /**
     * Private helpers like this one only construct the dialog type with the stored context and
     * show it at once; the public methods supply the titles and item arrays.
     */
    private void showSimpleInputDialog(String title, String hint, SimpleInputDialog.OnClickListener listener) {
        new SimpleInputDialog(context, title, hint, listener).show();
    }

    private void showWheelDialog(String title, String[] items, WheelDialog.OnClickListener listener) {
        new WheelDialog(context, title, items, listener).show();
    }

    private void showDateSelectDialog(String title, DateSelectDialog.OnClickListener listener) {
        new DateSelectDialog(context, title, listener).show();
    }

    private void showListDialog(String[] items, ListDialog.OnItemClickListener listener) {
        new ListDialog(context, items, listener).show();
    }

    private void showBottomListDialog(String title, String[] items, BottomListDialog.OnItemClickListener listener) {
        new BottomListDialog(context, title, items, listener).show();
    }

    private void showBottomInputDialog(String title, String hint, BottomInputDialog.OnClickListener listener) {
        new BottomInputDialog(context, title, hint, listener).show();
    }

    /**
     * Unlike the other methods, a failure in show() is caught and only printed, so the caller gets
     * no error and no dialog when showing fails.
     */
    public void showErrorDialog(String message, ErrorDialog.OnClickListener listener) {
        ErrorDialog dialog = new ErrorDialog(context, message, listener);
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both flags are passed through unchanged; their effect is decided inside TipDialog.
     */
    public void showTipDialog(String title, String message, TipDialog.OnClickListener listener, boolean isCancel, boolean isOutCancel) {
        new TipDialog(context, title, message, listener, isCancel, isOutCancel).show();
    }

    public void showTipDialog(String title, String message, TipDialog.OnClickListener listener) {
        new TipDialog(context, title, message, listener).show();
    }

    /**
     * Uses the text_tips string as the title, then delegates to the three-argument overload.
     */
    public void showTipDialog(String message, TipDialog.OnClickListener listener) {
        showTipDialog(IApp.getResString(R.string.text_tips), message, listener);
    }

    public void showNoCancelTipDialog(String title, String message, NoCancelTipDialog.OnClickListener listener) {
        new NoCancelTipDialog(context, title, message, listener).show();
    }

    public void showNoCancelTipDialog(String message, NoCancelTipDialog.OnClickListener listener) {
        // Same default title as the TipDialog shortcut, but for the no-cancel variant.
        showNoCancelTipDialog(IApp.getResString(R.string.text_tips), message, listener);
    }

    /**
     * Equivalent to the five-argument showTipDialog with the default title and both isCancel and
     * isOutCancel false.
     */
    public void showTipDialogLeft(String message, TipDialog.OnClickListener listener) {
        new TipDialog(context, IApp.getResString(R.string.text_tips), message,  listener, false, false).show();
    }

    public void showCameraSelectDialog(CameraSelectDialog.OnCameraSelectListener listener) {
        new CameraSelectDialog(context, listener).show();
    }

    public void showCamTutorialSelectDialog(CamTutorialSelectDialog.OnCameraSelectListener listener) {
        new CamTutorialSelectDialog(context, listener).show();
    }

    public void showDwarfTutorialSelectDialog(DwarfTutorialSelectDialog.OnCameraSelectListener listener) {
        new DwarfTutorialSelectDialog(context, listener).show();
    }

    public void showPolicyDialog(PolicyDialog.OnClickListener listener) {
        new PolicyDialog(context, listener).show();
    }

    public void showCommunityGuidelinesDialog(CommunityGuidelinesDialog.OnClickListener listener) {
        new CommunityGuidelinesDialog(context, listener).show();
    }

    public void showFirmwareUpdateDialog(UpdateFirmwareDialog.OnClickListener listener) {
        new UpdateFirmwareDialog(context, listener).show();
    }

    public void showUpdateDialog(UpdateDialog.OnClickListener listener) {
        new UpdateDialog(context, listener).show();
    }

    public void showUpdateForceDialog(UpdateForceDialog.OnClickListener listener) {
        new UpdateForceDialog(context, listener).show();
    }

    /**
     * A new SharePreferenceManager is read on every call. When it reports the USB camera
     * available, onOpenAnyway runs synchronously on the caller's thread and no dialog is created.
     * Otherwise the tip dialog is shown with the isDwarf3 flag.
     */
    public void showUsbUpdateTipDialog(boolean isDwarf3, UsbUpdateTipDialog.OnUsbUpdateListener listener) {
        SharePreferenceManager manager = new SharePreferenceManager(context);
        if (manager.isUsbCameraAvailable()) {
            listener.onOpenAnyway();
        }  else {
            new UsbUpdateTipDialog(context, isDwarf3, listener).show();
        }
    }

    /**
     * Same preference check and shortcut as showUsbUpdateTipDialog, but it shows the might-fail
     * tip dialog when the camera is not marked available.
     */
    public void showUsbMightFailTipDialog(boolean isDwarf3, UsbMightFailTipDialog.OnUsbMightFailListener listener) {
        SharePreferenceManager manager = new SharePreferenceManager(context);
        if (manager.isUsbCameraAvailable()) {
            listener.onOpenAnyway();
        }  else {
            new UsbMightFailTipDialog(context, isDwarf3, listener).show();
        }
    }

    public void showGenderSelectDialog(int selectedGender, GenderSelectDialog.OnClickListener listener) {
        new GenderSelectDialog(context, selectedGender, listener).show();
    }

    public void showWorkNoPassDialog(String reason, WorkNoPassDialog.OnClickListener listener) {
        new WorkNoPassDialog(context, reason, listener).show();
    }

    public void showExpansionCommunityDialog(boolean isOpenStar, boolean isAddComment, ExpansionCommunityForeignDialog.OnClickListener listener) {
        new ExpansionCommunityForeignDialog(context, isOpenStar, isAddComment, listener).show();
    }

    public void showExpansionTweetDialog(ExpansionTweetDialog.OnClickListener listener) {
        new ExpansionTweetDialog(context, listener).show();
    }

    /**
     * Builds a two-item sheet with an empty title. Index 0 is always report-problem, and index 1
     * is remove-from-blacklist or add-to-blacklist depending on isBlack. For example, with isBlack
     * true a click at position 1 calls onRemoveBlacklist. Positions other than 0 and 1 fall
     * through the switch and call nothing.
     */
    public void showExpansionVisitorDialog(final boolean isBlack, final OnExpansionVisitorClickListener listener) {
        String[] items = isBlack ?
                new String[]{IApp.getResString(R.string.text_report_problem), IApp.getResString(R.string.text_blacklist_remove)} :
                new String[]{IApp.getResString(R.string.text_report_problem), IApp.getResString(R.string.text_blacklist)};
        showBottomListDialog("", items, new BottomListDialog.OnItemClickListener() {
            @Override
            public void onItemClicked(int which, String content) {
                switch (which) {
                    case 0:
                        listener.onReportProblem();
                        break;

                    case 1:
                        if (isBlack)
                            listener.onRemoveBlacklist();
                        else
                            listener.onAddBlacklist();
                        break;
                }
            }
        });
    }

    /**
     * Unlike the visitor sheet, the raw position goes straight to the caller's listener: 0 is
     * show-user-info and 1 is shield-remove.
     */
    public void showBlacklistClickDialog(final BottomListDialog.OnItemClickListener listener) {
        String[] items = new String[]{IApp.getResString(R.string.text_show_user_info), IApp.getResString(R.string.text_shield_remove)};
        new BottomListDialog(context, "", items, listener).show();
    }

    /**
     * The current nickname is supplied as the builder's hint value, with a save button label; what
     * the dialog does with the hint is up to InputDialog.
     */
    public void showInputNickNameDialog(String nickname, InputDialog.OnClickListener listener) {
        new InputDialog.Builder(context, listener)
                .title(IApp.getResString(R.string.text_nickname_edit))
                .hint(nickname)
                .positive(IApp.getResString(R.string.text_save))
                .build()
                .show();
    }

    /**
     * Same builder pattern as the nickname editor, with the current description passed as the
     * hint.
     */
    public void showInputDescriptionDialog(String description, InputDialog.OnClickListener listener) {
        new InputDialog.Builder(context, listener)
                .title(IApp.getResString(R.string.text_autograph_edit))
                .hint(description)
                .positive(IApp.getResString(R.string.text_save))
                .build()
                .show();
    }

    /**
     * No hint is set, so the builder keeps whatever default InputDialog uses.
     */
    public void showInputCustomTagDialog(InputDialog.OnClickListener listener) {
        new InputDialog.Builder(context, listener)
                .title(IApp.getResString(R.string.text_customize_tag))
                .positive(IApp.getResString(R.string.text_save))
                .build()
                .show();
    }

    public void showHomeSearchResultInputDialog(String searchText, HomeSearchResultInputDialog.OnClickListener listener) {
        new HomeSearchResultInputDialog(context, searchText, listener).show();
    }

    public void showInputBodyPartDialog(SimpleInputDialog.OnClickListener listener) {
        // The hint is an empty string, so only the title prompts the user.
        showSimpleInputDialog(IApp.getResString(R.string.text_tip_input_body_part), "", listener);
    }

    /**
     * The three body-part pickers share one title and differ only in which static array they pass.
     */
    public void showBodyPartSelectDialog(WheelDialog.OnClickListener listener) {
        showWheelDialog(IApp.getResString(R.string.text_tip_select_body_part), ITEMS_SELECT_BODY_PARTS, listener);
    }

    public void showBodyPartHandSelectDialog(WheelDialog.OnClickListener listener) {
        showWheelDialog(IApp.getResString(R.string.text_tip_select_body_part), ITEMS_SELECT_BODY_PARTS_HAND, listener);
    }

    public void showBodyPartLegSelectDialog(WheelDialog.OnClickListener listener) {
        showWheelDialog(IApp.getResString(R.string.text_tip_select_body_part), ITEMS_SELECT_BODY_PARTS_LEG, listener);
    }

    /**
     * Shows the job list on a wheel, with its own title.
     */
    public void showJobSelectDialog(WheelDialog.OnClickListener listener) {
        showWheelDialog(IApp.getResString(R.string.text_title_dialog_job_select), ITEMS_SELECT_JOB, listener);
    }

    /**
     * Delegates to the date picker with the birthday title.
     */
    public void showBirthdaySelectDialog(DateSelectDialog.OnClickListener listener) {
        showDateSelectDialog(IApp.getResString(R.string.text_title_dialog_birthday_select), listener);
    }

    public void showCalibrationTipDialog(CalibrationTipDialog.OnClickListener listener) {
        new CalibrationTipDialog(context, listener).show();
    }

    public void showCalibrationCourseDialog(CalibrationCourseDialog.OnClickListener listener) {
        new CalibrationCourseDialog(context, listener).show();
    }

    public void showReportProblemDialog(BottomListDialog.OnItemClickListener listener) {
        // Bottom sheet titled from resources, listing the five entries of ITEMS_REPORT_PROBLEM;
        // the listener receives the raw position.
        showBottomListDialog(IApp.getResString(R.string.text_title_dialog_report_problem), ITEMS_REPORT_PROBLEM, listener);
    }

    /**
     * Shows three items: reply at index 0, report at 1, and a blacklist toggle at 2. For example,
     * with isBlackList false a click at position 2 calls onAddBlacklist. Other positions do
     * nothing.
     */
    public void showCommentLongClickDialog(final boolean isBlackList, OnCommentLongClickListener listener) {
        String[] items;
        if (isBlackList)
            items = new String[]{IApp.getResString(R.string.text_reply), IApp.getResString(R.string.text_report_problem), IApp.getResString(R.string.text_blacklist_remove)};
        else
            items = new String[]{IApp.getResString(R.string.text_reply), IApp.getResString(R.string.text_report_problem), IApp.getResString(R.string.text_blacklist)};
        showListDialog(items, new ListDialog.OnItemClickListener() {
            @Override
            public void onItemClicked(int which, String content) {
                switch (which) {
                    case 0:
                        listener.onReplyComment();
                        break;

                    case 1:
                        listener.onReportProblem();
                        break;

                    case 2:
                        if (isBlackList)
                            listener.onRemoveBlacklist();
                        else
                            listener.onAddBlacklist();
                        break;
                }
            }
        });
    }

    /**
     * Same as the comment menu without the reply entry, so every index shifts down by one: 0 is
     * report and 1 is the blacklist toggle.
     */
    public void showCommentChildLongClickDialog(final boolean isBlackList, OnCommentChildLongClickListener listener) {
        String[] items;
        if (isBlackList)
            items = new String[]{IApp.getResString(R.string.text_report_problem), IApp.getResString(R.string.text_blacklist_remove)};
        else
            items = new String[]{IApp.getResString(R.string.text_report_problem), IApp.getResString(R.string.text_blacklist)};

        showListDialog(items, new ListDialog.OnItemClickListener() {
            @Override
            public void onItemClicked(int which, String content) {
                switch (which) {
                    case 0:
                        listener.onReportProblem();
                        break;

                    case 1:
                        if (isBlackList)
                            listener.onRemoveBlacklist();
                        else
                            listener.onAddBlacklist();
                        break;
                }
            }
        });
    }

    public void showBottomCommentDialog(String hint, BottomCommentDialog.OnCommentListener listener) {
        new BottomCommentDialog(context, hint, listener).show();
    }

    public void showWifiSelectDialog(WifiSelectDialog.OnClickListener listener) {
        new WifiSelectDialog(context, listener).show();
    }

    /**
     * Callbacks for showCommentLongClickDialog. Only one of onRemoveBlacklist or onAddBlacklist
     * can fire for a given call, chosen by the isBlackList flag.
     */
    public interface OnCommentLongClickListener {
        void onReplyComment();
        void onReportProblem();
        void onRemoveBlacklist();
        void onAddBlacklist();
    }

    /**
     * Callbacks for showCommentChildLongClickDialog, which has no reply option.
     */
    public interface OnCommentChildLongClickListener {
        void onReportProblem();
        void onRemoveBlacklist();
        void onAddBlacklist();
    }

    /**
     * Callbacks for showExpansionVisitorDialog, where isBlack picks between the two blacklist
     * callbacks.
     */
    public interface OnExpansionVisitorClickListener {
        void onReportProblem();
        void onRemoveBlacklist();
        void onAddBlacklist();
    }

}
