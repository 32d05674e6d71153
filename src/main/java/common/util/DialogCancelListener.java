package common.util;

public interface DialogCancelListener {
    void onCancel(PopupDialog dialog);
}
