// Stand-in for the B4A platform runtime (anywheresoftware.b4a.objects.collections): List, a wrapper of any java.util.List.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Each method forwards to the same-named operation of the wrapped java.util.List.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class List extends AbsObjectWrapper<java.util.List> implements BA.IterableList {
    public void Initialize() { setObject(new java.util.ArrayList<Object>()); }
    public void Add(Object o) { getObject().add(o); }
    public void AddAll(java.util.Collection c) { getObject().addAll(c); }
    public void Clear() { getObject().clear(); }
    public Object Get(int index) { return getObject().get(index); }
    public int IndexOf(Object o) { return getObject().indexOf(o); }
    public void RemoveAt(int index) { getObject().remove(index); }
    public int getSize() { return getObject().size(); }
}
