/*
 * Shows a bottom sheet that lists the given strings under an optional title, with a cancel view
 * below. A tap on a row passes its position and text to OnItemClickListener.onItemClicked and
 * closes the dialog. Cancel or a tap outside closes it without a callback. The items are copied
 * into data in the constructor, and that one list backs both the adapter and the click callback,
 * so a row's position indexes the list that is shown.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.recycler.BottomListDialogRvAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BottomListDialog extends Dialog {
    TextView tvTitleDialogListBottom;
    RecyclerView rvListDialogListBottom;
    TextView tvCancelDialogListBottom;
    private Context context;
    private OnItemClickListener listener;
    private String title;
    private String[] items;
    /**
     * A new list copied from items, so later edits to the caller's array do not reach the adapter.
     */
    private List<String> data;

    public BottomListDialog(Context context, String title, String[] items, OnItemClickListener listener) {
        super(context, R.style.ActionSheetDialogTheme);
        this.context = context;
        this.title = title;
        this.items = items;
        this.listener = listener;
        data = new ArrayList<>();
        data.addAll(Arrays.asList(items));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list_bottom);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        //去除padding撑开的空间
        final Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams lp = window.getAttributes();
        if (lp != null) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        // With an empty or null title, the title view is hidden so that it takes no space in the
        // sheet.
        if (!TextUtils.isEmpty(title)) {
            tvTitleDialogListBottom.setText(title);
        } else {
            tvTitleDialogListBottom.setVisibility(View.GONE);
        }
        // The adapter is given the same data list that the click handler indexes below.
        BottomListDialogRvAdapter adapter = new BottomListDialogRvAdapter(R.layout.item_text_rv_dialog_bottom_list, data);
        adapter.bindToRecyclerView(rvListDialogListBottom);
        // Turns off vertical scrolling of the list, so rows cannot be scrolled inside the sheet.
        rvListDialogListBottom.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Notifies before dismissing. Example: a tap on the second row gives position 1
                // and data.get(1).
                listener.onItemClicked(position, data.get(position));
                dismiss();
            }
        });
    }

    /**
     * Bound to the cancel view; closes the sheet without notifying the listener.
     */
    public void onViewClicked() {
        dismiss();
    }

    public interface OnItemClickListener {
        void onItemClicked(int position, String item);
    }
}
