/*
 * Keeps at most one loading dialog, in a singleton created on first use. The shorter showDialog
 * overloads fill in the default loading text, non-full-screen and cancelable, then converge on the
 * four-argument version. That version either updates the dialog already showing for the same
 * activity or replaces it with a new one. setMessage and setOnDismissListener act only on the
 * currently tracked dialog and do nothing when there is none.
 */
package com.belrorel.tinyscope.manager;

import android.app.Activity;
import android.content.DialogInterface;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.ui.view.MDLoadingDialog;

public class LoadingManager {
    private LoadingManager() {
    }

    public static LoadingManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Holder idiom: the JVM creates the instance exactly once, when getInstance first touches this
     * class.
     */
    private static class SingletonHolder {
        private static final LoadingManager instance = new LoadingManager();
    }

    /**
     * The single tracked dialog; null after dismissDialog or before the first show.
     */
    private MDLoadingDialog mMDLoadingDialog;

    public void showDialog(Activity mActivity) {
        showDialog(mActivity, IApp.getResString(R.string.text_loading), false);
    }

    public void showDialog(Activity mActivity, String message) {
        showDialog(mActivity, message, false);
    }

    public void showDialog(Activity mActivity, String message, boolean isFullScreen) {
        showDialog(mActivity, message, isFullScreen, true);
    }

    public void showDialog(Activity mActivity, String message, boolean isFullScreen, boolean isCancelable) {
        // While a dialog is already showing for the same activity it is reused and updated in
        // place, so repeated calls never stack dialogs.
        if (mMDLoadingDialog != null && mMDLoadingDialog.isShowing()
                && mMDLoadingDialog.getOwnerActivity() == mActivity) {
            mMDLoadingDialog.setMessage(message);
            mMDLoadingDialog.setOwnerActivity(mActivity);
            mMDLoadingDialog.setIsFullScreen(isFullScreen);
            mMDLoadingDialog.setCancelable(isCancelable);
        } else {
            try {
                // An existing dialog that belongs to a different activity, or is no longer
                // showing, is dismissed before the new one is made.
                dismissDialog();
                mMDLoadingDialog = new MDLoadingDialog(mActivity, message);
                mMDLoadingDialog.setOwnerActivity(mActivity);
                mMDLoadingDialog.setIsFullScreen(isFullScreen);
                mMDLoadingDialog.setCancelable(isCancelable);
                mMDLoadingDialog.show();
            } catch (Exception e) {
                // Failures are printed and swallowed, so mMDLoadingDialog may then hold a dialog
                // that never appeared.
                e.printStackTrace();
            }
        }
    }

    public void dismissDialog() {
        // Dismisses only when the owner activity is set and not finishing.
        if (mMDLoadingDialog != null && mMDLoadingDialog.isShowing())
            if (mMDLoadingDialog.getOwnerActivity() != null && !mMDLoadingDialog.getOwnerActivity().isFinishing())
                mMDLoadingDialog.dismiss();
        // The reference is cleared in every case, even when no dismiss happened, so such a dialog
        // is no longer tracked.
        mMDLoadingDialog = null;
    }

    public void setMessage(String message) {
        if (mMDLoadingDialog != null) {
            mMDLoadingDialog.setMessage(message);
        }
    }

    /**
     * Must be called after showDialog, because a listener set here is lost once a new dialog
     * replaces this one.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        if (mMDLoadingDialog != null) {
            mMDLoadingDialog.setOnDismissListener(onDismissListener);
        }
    }
}
