/*
 * Builds a vertical list of centred text rows, one per item in the given order, and makes it the
 * dialog's whole content. Each row's click closes the dialog, then calls the one shared listener
 * with the dialog itself.
 */
package lib.common.widget.dialog.sheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A dialog listing its items one below the other; a tap on an item closes it and tells the
 * listener.
 */
public class SheetDialog extends Dialog {

    public SheetDialog(Context context, List<? extends SheetItem> items, final SheetItem.OnItemClickListener listener) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, e.g. 32 at density 2, used as padding on every side of each row.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (SheetItem item : items) {
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setGravity(Gravity.CENTER);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the listener runs; with a null listener a tap only
                    // closes it.
                    dismiss();
                    if (listener != null) {
                        listener.onItemClick(SheetDialog.this);
                    }
                }
            });
            // Each row fills the width and is as tall as its text and padding.
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(list);
    }
}
