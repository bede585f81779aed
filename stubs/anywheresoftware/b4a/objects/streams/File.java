// Stand-in for the B4A platform runtime (anywheresoftware.b4a.objects.streams): File, the folder and file operations
// over java.io and the packaged assets (the DirAssets marker), and the stream and text wrappers.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Static file helpers where a dir equal to the DirAssets marker reads from the app's packaged
 * assets, with the name lower-cased, and any other dir is a java.io folder. Reads go through open,
 * and Copy and ReadString share one 8 KB copy loop. Maps are stored as java.util.Properties text
 * in UTF-8, so ReadMap gives back String keys and values. The nested wrappers hold the opened
 * streams, readers and writers, each with its own Close.
 */
public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() { return ASSETS; }

    public static String getDirInternal() { return BA.applicationContext.getFilesDir().getPath(); }

    /** The external storage root when writable, otherwise the app's external-files folder. */
    public static String getDirRootExternal() {
        // Falls back to the app's external-files folder when the root is missing or can't be
        // written. B4A's File.DirRootExternal returns the external storage root without that
        // check.
        java.io.File root = Environment.getExternalStorageDirectory();
        if (root != null && root.canWrite()) return root.getPath();
        return BA.applicationContext.getExternalFilesDir(null).getPath();
    }

    private static InputStream asset(String name) throws IOException {
        return BA.applicationContext.getAssets().open(name.toLowerCase(BA.cul));
    }

    private static InputStream open(String dir, String name) throws IOException {
        if (ASSETS.equals(dir)) return asset(name);
        return new FileInputStream(new java.io.File(dir, name));
    }

    public static boolean Exists(String dir, String name) {
        if (!ASSETS.equals(dir)) return new java.io.File(dir, name).exists();
        try {
            asset(name).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean Delete(String dir, String name) { return new java.io.File(dir, name).delete(); }

    public static void MakeDir(String dir, String name) { new java.io.File(dir, name).mkdirs(); }

    /** Copies a file or asset, overwriting the target; throws when the source is missing. */
    public static void Copy(String dir1, String name1, String dir2, String name2) throws IOException {
        try (InputStream in = open(dir1, name1); OutputStream out = new FileOutputStream(new java.io.File(dir2, name2))) {
            copy(in, out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
    }

    public static OpenInput_T OpenInput(String dir, String name) throws IOException {
        OpenInput_T w = new OpenInput_T();
        w.setObject(open(dir, name));
        return w;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(new java.io.File(dir, name), append));
        return w;
    }

    /** The whole file as UTF-8. */
    public static String ReadString(String dir, String name) throws IOException {
        try (InputStream in = open(dir, name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public static void WriteString(String dir, String name, String text) throws IOException {
        try (OutputStream out = new FileOutputStream(new java.io.File(dir, name))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Reads a map written by WriteMap (java.util.Properties text); keys and values come back as Strings. */
    public static Map ReadMap(String dir, String name) throws IOException {
        Properties p = new Properties();
        try (InputStream in = open(dir, name)) {
            p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        Map m = new Map();
        m.Initialize();
        for (String k : p.stringPropertyNames()) m.Put(k, p.getProperty(k));
        return m;
    }

    /** Writes each entry as text (String.valueOf of key and value) in java.util.Properties format, UTF-8. */
    public static void WriteMap(String dir, String name, Map map) throws IOException {
        Properties p = new Properties();
        for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
            p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        try (OutputStream out = new FileOutputStream(new java.io.File(dir, name))) {
            p.store(new OutputStreamWriter(out, StandardCharsets.UTF_8), null);
        }
    }

    /** The result of OpenInput: holds the InputStream. */
    public static class OpenInput_T extends AbsObjectWrapper<InputStream> {
        public void Close() throws IOException { getObject().close(); }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException { getObject().close(); }
    }

    /** Reads UTF-8 text. */
    public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
        public void Initialize(InputStream in) { setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))); }

        /** The next line, or null at the end. */
        public String ReadLine() throws IOException { return getObject().readLine(); }

        /** Reads the rest and closes the reader. */
        public String ReadAll() throws IOException {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[4096];
            for (int n; (n = getObject().read(buf)) > 0; ) sb.append(buf, 0, n);
            getObject().close();
            return sb.toString();
        }

        public void Close() throws IOException { getObject().close(); }
    }

    /** Writes UTF-8 text. */
    public static class TextWriterWrapper extends AbsObjectWrapper<BufferedWriter> {
        public void Initialize(OutputStream out) { setObject(new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8))); }
        public void Write(String s) throws IOException { getObject().write(s); }
        public void WriteLine(String s) throws IOException { getObject().write(s + "\n"); }
        public void Flush() throws IOException { getObject().flush(); }
        public void Close() throws IOException { getObject().close(); }
    }
}
