// Stand-in for the B4A StateManager code module: records saved state keys with their time in memory;
// nothing restores state.
package com.weldelia.happinesstrain;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import anywheresoftware.b4a.BA;

public class statemanager {
    /** Test hook: key -> time (ms) of the last _savestate. */
    public static final Map<String, Long> saved = new ConcurrentHashMap<>();

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _savestate(BA ba, Object activity, String key) {
        saved.put(key, System.currentTimeMillis());
        return "";
    }

    public static String _resetstate(BA ba, String key) {
        saved.remove(key);
        return "";
    }
}
