/*
 * Finishes the given activity when clicked; BaseActivity attaches it to the title bar's back
 * layout.
 */
package step;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
