/*
 * Search box pinned to the top of the screen that lets the user edit the current keyword and run
 * the search again. onCreate fills the text field with the keyword passed to the constructor.
 * onViewClicked, wired by the generated binding to the search label and icon, trims the edited
 * text and calls onSearch only when the result differs from that keyword. It then closes the
 * dialog.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;

public class HomeSearchResultInputDialog extends Dialog {
    EditText etSearchDialogInputHomeSearchResult;
    TextView tvSearchDialogInputHomeSearchResult;
    ImageView ivSearchDialogInputHomeSearchResult;

    private HomeSearchResultInputDialog.OnClickListener listener;

    private String keyword;

    public interface OnClickListener {
        void onSearch(String keyword);
    }

    public HomeSearchResultInputDialog(Context context, String keyword, OnClickListener listener) {
        super(context, R.style.DialogTheme);
        this.keyword = keyword;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_home_search_result);
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();

        if (wlp != null) {
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.gravity = Gravity.TOP;
            window.setAttributes(wlp);
        }

        // Prefilling means the user edits the keyword already in force, which is also the value
        // the click handler compares against.
        etSearchDialogInputHomeSearchResult.setText(keyword);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_dialog_input_home_search_result:
            case R.id.iv_search_dialog_input_home_search_result:
                String kw = etSearchDialogInputHomeSearchResult.getText().toString().trim();
                // Example: with keyword "cat", typing " cat " trims to "cat" and fires nothing; a
                // null keyword never equals the trimmed text, so any input fires.
                if (!kw.equals(keyword)) {
                    listener.onSearch(kw);
                }
                break;
        }
        // Every routed click closes the dialog, whether or not a search was fired.
        dismiss();
    }
}
