// Stand-in for the B4A platform runtime (anywheresoftware.b4a): tracks the open message box so it can be
// closed when its activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
    public static boolean isDismissing;
    static Dialog current;

    /** Remembers the dialog shown by Common.Msgbox. */
    public static void setCurrent(Dialog d) {
        current = d;
    }

    public static void dismiss(boolean notUsed) {
        Dialog d = current;
        current = null;
        if (d != null && d.isShowing()) {
            isDismissing = true;
            d.dismiss();
        }
    }
}
