// Stand-in for the B4A StateManager code module: keeps no state, since nothing restores it.
package com.weldelia.happinesstrain;

import anywheresoftware.b4a.BA;

public class statemanager {
    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _savestate(BA ba, Object activity, String key) {
        return "";
    }

    public static String _resetstate(BA ba, String key) {
        return "";
    }
}
