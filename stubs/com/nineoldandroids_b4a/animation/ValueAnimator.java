// Stand-in for the NineOldAndroids library wrapper (com.nineoldandroids_b4a.animation): an int ValueAnimator raising <event>_update and, after the frame's updates, <event>_end.
package com.nineoldandroids_b4a.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import anywheresoftware.b4a.BA;

public class ValueAnimator {
    android.animation.ValueAnimator animator;

    /** A new animator on every call; the old one's listeners are dropped. */
    public ValueAnimator InitializeInt(final BA ba, int from, int to, String eventName) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
        }
        final String p = eventName.toLowerCase(BA.cul);
        animator = android.animation.ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(a -> ba.raiseEvent(this, p + "_update"));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                // Posted: animators played together still make their last update of this frame first.
                ba.raiseEventFromUI(ValueAnimator.this, p + "_end");
            }
        });
        return this;
    }

    public void setDuration(long ms) {
        animator.setDuration(ms);
    }

    /** An Integer. */
    public Object getAnimatedValue() {
        return animator.getAnimatedValue();
    }
}
