package common.util;

public interface DialogDismissListener {
    void onDismiss(PopupDialog dialog);
}
