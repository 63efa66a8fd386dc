package com.chuizi.base.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Counts down on a "send code" text: while running it shows "Ns后重新获取" and cannot be tapped;
 * onFinish shows "重新获取" and makes it tappable again. A colour of 0 leaves the text colour as is.
 */
public class TimeCountTextViewUtil extends CountDownTimer {

    private TextView textView;
    private Context context;
    private int countingColor;
    private int finishedColor;

    public TimeCountTextViewUtil(TextView textView, long millisInFuture, long countDownInterval,
                                 Context context, int countingColor, int finishedColor) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.context = context;
        this.countingColor = countingColor;
        this.finishedColor = finishedColor;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
        if (countingColor != 0) {
            textView.setTextColor(ContextCompat.getColor(context, countingColor));
        }
    }

    @Override
    public void onFinish() {
        textView.setClickable(true);
        textView.setText("重新获取");
        if (finishedColor != 0) {
            textView.setTextColor(ContextCompat.getColor(context, finishedColor));
        }
    }
}
