// Stand-in for the B4A JavaObject library (anywheresoftware.b4j.object): JavaObject, calls methods and constructors by
// reflection, looking methods up on public classes and interfaces only.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Set by InitializeStatic: while the object is this class, calls are static calls on it. */
    private Class<?> staticClass;

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        staticClass = Class.forName(className);
        setObject(staticClass);
        return this;
    }

    public void InitializeNewInstance(String className, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        for (Constructor<?> k : Class.forName(className).getConstructors())
            if (fits(k.getParameterTypes(), a)) {
                setObject(unwrap(() -> k.newInstance(a)));
                return;
            }
        throw new NoSuchMethodException(className + " constructor with " + a.length + " arguments");
    }

    /** Targets ba's context. */
    public void InitializeContext(BA ba) { setObject(ba.context); }

    /** Calls the static or instance method of that name whose parameters fit the arguments. */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object target = getObject();
        boolean statics = staticClass != null && target == staticClass;
        Class<?> c = statics ? staticClass : target.getClass();
        Object[] a = args == null ? new Object[0] : args;
        for (Method m : publicMethods(c, name)) {
            boolean isStatic = Modifier.isStatic(m.getModifiers());
            if ((statics && !isStatic) || !fits(m.getParameterTypes(), a)) continue;
            return unwrap(() -> m.invoke(isStatic ? null : target, a));
        }
        throw new NoSuchMethodException(c.getName() + "." + name + " with " + a.length + " arguments");
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject j = new JavaObject();
        j.setObject(RunMethod(name, args));
        return j;
    }

    /** The public methods named name that are declared by public classes or interfaces in c's hierarchy. */
    public static java.util.List<Method> publicMethods(Class<?> c, String name) {
        java.util.List<Method> found = new ArrayList<>();
        java.util.List<Class<?>> types = new ArrayList<>();
        for (Class<?> k = c; k != null; k = k.getSuperclass()) types.add(k);
        for (int i = 0; i < types.size(); i++)
            for (Class<?> f : types.get(i).getInterfaces()) if (!types.contains(f)) types.add(f);
        for (Class<?> t : types) {
            if (!Modifier.isPublic(t.getModifiers())) continue;
            for (Method m : t.getDeclaredMethods())
                if (m.getName().equals(name) && Modifier.isPublic(m.getModifiers())) found.add(m);
        }
        return found;
    }

    public interface Call { Object run() throws Exception; }

    /** Runs a reflective call, rethrowing the cause of an InvocationTargetException. */
    public static Object unwrap(Call call) throws Exception {
        try {
            return call.run();
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof Exception) throw (Exception) t;
            throw (Error) t;
        }
    }

    private static final String WIDENING = "BSILFD";

    /** null fits any reference; a boxed value fits its primitive and the wider ones. */
    private static boolean fits(Class<?>[] params, Object[] args) {
        if (params.length != args.length) return false;
        for (int i = 0; i < params.length; i++) {
            Class<?> p = params[i];
            Object a = args[i];
            if (a == null) { if (p.isPrimitive()) return false; continue; }
            if (!p.isPrimitive()) { if (!p.isInstance(a)) return false; continue; }
            if (p == boolean.class) { if (!(a instanceof Boolean)) return false; continue; }
            if (p == char.class) { if (!(a instanceof Character)) return false; continue; }
            int to = WIDENING.indexOf(Character.toUpperCase(p.getName().charAt(0)));
            int from = a instanceof Character ? 2 : a instanceof Number ? WIDENING.indexOf(a.getClass().getSimpleName().charAt(0)) : -1;
            if (from < 0 || from > to) return false;
        }
        return true;
    }
}
