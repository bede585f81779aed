// Stand-in for the SweetAlertDialog library wrapper (de.donmanfred): a typed alert over android AlertDialog posting <event>_onconfirm/_oncancel/_ondismiss.
package de.donmanfred;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import anywheresoftware.b4a.BA;

public class SweetAlertDialogWrapper {
    private BA ba;
    private String eventName;
    private int type;
    private String title, content, confirmText, cancelText;
    private boolean cancelButton;
    private AlertDialog dialog;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        type = 0;
        title = content = confirmText = cancelText = null;
        cancelButton = false;
    }

    public Object getTypeNormal() { return 0; }
    public Object getTypeError() { return 1; }
    public Object getTypeSuccess() { return 2; }
    public Object getTypeWarning() { return 3; }

    public void setAlertType(Object t) {
        type = ((Number) t).intValue();
    }

    public SweetAlertDialogWrapper withTitleText(String s) { title = s; return this; }
    public SweetAlertDialogWrapper withContentText(String s) { content = s; return this; }
    public SweetAlertDialogWrapper withConfirmText(String s) { confirmText = s; return this; }
    public SweetAlertDialogWrapper withCancelText(String s) { cancelText = s; return this; }

    /** The content shows whenever text is given. */
    public SweetAlertDialogWrapper showContentText(boolean b) { return this; }

    public SweetAlertDialogWrapper showCancelButton(boolean b) { cancelButton = b; return this; }

    /** Opens the dialog on ba's activity; the event prefix is fixed here. */
    public void show() {
        final BA b = ba;
        final String p = eventName;
        final Object sender = this;
        AlertDialog.Builder builder = new AlertDialog.Builder(ba.activity).setTitle(title)
                .setPositiveButton(confirmText != null ? confirmText : "OK", null);
        if (content != null) builder.setMessage(content);
        if (cancelButton || cancelText != null) builder.setNegativeButton(cancelText != null ? cancelText : "Cancel", null);
        // System drawables replace the library's drawn error, success and warning marks; type 0,
        // or any type outside 1 to 3, shows no icon.
        int[] signs = { 0, android.R.drawable.ic_delete, android.R.drawable.checkbox_on_background, android.R.drawable.ic_dialog_alert };
        if (type > 0 && type < signs.length) builder.setIcon(signs[type]);
        final AlertDialog d = builder.create();
        d.setOnDismissListener(x -> b.raiseEventFromUI(sender, p + "_ondismiss"));
        d.show();
        press(d, d.getButton(DialogInterface.BUTTON_POSITIVE), p + "_onconfirm");
        press(d, d.getButton(DialogInterface.BUTTON_NEGATIVE), p + "_oncancel");
        dialog = d;
    }

    /** Buttons post their event and leave the dialog open; without a sub they close it. */
    private void press(final AlertDialog d, Button button, final String event) {
        if (button == null) return;
        final BA b = ba;
        final Object sender = this;
        button.setOnClickListener(v -> {
            if (b.subExists(event)) b.raiseEventFromUI(sender, event);
            else d.dismiss();
        });
    }

    /**
     * The dialog closes at once, while the library plays its closing animation first.
     */
    public void dismissWithAnimation() {
        if (dialog != null) dialog.dismiss();
    }

    public void cancel() {
        if (dialog != null) dialog.cancel();
    }
}
