// Stand-in for the B4A platform runtime (anywheresoftware.b4a): base of every wrapper, holding one wrapped object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
    private T object;

    public T getObject() { return object; }
    public void setObject(T o) { object = o; }
    public boolean IsInitialized() { return object != null; }

    /** Makes the wrapper hold o and returns the wrapper. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object ConvertToWrapper(Object wrapper, Object o) {
        ((AbsObjectWrapper) wrapper).setObject(o);
        return wrapper;
    }
}
