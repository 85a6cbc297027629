/*
 * A countdown that writes the remaining whole seconds onto a button and restores its label and
 * enabled state when finished. The public isOn flag is set by the caller before start and cleared
 * in onFinish.
 */
package cn.com.talrelix.account;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 验证码计时器
 *
 */

public class VerificationTimer extends CountDownTimer {

    private Button btn;
    public boolean isOn = false;

    public VerificationTimer(long millisInFuture, long countDownInterval, Button btn) {
        super(millisInFuture, countDownInterval);
        this.btn = btn;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 45500 ms shows 45. Once less than a second remains, the
        // value is 0 and the timer finishes at once.
        int time = (int) (millisUntilFinished / 1000);
        if (time > 0) {
            btn.setText(time + "秒后重新获取");
        } else {
            onFinish();
        }
    }

    @Override
    public void onFinish() {
        // Cancelling first stops further ticks when onFinish is reached from onTick.
        cancel();
        isOn = false;
        btn.setEnabled(true);
        btn.setText("获取验证码");
    }
}
