// Stand-in for the ShortcutBadger library wrapper (de.donmanfred): records the launcher badge count; never throws.
package de.donmanfred;

import anywheresoftware.b4a.BA;

public class ShortcutBadgerWrapper {
    /** The last badge count applied (0 after remove); read by tests. */
    public static int count;
    private boolean initialized;

    public void Initialize(BA ba) {
        initialized = true;
    }

    public boolean IsInitialized() {
        return initialized;
    }

    public void applyCountOrThrow(int n) {
        count = n;
    }

    public void removeCountOrThrow() {
        count = 0;
    }
}
