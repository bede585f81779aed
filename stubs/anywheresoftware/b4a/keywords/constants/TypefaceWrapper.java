// Stand-in for the B4A platform runtime (anywheresoftware.b4a.keywords.constants): wraps an android Typeface.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static final Typeface SANS_SERIF = Typeface.SANS_SERIF;

    /** Typeface.createFromAsset with the lower-cased name; throws for "" or a missing asset. */
    public static Typeface LoadFromAssets(String name) throws java.io.IOException {
        name = name.toLowerCase(BA.cul);
        BA.applicationContext.getAssets().open(name).close();
        return Typeface.createFromAsset(BA.applicationContext.getAssets(), name);
    }
}
