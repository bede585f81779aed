// Stand-in for the NineOldAndroids library wrapper (com.nineoldandroids_b4a.animation): plays the added animators together.
package com.nineoldandroids_b4a.animation;

import android.animation.Animator;
import java.util.ArrayList;
import java.util.List;

public class AnimatorSet {
    private final List<Animator> animators = new ArrayList<>();

    public void Play(ValueAnimator a) {
        animators.add(a.animator);
    }

    public void Start() {
        android.animation.AnimatorSet set = new android.animation.AnimatorSet();
        set.playTogether(animators);
        set.start();
    }
}
