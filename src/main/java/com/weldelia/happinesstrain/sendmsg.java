package com.weldelia.happinesstrain;

/** Minimal activity: an empty screen, as this module's content is not in the source. Back finishes it. */
public class sendmsg extends android.app.Activity {
    /** The resumed instance, or null while paused (read by main.isAnyActivityVisible). */
    public static sendmsg mostCurrent;

    public static Class<?> getObject() {
        return sendmsg.class;
    }

    public static String _process_globals() {
        return "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        mostCurrent = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mostCurrent = null;
    }
}
