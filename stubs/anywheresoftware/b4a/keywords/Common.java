// Stand-in for the B4A platform runtime (anywheresoftware.b4a.keywords): the language keywords (constants,
// CallSub/StartActivity, Sleep/WaitFor, message box, progress dialog, toast, layout metrics, numbers).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Random;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String QUOTE = "\"";
    public static Float Density = Resources.getSystem().getDisplayMetrics().density;
    public static final Bit Bit = new Bit();
    public static final DateTime DateTime = new DateTime();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();

    private static final Random random = new Random();
    private static ProgressDialog progress;

    public static class Colors {
        public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Transparent = 0, Red = 0xFFFF0000;
        public static int RGB(int r, int g, int b) { return 0xFF000000 | (r << 16) | (g << 8) | b; }
        public static int ARGB(int a, int r, int g, int b) { return (a << 24) | (r << 16) | (g << 8) | b; }
    }

    public static class Gravity {
        public static final int CENTER = android.view.Gravity.CENTER, CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL,
                CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL, FILL = android.view.Gravity.FILL,
                LEFT = android.view.Gravity.LEFT, NO_GRAVITY = android.view.Gravity.NO_GRAVITY, TOP = android.view.Gravity.TOP;
    }

    public static class Regex {
        public static String[] Split(String pattern, String text) {
            return java.util.regex.Pattern.compile(pattern).split(text);
        }
    }

    public static class Typeface {
        public static final android.graphics.Typeface DEFAULT = android.graphics.Typeface.DEFAULT;
    }

    // ---- logging, conversions, math ----

    public static void LogImpl(String id, String msg, int color) {
        // The id and color arguments are ignored in this stub, so every message goes to Logcat as
        // plain info text under the tag B4A, unlike B4A, where LogColor shows the color in the IDE
        // logs.
        Log.i("B4A", String.valueOf(msg));
    }

    public static boolean Not(boolean b) { return !b; }

    public static char Chr(int code) { return (char) code; }

    public static double Floor(double d) { return Math.floor(d); }

    public static double Sqrt(double d) { return Math.sqrt(d); }

    public static double Power(double base, double exp) { return Math.pow(base, exp); }

    /** A random int from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) { return min + random.nextInt(max - min); }

    public static String NumberFormat(double number, int minInts, int maxFracs) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance(java.util.Locale.US);
        f.setMinimumIntegerDigits(minInts);
        f.setMaximumFractionDigits(maxFracs);
        f.setGroupingUsed(true);
        return f.format(number);
    }

    public static String SmartStringFormatter(String format, Object value) {
        // The format argument is ignored in this stub: numbers always go through BA.NumberToString
        // and other values through String.valueOf, unlike B4A, whose smart strings also apply
        // number formats such as $1.2{...}.
        if (value instanceof Number) return BA.NumberToString((Number) value);
        return String.valueOf(value);
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) {
        return new String(data, start, length, Charset.forName(charset));
    }

    /** The items of an array (of objects or primitives) as a list. */
    public static java.util.List<Object> ArrayToList(Object array) {
        int n = java.lang.reflect.Array.getLength(array);
        java.util.List<Object> l = new ArrayList<>(n);
        for (int i = 0; i < n; i++) l.add(java.lang.reflect.Array.get(array, i));
        return l;
    }

    /** A Map from alternating keys and values. */
    public static anywheresoftware.b4a.objects.collections.Map createMap(Object[] keysAndValues) {
        anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
        m.Initialize();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    public static Object Sender(BA ba) {
        return ba.sharedProcessBA.sender;
    }

    // ---- layout metrics ----

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = (ba.context != null ? ba.context : BA.applicationContext).getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    private static BALayout layoutOf(BA ba) {
        if (ba.vg != null) return ba.vg;
        WeakReference<BA> w = ba.sharedProcessBA.activityBA;
        BA a = w == null ? null : w.get();
        return a == null ? null : a.vg;
    }

    /** {width, height} of ba's BALayout in px (the display size before the first layout). */
    static int[] layoutSize(BA ba) {
        BALayout vg = layoutOf(ba);
        if (vg != null && vg.getWidth() > 0) return new int[] {vg.getWidth(), vg.getHeight()};
        if (vg != null && vg.getLayoutParams() != null && vg.getLayoutParams().width > 0)
            return new int[] {vg.getLayoutParams().width, vg.getLayoutParams().height};
        LayoutValues lv = GetDeviceLayoutValues(ba);
        return new int[] {lv.Width, lv.Height};
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * layoutSize(ba)[0]);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * layoutSize(ba)[1]);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    // ---- bitmaps ----

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String name) throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, name);
        return b;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String name, int maxWidth, int maxHeight) throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.InitializeSample(dir, name, maxWidth, maxHeight);
        return b;
    }

    // ---- dialogs, toast ----

    private static Activity activityOf(BA ba) {
        if (ba.activity != null) return ba.activity;
        return (ba.processBA != null ? ba.processBA : ba).getCurrentActivity();
    }

    /** Shows an AlertDialog with an OK button and returns at once. */
    public static void Msgbox(Object message, Object title, BA ba) {
        Activity a = activityOf(ba);
        if (a == null || a.isFinishing()) {
            Log.i("B4A", "Msgbox: " + title + ": " + message);
            return;
        }
        AlertDialog d = new AlertDialog.Builder(a).setTitle(BA.ObjectToCharSequence(title))
                .setMessage(BA.ObjectToCharSequence(message)).setPositiveButton("OK", null).create();
        // Unlike B4A, whose Msgbox is modal and does not return until the user dismisses it, this
        // stub shows the dialog and returns at once.
        d.show();
        anywheresoftware.b4a.Msgbox.setCurrent(d);
    }

    public static void ProgressDialogShow(BA ba, Object text) {
        ProgressDialogShow2(ba, text, true);
    }

    @SuppressWarnings("deprecation")
    public static void ProgressDialogShow2(BA ba, Object text, boolean cancelable) {
        ProgressDialogHide();
        Activity a = activityOf(ba);
        if (a == null || a.isFinishing()) return;
        progress = new ProgressDialog(a);
        progress.setIndeterminate(true);
        progress.setMessage(BA.ObjectToCharSequence(text));
        progress.setCancelable(cancelable);
        progress.show();
    }

    public static void ProgressDialogHide() {
        if (progress != null && progress.isShowing()) progress.dismiss();
        progress = null;
    }

    public static void ToastMessageShow(Object text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, BA.ObjectToCharSequence(text), longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    // ---- modules: StartActivity, CallSub, IsPaused ----

    public static void StartActivity(BA ba, Object o) {
        if (o instanceof AbsObjectWrapper && !(o instanceof Class)) o = ((AbsObjectWrapper<?>) o).getObject();
        Intent in = o instanceof Intent ? (Intent) o : new Intent(BA.applicationContext, BA.componentClass(o));
        Activity a = (ba.processBA != null ? ba.processBA : ba).getCurrentActivity();
        if (a != null) a.startActivity(in);
        else {
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BA.applicationContext.startActivity(in);
        }
    }

    private static boolean isService(Class<?> cls) { return Service.class.isAssignableFrom(cls); }

    private static boolean isRunning(Class<?> cls, BA t) {
        return t != null && (isService(cls) ? t.service != null : !t.sharedProcessBA.paused);
    }

    public static boolean IsPaused(BA ba, Object component) {
        Class<?> cls = BA.componentClass(component);
        return !isRunning(cls, BA.processBAOf(cls));
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        callSubDelayed(ba, component, sub);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
        callSubDelayed(ba, component, sub, arg);
    }

    private static void callSubDelayed(BA ba, Object component, String sub, final Object... args) {
        final Class<?> cls = BA.componentClass(component);
        final String name = sub.toLowerCase(BA.cul);
        Runnable call = new Runnable() {
            public void run() { BA.processBAOf(cls).raiseEvent2(null, false, name, false, args); }
        };
        BA t = BA.processBAOf(cls);
        if (isService(cls)) {
            if (t == null || t.service == null) {
                BA.applicationContext.startService(new Intent(BA.applicationContext, cls));
                if (t == null) { BA.addPending(cls, call); return; }
            }
            t.postToModule(call);
            return;
        }
        if (t == null) {
            BA.addPending(cls, call);
            StartActivity(ba, cls);
            return;
        }
        if (t.sharedProcessBA.paused && t.getCurrentActivity() == null) StartActivity(ba, cls);
        t.postToModule(call);
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return callSub(component, sub);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
        return callSub(component, sub, arg);
    }

    private static Object callSub(Object component, String sub, Object... args) {
        Class<?> cls = BA.componentClass(component);
        BA t = BA.processBAOf(cls);
        if (!isRunning(cls, t)) return null;
        return t.raiseEvent2(null, true, sub, false, args);
    }

    // ---- resumable subs ----

    /** Resumes rs after ms (always posted); waits while the module is paused, dropped if the activity was replaced. */
    public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                if (ba.processBA != null && ba.activity != null) {
                    WeakReference<BA> w = ba.sharedProcessBA.activityBA;
                    if (w == null || w.get() != ba) return;
                }
                if (ba.sharedProcessBA.paused) {
                    ba.sharedProcessBA.queue.add(this);
                    return;
                }
                ba.resumeSub(rs, null);
            }
        }, Math.max(0, ms));
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object filter) {
        BA p = ba.processBA != null ? ba.processBA : ba;
        p.sharedProcessBA.waiters.add(new BA.Waiter(event.toLowerCase(BA.cul), ba, rs, filter));
    }
}
