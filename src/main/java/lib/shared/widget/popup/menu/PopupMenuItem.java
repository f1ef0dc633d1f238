package lib.shared.widget.popup.menu;

import lib.common.widget.dialog.sheet.SheetItem;

/**
 * One choice of a PopupMenuView.
 */
public class PopupMenuItem extends SheetItem {
}
