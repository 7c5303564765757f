/*
 * Shows a centred consent dialog, four fifths of the display wide, whose text has a tappable
 * guidelines title, and reports the user's choice through OnClickListener. Tapping the title calls
 * onCommunityGuidelinesClicked. Taps on the cancel and confirm views reach onViewClicked through
 * the binding class. That method closes the dialog and calls onDenied, or saves the agreement and
 * calls onAgree. Touches outside the dialog and the back key are ignored, so only those two views
 * close it.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.manager.SharePreferenceManager;
import com.belrorel.tinyscope.utils.LanguageUtils;

public class CommunityGuidelinesDialog  extends Dialog {
    TextView tvContentDialogPolicy;
    TextView tvCancelDialogPolicy;
    TextView tvConfirmDialogPolicy;

    private Context context;

    private OnClickListener listener;

    public CommunityGuidelinesDialog(Context context, OnClickListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_community_guidelines);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);

        // The context is cast to Activity, so building this dialog with any other Context throws
        // ClassCastException here. The width is integer math, e.g. a 1080 px display gives
        // 1080*4/5 = 864 px.
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth()*4/5;
        getWindow().setAttributes(lp);

        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // ClickSpan's own onClick is empty, so this override is what makes the title call the
        // listener; the base class only supplies the colour and the missing underline.
        ClickSpan clickSpan = new ClickSpan(){
            @Override
            public void onClick(View widget) {
                listener.onCommunityGuidelinesClicked();
            }
        };

        // The span covers the guidelines title inside the text
        if (LanguageUtils.isChinese(context)){
            spannable.append("请你阅读《社区守则》了解详情信息。如您同意，请点击“同意”开始接受我们的社区服务。");
            // Indices 4 to 10 (end exclusive) cover the six characters from the opening to the
            // closing title bracket. They are character offsets, so any edit to the text before or
            // inside the title means recounting them.
            spannable.setSpan(clickSpan, 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            spannable.append("Please read [Community Guidelines] and click \"Agree\" to start using TinyScope Community Service.");
            // "Please read " is 12 characters and "[Community Guidelines]" is 22, so 12 to 34
            // covers the bracketed title with its brackets.
            spannable.setSpan(clickSpan, 12, 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and the
        // title would be coloured but inert.
        tvContentDialogPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        tvContentDialogPolicy.setText(spannable);
    }

    public void onViewClicked(View view) {
        // Dismissal comes first and runs for any view id, so the dialog closes even when the id
        // matches neither case.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_cancel_dialog_policy:
                listener.onDenied();
                break;
            case R.id.tv_confirm_dialog_policy:
                // Kept, so the screens that check isCommunityGuidelinesAgreed skip this dialog next time.
                new SharePreferenceManager(context).setIsCommunityGuidelinesAgreed(true);
                listener.onAgree();
                break;
        }
    }
    /**
     * The empty body swallows the back key. Together with setCanceledOnTouchOutside(false), this
     * leaves the two buttons as the only way out.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Base span style: primary colour, no underline. Its onClick does nothing, so each use must
     * override it, as onCreate does.
     */
    private static class ClickSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(IApp.getResColor(R.color.colorPrimary));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {

        }
    }

    public interface OnClickListener{
        void onDenied();

        void onAgree();

        void onCommunityGuidelinesClicked();
    }
}
