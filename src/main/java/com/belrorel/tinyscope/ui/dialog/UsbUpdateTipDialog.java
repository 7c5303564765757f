package com.belrorel.tinyscope.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;

/**
 * Tells that the USB camera needs a newer app: update now, download in the browser, visit the
 * official site, or open the camera anyway. Closing it without choosing one of update, browser
 * download or open anyway can send the user back to the main activity.
 */
public class UsbUpdateTipDialog extends Dialog {

    TextView tvUpdateNowDialogUsbUpdateTip;
    TextView tvBrowserDownloadDialogUsbUpdateTip;
    TextView tvOfficialWebsiteDialogUsbUpdateTip;
    TextView tvOpenAnywayDialogUsbUpdateTip;
    ImageView ivCloseDialogUsbUpdateTip;

    private Context context;
    private OnUsbUpdateListener listener;
    /**
     * Cleared by the three choices that go on, so any other dismiss counts as a decline.
     */
    private boolean isNotConfirmDismiss = true;
    private boolean isBackMainAct;

    public UsbUpdateTipDialog(Context context, boolean isBackMainAct, OnUsbUpdateListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.isBackMainAct = isBackMainAct;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_usb_update_tip);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // The context must be an Activity, or this cast throws.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 4.0 / 5);
        getWindow().setAttributes(p);
        getWindow().setWindowAnimations(R.style.ActionSheetAnimationStyle);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_update_now_dialog_usb_update_tip:
                isNotConfirmDismiss = false;
                listener.onUpdateNow();
                dismiss();
                break;
            case R.id.tv_browser_download_dialog_usb_update_tip:
                isNotConfirmDismiss = false;
                listener.onBrowserDownload();
                dismiss();
                break;
            case R.id.tv_open_anyway_dialog_usb_update_tip:
                isNotConfirmDismiss = false;
                listener.onOpenAnyway();
                dismiss();
                break;
            // The dialog stays open while the site is shown in the browser.
            case R.id.tv_official_website_dialog_usb_update_tip:
                listener.onJumpToOfficialWebsite();
                break;
            case R.id.iv_close_dialog_usb_update_tip:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (isNotConfirmDismiss && isBackMainAct) listener.onBackMainAct();
    }

    public interface OnUsbUpdateListener {
        void onUpdateNow();

        void onOpenAnyway();

        void onBrowserDownload();

        void onJumpToOfficialWebsite();

        void onBackMainAct();
    }
}
