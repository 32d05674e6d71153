package common.util;

/**
 * The content of a PopupDialog, made from a layout.
 */
public class DialogViewHolder {
    final int layoutId;

    public DialogViewHolder(int layoutId) {
        this.layoutId = layoutId;
    }
}
