// Stand-in for the AnimationPlus library (flm.b4a.animationplus): a view Animation (translate or scale) posting <event>_animationend.
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationPlusWrapper extends AbsObjectWrapper<Animation> {
    private void init(final BA ba, String eventName, Animation a) {
        final String ev = eventName.toLowerCase(BA.cul) + "_animationend";
        final Object sender = this;
        a.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation x) { }
            public void onAnimationRepeat(Animation x) { }
            public void onAnimationEnd(Animation x) {
                ba.raiseEventFromUI(sender, ev);
            }
        });
        setObject(a);
    }

    /** Deltas in px. */
    public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
        init(ba, eventName, new TranslateAnimation(fromDX, toDX, fromDY, toDY));
    }

    /** Scales around the view's centre. */
    public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View view) {
        init(ba, eventName, new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
    }

    public void setDuration(long ms) {
        getObject().setDuration(ms);
    }

    /** -1 = forever. */
    public void setRepeatCount(int count) {
        getObject().setRepeatCount(count);
    }

    /** 2 = reverse. */
    public void setRepeatMode(int mode) {
        getObject().setRepeatMode(mode);
    }

    public void setStartOffset(long ms) {
        getObject().setStartOffset(ms);
    }

    /** Keeps the end state. */
    public void setPersistAfter(boolean persist) {
        getObject().setFillAfter(persist);
    }

    public void Start(View view) {
        view.startAnimation(getObject());
    }

    public void Stop(View view) {
        view.clearAnimation();
    }
}
