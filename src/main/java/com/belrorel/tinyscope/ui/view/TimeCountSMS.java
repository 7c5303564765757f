/*
 * Turns a TextView into a countdown send-code button: while ticking it shows the remaining whole
 * seconds and ignores clicks, and when done it restores its label and clickability.
 */
package com.belrorel.tinyscope.ui.view;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;

/**
 * 发送短信计时器
 *
 */
public class TimeCountSMS extends CountDownTimer {


    private TextView tvSendSMS;

    public TimeCountSMS(long millisInFuture, long countDownInterval,TextView tvSendSMS) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        this.tvSendSMS=tvSendSMS;
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程
        tvSendSMS.setClickable(false);//防止重复点击 设置按钮不可用
        // Integer division truncates, so 59999 ms remaining shows as 59s.
        tvSendSMS.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {//计时完毕时触发
        tvSendSMS.setClickable(true);//设置按钮可用
        tvSendSMS.setText(IApp.getResString(R.string.text_send_verify_code));
    }
}
