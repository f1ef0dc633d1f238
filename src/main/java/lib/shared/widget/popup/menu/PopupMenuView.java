/*
 * Builds one SheetDialog from the given choices and listener at construction, and each show call
 * opens that same dialog instance.
 */
package lib.shared.widget.popup.menu;

import android.app.Activity;
import android.view.View;

import lib.common.widget.dialog.sheet.SheetDialog;
import lib.common.widget.dialog.sheet.SheetItem;

import java.util.List;

/**
 * The menu of a long-pressed row: its choices in a SheetDialog.
 */
public class PopupMenuView {

    private final SheetDialog dialog;

    public PopupMenuView(Activity activity, View anchor, SheetItem.OnItemClickListener listener, List<PopupMenuItem> items) {
        dialog = new SheetDialog(activity, items, listener);
    }

    public void show() {
        dialog.show();
    }
}
