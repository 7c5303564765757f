/*
 * Centered dialog that shows a list of strings and reports the tapped row. Both constructors end
 * by making a private copy of the items. onCreate binds the RecyclerView, sizes the window to four
 * fifths of the display width, and attaches a vertical LinearLayoutManager, a RecycleViewDivider
 * and a ListDialogRvAdapter over that copy. A tap hands the listener the row's position and text,
 * then closes the dialog.
 */
package com.belrorel.tinyscope.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.adapter.recycler.ListDialogRvAdapter;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.ui.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 列表弹框
 */

public class ListDialog extends Dialog {
    RecyclerView rvListDialogList;

    private Context context;
    private List<String> itemList;
    private ListDialogRvAdapter listDialogRvAdapter;
    private OnItemClickListener listener;

    public ListDialog(Context context, String[] itemArr, OnItemClickListener listener) {
        // Wraps the array as a list and delegates, so both entry points share one copy step.
        this(context, Arrays.asList(itemArr), listener);
    }

    public ListDialog(Context context, List<String> itemList, OnItemClickListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.listener = listener;

        // Copying keeps later changes to the caller's list away from the adapter and from the
        // lookup in the tap handler.
        this.itemList = new ArrayList<>();
        this.itemList.addAll(itemList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_list);
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);
        // 设置弹框的宽
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        // Needs an Activity context; the width becomes four fifths of the display, for example 720
        // * 4 / 5 = 576 pixels.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth() * 4 / 5;
        getWindow().setAttributes(p);

        rvListDialogList.setLayoutManager(new LinearLayoutManager(context));
        rvListDialogList.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 1, IApp.getResColor(R.color.colorLightGrey)));
        listDialogRvAdapter = new ListDialogRvAdapter(R.layout.item_rv_dialog_list, itemList);
        listDialogRvAdapter.bindToRecyclerView(rvListDialogList);
        listDialogRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the dialog's own copy, which is the same list the adapter was
                // built on, so the row and the text agree.
                listener.onItemClicked(position, itemList.get(position));
                dismiss();
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClicked(int position, String item);
    }
}
