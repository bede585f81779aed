package com.weldelia.happinesstrain;

/** Service module declared in the manifest; nothing starts it, only its process globals are used. */
public class connectionservice extends android.app.Service {
    public static String _process_globals() {
        return "";
    }

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        return null;
    }
}
