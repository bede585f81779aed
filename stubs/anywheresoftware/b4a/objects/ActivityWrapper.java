// Stand-in for the B4A platform runtime (anywheresoftware.b4a.objects): the Activity object of a module
// (its BALayout root), including LoadLayout of the JSON layout files (<name>.bal in the assets).
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends AbsObjectWrapper<BALayout> {
    public static final int ACTION_UP = 1;
    private BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
    }

    public void reinitializeForShell(BA ba, String eventName) {
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void Finish() {
        if (ba.activity != null) ba.activity.finish();
    }

    public void setTitle(Object title) {
        if (ba.activity != null) ba.activity.setTitle(BA.ObjectToCharSequence(title));
    }

    /** Sets a stretched background bitmap on the layout. */
    public void SetBackgroundImageNew(Object bitmap) {
        if (bitmap instanceof AbsObjectWrapper) bitmap = ((AbsObjectWrapper<?>) bitmap).getObject();
        getObject().setBackground(bitmap == null ? null : new BitmapDrawable(ba.context.getResources(), (Bitmap) bitmap));
    }

    /** Loads the asset <name>.bal: creates its views, binds the module fields and runs the designer script. */
    public void LoadLayout(String name, BA ba) throws Exception {
        String file = name.toLowerCase(BA.cul);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = BA.applicationContext.getAssets().open(file + ".bal")) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        }
        // This stub reads the layout as JSON text, while B4A's .bal layout files use a binary
        // format.
        JSONObject root = new JSONObject(bytes.toString("UTF-8"));
        float d = Common.Density;
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        JSONArray list = root.getJSONArray("views");
        for (int i = 0; i < list.length(); i++) {
            JSONObject v = list.getJSONObject(i);
            String viewName = v.getString("name").toLowerCase(BA.cul);
            // This stub accepts only ImageView entries and throws for any other type, while B4A
            // layouts can hold any view type.
            if (!"ImageView".equals(v.getString("type")))
                throw new IllegalArgumentException("Unsupported view type: " + v.getString("type"));
            ImageViewWrapper w = new ImageViewWrapper();
            w.Initialize(ba, v.optString("eventName", ""));
            String gravity = v.optString("gravity", "");
            if (gravity.length() > 0) w.setGravity(Common.Gravity.class.getField(gravity).getInt(null));
            w.setVisible(v.optBoolean("visible", true));
            String image = v.optString("image", "");
            if (image.length() > 0) w.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(), image).getObject());
            AddView(w.getObject(), (int) (v.getDouble("left") * d), (int) (v.getDouble("top") * d),
                    (int) (v.getDouble("width") * d), (int) (v.getDouble("height") * d));
            bindField(ba, "_" + viewName, w);
            views.put(viewName, new LayoutBuilder.ViewWrapperAndAnchor(w));
        }
        int width = getObject().getWidth() > 0 ? getObject().getWidth() : Common.PerXToCurrent(100, ba);
        int height = getObject().getHeight() > 0 ? getObject().getHeight() : Common.PerYToCurrent(100, ba);
        // This stub always uses the first variant, while B4A picks the variant that best matches
        // the device.
        JSONObject variant = root.getJSONArray("variants").getJSONObject(0);
        LayoutBuilder.setDiagonals(Math.hypot(width / d, height / d),
                Math.hypot(variant.getDouble("width"), variant.getDouble("height")));
        Class<?> script;
        try {
            script = Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_" + file);
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                    .invoke(null, views, width, height, d);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    /** Makes the module field (an instance field of the activity, or a static one) hold the wrapper. */
    private static void bindField(BA ba, String fieldName, Object value) throws IllegalAccessException {
        Object target = ba.activity;
        Class<?> cls = target != null ? target.getClass() : ba.sharedProcessBA.moduleClass;
        try {
            Field f = cls.getDeclaredField(fieldName);
            f.setAccessible(true);
            f.set(Modifier.isStatic(f.getModifiers()) ? null : target, value);
        } catch (NoSuchFieldException e) {
            // the module does not declare this view
        }
    }
}
