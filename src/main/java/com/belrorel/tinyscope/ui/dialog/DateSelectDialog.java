/*
 * Lets the user pick a date with three wheels and returns it as a "yyyy-MM-dd" string. Years run
 * from 1900 to 2049 and start at 2000; month and day start at index 0, which is 1. Changing the
 * month, or the year while February is shown, rebuilds the day wheel from the full 31-entry list,
 * trimmed to that month's length, and resets the day to 1. Confirm passes the formatted date to
 * onConfirm and cancel calls onCancel. Both then dismiss. A touch outside closes the dialog
 * without calling either method.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.view.WheelView;

import java.util.ArrayList;

public class DateSelectDialog extends Dialog {
    TextView tvTitleDialogSelectDate;
    WheelView wvYearDialogSelectDate;
    WheelView wvMonthDialogSelectDate;
    WheelView wvDayDialogSelectDate;
    TextView tvCancelDialogSelectDate;
    TextView tvConfirmDialogSelectDate;

    private Context context;
    private OnClickListener listener;
    private String title;
    private ArrayList<String> year, month, day;

    public DateSelectDialog(Context context, String title, OnClickListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.listener = listener;
        this.title = title;
        year = new ArrayList<>();
        month = new ArrayList<>();
        day = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_select_date);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);

        // Requires an Activity context; the cast throws otherwise. The width is four fifths of the
        // display, in integer pixels.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth() * 4 / 5;
        getWindow().setAttributes(lp);

        // initData must run before the setData calls below, which read the lists it fills. The
        // lists start empty in the constructor.
        initData();
        tvTitleDialogSelectDate.setText(title);
        wvYearDialogSelectDate.setData(year);
        // Index 100 in the year list is 1900 + 100 = 2000.
        wvYearDialogSelectDate.setDefault(100);
        wvMonthDialogSelectDate.setData(month);
        wvMonthDialogSelectDate.setDefault(0);
        wvDayDialogSelectDate.setData(day);
        wvDayDialogSelectDate.setDefault(0);
        wvMonthDialogSelectDate.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Drop the days beyond the length of the selected month
                int size = 0;
                // The trim works on a fresh copy of the 31 days each time. If it worked on the
                // list itself, trims would pile up across selections, e.g. February then April
                // would leave only 27 days.
                ArrayList<String> result = new ArrayList<>(day);
                // The id is the 0-based month index, so 3, 5, 8 and 10 are April, June, September
                // and November: one day removed gives 30.
                if (id == 3 || id == 5 || id == 8 || id == 10) {
                    size = 1;
                } else if (id == 1) {
                    // The year wheel index plus 1900 is the year, since initData fills the years
                    // from 1900 upward.
                    int year = wvYearDialogSelectDate.getSelected() + 1900;
                    // Gregorian leap rule: 2000 is divisible by 400, so it is a leap year and
                    // loses 2 days (29 left). 1900 is divisible by 100 but not by 400, so it loses
                    // 3 days (28 left).
                    if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) {
                        size = 2;
                    } else {
                        size = 3;
                    }
                }
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        result.remove(result.size() - 1);
                    }
                }
                wvDayDialogSelectDate.setData(result);
                // The day always resets to 1. This also avoids keeping an index, e.g. 30, past the
                // end of a shorter list.
                wvDayDialogSelectDate.setDefault(0);
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        wvYearDialogSelectDate.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Only February depends on the year. Other months keep their day list when the
                // year changes.
                if (wvMonthDialogSelectDate.getSelected() == 1) {
                    ArrayList<String> result = new ArrayList<>(day);
                    int size = 0;
                    // Here the id is the year wheel's index, so id 124 gives 2024, a leap year,
                    // and February keeps 29 days.
                    int year = id + 1900;
                    if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) {
                        size = 2;
                    } else {
                        size = 3;
                    }
                    for (int i = 0; i < size; i++) {
                        result.remove(result.size() - 1);
                    }
                    wvDayDialogSelectDate.setData(result);
                    wvDayDialogSelectDate.setDefault(0);
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
    }

    private void initData() {
        for (int i = 0; i < 150; i++) {
            year.add(1900 + i + "");
        }
        for (int j = 0; j < 12; j++) {
            month.add((j + 1) + "");
        }
        for (int k = 0; k < 31; k++) {
            day.add((k + 1) + "");
        }
    }

    /**
     * Builds "year-MM-dd". Month and day indices below 9 (values 1 to 9) get a leading zero, e.g.
     * year 2000, month index 2 and day index 4 give "2000-03-05". Index 9 and above already have
     * two digits, e.g. "10".
     */
    private String handleDate() {
        StringBuilder date = new StringBuilder();
        date.append(wvYearDialogSelectDate.getSelectedText());
        date.append("-");
        if (wvMonthDialogSelectDate.getSelected() < 9) {
            date.append("0");
            date.append(wvMonthDialogSelectDate.getSelectedText());
            date.append("-");
        } else {
            date.append(wvMonthDialogSelectDate.getSelectedText());
            date.append("-");
        }
        if (wvDayDialogSelectDate.getSelected() < 9) {
            date.append("0");
            date.append(wvDayDialogSelectDate.getSelectedText());
        } else {
            date.append(wvDayDialogSelectDate.getSelectedText());
        }
        return date.toString();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_dialog_select_date:
                listener.onCancel();
                break;
            case R.id.tv_confirm_dialog_select_date:
                // The date is read from the wheels before dismiss, while they still hold the
                // chosen values.
                listener.onConfirm(handleDate());
                break;
        }
        // Runs after the listener for every view id, so the listener is called while the dialog is
        // still showing.
        dismiss();
    }

    public interface OnClickListener {
        void onConfirm(String date);

        void onCancel();
    }
}
