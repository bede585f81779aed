// Stand-in for the agraham Reflection library (anywheresoftware.b4a.agraham.reflection): fields and methods of Target
// by name, with argument types given as text.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

public class Reflection {
    public Object Target;

    /** ba's context. */
    public Object GetContext(Object ba) { return ((BA) ba).context; }

    /** The module's current activity BA. */
    public Object GetActivityBA(BA ba) {
        if (ba.activity != null) return ba;
        BA p = ba.processBA != null ? ba.processBA : ba;
        return p.sharedProcessBA.activityBA.get();
    }

    /** Reads a field of Target at any visibility, up the class hierarchy. */
    public Object GetField(String name) throws Exception {
        for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(Target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    public Object RunMethod(String name) throws Exception {
        return call(Target.getClass(), Target, name, new Object[0], new String[0]);
    }

    public Object RunMethod2(String name, String arg, String type) throws Exception {
        return call(Target.getClass(), Target, name, new Object[]{arg}, new String[]{type});
    }

    public Object RunMethod3(String name, String arg1, String type1, String arg2, String type2) throws Exception {
        return call(Target.getClass(), Target, name, new Object[]{arg1, arg2}, new String[]{type1, type2});
    }

    public Object RunMethod4(String name, Object[] args, String[] types) throws Exception {
        return call(Target.getClass(), Target, name, args, types);
    }

    /** Calls a static method; null args and types mean none. */
    public Object RunStaticMethod(String className, String name, Object[] args, String[] types) throws Exception {
        return call(Class.forName(className), null, name, args == null ? new Object[0] : args, types == null ? new String[0] : types);
    }

    /** java.lang.boolean/int/float are primitives parsed from the text; java.lang.String is passed as is; an enum type
     *  takes Enum.valueOf(text); other names go through Class.forName and the argument is passed as is. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object call(Class<?> c, Object target, String name, Object[] args, String[] types) throws Exception {
        Class<?>[] pt = new Class<?>[types.length];
        Object[] values = new Object[args.length];
        for (int i = 0; i < types.length; i++) {
            Object a = args[i];
            switch (types[i]) {
                case "java.lang.boolean": pt[i] = boolean.class; values[i] = Boolean.parseBoolean(String.valueOf(a)); break;
                case "java.lang.int": pt[i] = int.class; values[i] = (int) Double.parseDouble(String.valueOf(a)); break;
                case "java.lang.float": pt[i] = float.class; values[i] = Float.parseFloat(String.valueOf(a)); break;
                default:
                    pt[i] = Class.forName(types[i]);
                    values[i] = pt[i].isEnum() && a instanceof String ? Enum.valueOf((Class) pt[i], (String) a) : a;
            }
        }
        for (Method m : JavaObject.publicMethods(c, name))
            if (Arrays.equals(m.getParameterTypes(), pt)) return JavaObject.unwrap(() -> m.invoke(target, values));
        throw new NoSuchMethodException(c.getName() + "." + name + Arrays.toString(pt));
    }
}
