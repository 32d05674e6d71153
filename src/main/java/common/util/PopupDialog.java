package common.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A full-width dialog at a given gravity, built on Android's Dialog, showing the layout of its
 * DialogViewHolder.
 */
public class PopupDialog {
    private final Dialog dialog;
    private final View holderView;

    private PopupDialog(final Builder builder) {
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        holderView = View.inflate(builder.context, builder.holder.layoutId, null);
        dialog.setContentView(holderView);
        dialog.setCancelable(builder.cancelable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.white);
        window.setGravity(builder.gravity);
        // Expanded, the content fills the screen's height; otherwise it keeps its own.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                builder.expanded ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        if (builder.dismissListener != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    builder.dismissListener.onDismiss(PopupDialog.this);
                }
            });
        }
        if (builder.cancelListener != null) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    builder.cancelListener.onCancel(PopupDialog.this);
                }
            });
        }
    }

    public static Builder newDialog(Context context) {
        return new Builder(context);
    }

    public View getHolderView() {
        return holderView;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private DialogViewHolder holder;
        private int gravity;
        private boolean cancelable;
        private boolean expanded;
        private DialogDismissListener dismissListener;
        private DialogCancelListener cancelListener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setContentHolder(DialogViewHolder holder) {
            this.holder = holder;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setExpanded(boolean expanded) {
            this.expanded = expanded;
            return this;
        }

        public Builder setOnDismissListener(DialogDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder setOnCancelListener(DialogCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public PopupDialog create() {
            return new PopupDialog(this);
        }
    }
}
