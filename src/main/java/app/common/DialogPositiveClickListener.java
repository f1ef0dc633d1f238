package app.common;

import android.view.View;

/**
 * Reports the positive choice and leaves the dialog open.
 */
final class DialogPositiveClickListener implements View.OnClickListener {

    final DialogHelper.ChoiceCallback callback;

    DialogPositiveClickListener(final DialogHelper.ChoiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(final View v) {
        callback.onPositive();
    }
}
