// Stand-in for the B4A RandomAccessFile library (anywheresoftware.b4a.randomaccessfile): B4XSerializator, and the
// object record format shared with RandomAccessFile (big-endian; one tag byte, then the content).
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;

public class B4XSerializator {
    public byte[] ConvertObjectToBytes(Object o) throws IOException { return toBytes(o); }

    public Object ConvertBytesToObject(byte[] b) throws Exception { return fromBytes(b); }

    static byte[] toBytes(Object o) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        write(new DataOutputStream(bytes), o);
        return bytes.toByteArray();
    }

    static Object fromBytes(byte[] b) throws Exception {
        return read(new DataInputStream(new ByteArrayInputStream(b)));
    }

    private static void writeString(DataOutputStream out, String s) throws IOException {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        out.writeInt(b.length);
        out.write(b);
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    /** Writes one record. Tags: 0 null, 1 String, 2 Integer, 3 Long, 4 Double, 5 Float, 6 Boolean, 7 Byte, 8 Short,
     *  9 Character, 10 array, 11 List, 12 Map, 13 user type (a class with a public IsInitialized field). */
    static void write(DataOutputStream out, Object o) throws IOException {
        if (o instanceof AbsObjectWrapper) o = ((AbsObjectWrapper<?>) o).getObject();
        if (o == null) out.writeByte(0);
        else if (o instanceof String) { out.writeByte(1); writeString(out, (String) o); }
        else if (o instanceof Integer) { out.writeByte(2); out.writeInt((Integer) o); }
        else if (o instanceof Long) { out.writeByte(3); out.writeLong((Long) o); }
        else if (o instanceof Double) { out.writeByte(4); out.writeDouble((Double) o); }
        else if (o instanceof Float) { out.writeByte(5); out.writeFloat((Float) o); }
        else if (o instanceof Boolean) { out.writeByte(6); out.writeBoolean((Boolean) o); }
        else if (o instanceof Byte) { out.writeByte(7); out.writeByte((Byte) o); }
        else if (o instanceof Short) { out.writeByte(8); out.writeShort((Short) o); }
        else if (o instanceof Character) { out.writeByte(9); out.writeChar((Character) o); }
        else if (o.getClass().isArray()) {
            out.writeByte(10);
            writeString(out, o.getClass().getComponentType().getName());
            int n = Array.getLength(o);
            out.writeInt(n);
            for (int i = 0; i < n; i++) write(out, Array.get(o, i));
        } else if (o instanceof java.util.List) {
            out.writeByte(11);
            java.util.List<?> l = (java.util.List<?>) o;
            out.writeInt(l.size());
            for (Object v : l) write(out, v);
        } else if (o instanceof java.util.Map) {
            out.writeByte(12);
            java.util.Map<?, ?> m = (java.util.Map<?, ?>) o;
            out.writeInt(m.size());
            for (java.util.Map.Entry<?, ?> e : m.entrySet()) { write(out, e.getKey()); write(out, e.getValue()); }
        } else if (isUserType(o.getClass())) {
            out.writeByte(13);
            writeString(out, o.getClass().getName());
            java.util.List<Field> fields = fields(o.getClass());
            out.writeInt(fields.size());
            try {
                for (Field f : fields) { writeString(out, f.getName()); write(out, f.get(o)); }
            } catch (IllegalAccessException e) {
                throw new IOException(e);
            }
        } else throw new IOException("Cannot serialize type: " + o.getClass().getName());
    }

    private static boolean isUserType(Class<?> c) {
        try {
            return Modifier.isPublic(c.getField("IsInitialized").getModifiers());
        } catch (NoSuchFieldException e) {
            return false;
        }
    }

    private static java.util.List<Field> fields(Class<?> c) {
        java.util.List<Field> l = new java.util.ArrayList<>();
        for (Field f : c.getFields()) if (!Modifier.isStatic(f.getModifiers())) l.add(f);
        return l;
    }

    private static Class<?> type(String name) throws ClassNotFoundException {
        switch (name) {
            case "int": return int.class;
            case "long": return long.class;
            case "double": return double.class;
            case "float": return float.class;
            case "boolean": return boolean.class;
            case "byte": return byte.class;
            case "short": return short.class;
            case "char": return char.class;
            default: return Class.forName(name, true, B4XSerializator.class.getClassLoader());
        }
    }

    /** Reads one record; lists come back as ArrayList, maps as collections.Map.MyMap, user types as new instances. */
    static Object read(DataInputStream in) throws Exception {
        int tag = in.readByte();
        switch (tag) {
            case 0: return null;
            case 1: return readString(in);
            case 2: return in.readInt();
            case 3: return in.readLong();
            case 4: return in.readDouble();
            case 5: return in.readFloat();
            case 6: return in.readBoolean();
            case 7: return in.readByte();
            case 8: return in.readShort();
            case 9: return in.readChar();
            case 10: {
                Class<?> t = type(readString(in));
                int n = in.readInt();
                Object a = Array.newInstance(t, n);
                for (int i = 0; i < n; i++) Array.set(a, i, read(in));
                return a;
            }
            case 11: {
                int n = in.readInt();
                java.util.ArrayList<Object> l = new java.util.ArrayList<>(n);
                for (int i = 0; i < n; i++) l.add(read(in));
                return l;
            }
            case 12: {
                int n = in.readInt();
                anywheresoftware.b4a.objects.collections.Map.MyMap m = new anywheresoftware.b4a.objects.collections.Map.MyMap();
                for (int i = 0; i < n; i++) { Object k = read(in); m.put(k, read(in)); }
                return m;
            }
            case 13: {
                Class<?> c = type(readString(in));
                Object o = c.getDeclaredConstructor().newInstance();
                int n = in.readInt();
                for (int i = 0; i < n; i++) {
                    String name = readString(in);
                    Object v = read(in);
                    Field f;
                    try {
                        f = c.getField(name);
                    } catch (NoSuchFieldException e) {
                        continue;
                    }
                    f.set(o, v);
                }
                return o;
            }
            default: throw new IOException("Unknown record tag: " + tag);
        }
    }
}
