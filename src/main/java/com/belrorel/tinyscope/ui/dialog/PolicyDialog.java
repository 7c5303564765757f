/*
 * Shows a consent dialog with cancel and agree views and a message that links to a service
 * agreement and a privacy policy. onCreate builds the message in Chinese or English, as
 * LanguageUtils.isChinese decides, and turns the two document titles into clickable spans that
 * call the listener. The binding class routes taps on cancel and agree to onViewClicked.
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
import com.belrorel.tinyscope.utils.LanguageUtils;

public class PolicyDialog extends Dialog {
    TextView tvContentDialogPolicy;
    TextView tvCancelDialogPolicy;
    TextView tvConfirmDialogPolicy;
    private PolicyDialog.OnClickListener listener;
    private Context context;

    public PolicyDialog(Context context, PolicyDialog.OnClickListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_policy);
        ButterKnife.bind(this);
        // Together with the empty onBackPressed, this leaves the cancel and agree views as the
        // user's only way out.
        setCanceledOnTouchOutside(false);
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 4 / 5);
        getWindow().setAttributes(p);

        SpannableStringBuilder sp = new SpannableStringBuilder();
        ClickSpan clickSpanLLUserAgreement = new ClickSpan() {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                listener.onServiceAgreementClicked();
            }
        };
        ClickSpan clickSpanLLPrivacyPolicy = new ClickSpan() {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                listener.onPrivacyPolicyClicked();
            }
        };
        // Span offsets are fixed character indices into the appended text. Editing either sentence
        // means recounting them, and an end past the text length makes setSpan throw.
        if (LanguageUtils.isChinese(context)) {
            sp.append("请你阅读《服务协议》和《隐私条款》了解详情信息。如您同意，请点击“同意”开始接受我们的服务。");
            // Indices 4 to 10 cover the six characters of the bracketed agreement title, brackets
            // included; 11 to 17 cover the privacy title.
            sp.setSpan(clickSpanLLUserAgreement, 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(clickSpanLLPrivacyPolicy, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            sp.append("Please read [Service Agreement] and [Privacy Policy] and click \"Agree\" to start using TinyScope App.");
            // "Please read " is 12 characters, so the 19-character [Service Agreement] spans 12 to
            // 31; after " and ", the 16-character [Privacy Policy] spans 36 to 52.
            sp.setSpan(clickSpanLLUserAgreement, 12, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(clickSpanLLPrivacyPolicy, 36, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod, taps on the text would not reach the clickable spans.
        tvContentDialogPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        tvContentDialogPolicy.setText(sp);
    }

    public void onViewClicked(View view) {
        // Dismisses before notifying, so the listener runs with the dialog already closed; any
        // other view id only dismisses.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_cancel_dialog_policy:
                listener.onDenied();
                break;
            case R.id.tv_confirm_dialog_policy:
                listener.onAgree();
                break;
        }
    }

    /**
     * Swallows the back key, because the default handling would cancel the dialog without calling
     * either onAgree or onDenied.
     */
    @Override
    public void onBackPressed() {
        //no super
    }

    public interface OnClickListener {
        void onServiceAgreementClicked();

        void onPrivacyPolicyClicked();

        void onAgree();

        void onDenied();
    }

    /**
     * Base span that gives both links the primary color and no underline. Its empty onClick lets
     * the subclasses call super with no effect.
     */
    private static class ClickSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(IApp.getResColor(R.color.colorPrimary));//设置文字颜色
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
        }

    }
}
