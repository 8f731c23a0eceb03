/*
 * Counts down on a TextView, disabling it and showing the remaining seconds on each tick, then
 * restoring its label and enabling it when the time runs out.
 */
package com.velvenor.managebuilding.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

public class MyCountDownTimer extends CountDownTimer
{

    private final TextView mTextView;

    public MyCountDownTimer(long millisInFuture, long countDownInterval, TextView textView)
    {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        // Integer division drops the fraction, so 59500 ms shows 59.
        mTextView.setText(String.format(Locale.CHINA, "%d秒后重发", millisUntilFinished/1000));
        mTextView.setEnabled(false);
    }

    @Override
    public void onFinish()
    {
        mTextView.setText("获取验证码");
        mTextView.setEnabled(true);
    }
}
