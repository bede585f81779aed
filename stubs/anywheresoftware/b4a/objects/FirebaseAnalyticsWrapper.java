// Stand-in for the B4A Firebase Analytics wrapper (anywheresoftware.b4a.objects): SendEvent appends the event
// name and a copy of its parameters to a static list for tests.
package anywheresoftware.b4a.objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAnalyticsWrapper {
    /** Test hook: every event sent in this process, in order. */
    public static final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    private boolean initialized;

    public static final class Event {
        public final String name;
        public final Map<Object, Object> params;
        Event(String name, Map<Object, Object> params) { this.name = name; this.params = params; }
        @Override public String toString() { return name + " " + params; }
    }

    public void Initialize() {
        initialized = true;
    }

    public boolean IsInitialized() {
        return initialized;
    }

    /** params is a B4A Map (a wrapper whose getObject() is a java.util.Map) or a java.util.Map. */
    public void SendEvent(String name, Object params) throws Exception {
        Object m = params;
        if (m != null && !(m instanceof Map)) m = m.getClass().getMethod("getObject").invoke(m);
        events.add(new Event(name, m == null ? new LinkedHashMap<>() : new LinkedHashMap<>((Map<?, ?>) m)));
    }
}
