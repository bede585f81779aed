// Stand-in for the B4A platform runtime (anywheresoftware.b4a.objects.collections): Map, a wrapper of an insertion-ordered hash map.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<Map.MyMap> {
    /** The wrapped map: keys keep their insertion order. */
    public static class MyMap extends java.util.LinkedHashMap<Object, Object> {
    }

    public void Initialize() { setObject(new MyMap()); }
    public void Put(Object key, Object value) { getObject().put(key, value); }
    public Object Get(Object key) { return getObject().get(key); }
    public boolean ContainsKey(Object key) { return getObject().containsKey(key); }
    public int getSize() { return getObject().size(); }

    /** The value at index i in insertion order; throws when i is out of range. */
    public Object GetValueAt(int i) {
        if (i < 0 || i >= getObject().size()) throw new IndexOutOfBoundsException("Index: " + i + ", size: " + getObject().size());
        java.util.Iterator<Object> it = getObject().values().iterator();
        for (int k = 0; k < i; k++) it.next();
        return it.next();
    }
}
