package lib.common.widget.dialog.sheet;

/**
 * One choice of a sheet or pop-up menu.
 */
public class SheetItem {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public interface OnItemClickListener {

        void onItemClick(SheetDialog dialog);
    }
}
