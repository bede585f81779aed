// Stand-in for the AnimationPlus library (flm.b4a.animationplus): a frame-by-frame android AnimationDrawable.
package flm.b4a.animationplus;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationDrawable extends AbsObjectWrapper<android.graphics.drawable.AnimationDrawable> {
    public void Initialize() {
        setObject(new android.graphics.drawable.AnimationDrawable());
    }

    /** frame: a Bitmap or a Drawable, shown for ms. */
    public void AddFrame(Object frame, int ms) {
        Drawable d = frame instanceof Bitmap ? new BitmapDrawable(BA.applicationContext.getResources(), (Bitmap) frame) : (Drawable) frame;
        getObject().addFrame(d, ms);
    }

    public void setOneShot(boolean oneShot) {
        getObject().setOneShot(oneShot);
    }

    public void Start() {
        getObject().start();
    }

    public void Stop() {
        getObject().stop();
    }

    public boolean IsRunning() {
        return getObject().isRunning();
    }
}
