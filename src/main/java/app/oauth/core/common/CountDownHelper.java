package app.oauth.core.common;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a send-code button after a code was asked for: the button shows the seconds left
 * and takes no taps until the time is up or reset() gives it back.
 */
public class CountDownHelper extends CountDownTimer {

    public static final long CODE_INTERVAL_MILLIS = 60 * 1000L;

    private final TextView button;
    private final CharSequence idleText;

    public CountDownHelper(TextView button) {
        this(button, CODE_INTERVAL_MILLIS, 1000L);
    }

    public CountDownHelper(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.idleText = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText((millisUntilFinished / 1000) + "s");
    }

    @Override
    public void onFinish() {
        reset();
    }

    /**
     * Gives the button back its text and taps.
     */
    public void reset() {
        button.setEnabled(true);
        button.setText(idleText);
    }
}
