package com.weldelia.happinesstrain;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.util.ArrayList;
import java.util.Random;

/**
 * Class module: a fireworks show on a panel. A view added to the panel draws bursts of coloured
 * particles; an own Handler moves them every 33 ms and starts a new burst about every half second.
 * The view catches no touches, so taps pass through the panel's other handling.
 */
public class fireworkstructure {
    private static final int[] COLORS = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.MAGENTA, 0xFFFF9800, Color.WHITE};
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random rnd = new Random();
    /** Particles: x, y, vx, vy, life (frames left), colour index. */
    private final ArrayList<float[]> particles = new ArrayList<>();
    private View view;
    private float density;
    private int frame, width, height;

    private final Runnable tick = new Runnable() {
        public void run() {
            if (frame++ % 15 == 0)
                burst();
            for (int i = particles.size() - 1; i >= 0; i--) {
                float[] p = particles.get(i);
                p[0] += p[2];
                p[1] += p[3];
                p[3] += 0.12f * density;
                if (--p[4] <= 0)
                    particles.remove(i);
            }
            view.invalidate();
            handler.postDelayed(this, 33);
        }
    };

    /** Starts the show on the panel (full size); a show still running is stopped first. */
    public String _initialize(BA _ba, PanelWrapper _panel) throws Exception {
        _stop();
        density = _ba.activity.getResources().getDisplayMetrics().density;
        view = new View(_ba.activity) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void onDraw(Canvas c) {
                for (float[] p : particles) {
                    paint.setColor(COLORS[(int) p[5]]);
                    paint.setAlpha((int) Math.min(255, p[4] * 8));
                    c.drawCircle(p[0], p[1], 3 * density, paint);
                }
            }
        };
        width = _panel.getWidth();
        height = (int) _panel.getHeight();
        _panel.AddView(view, 0, 0, width, height);
        frame = 0;
        handler.post(tick);
        return "";
    }

    /** Stops the show and removes the view it added; harmless when nothing runs. */
    public String _stop() throws Exception {
        handler.removeCallbacks(tick);
        particles.clear();
        if (view != null && view.getParent() != null)
            ((ViewGroup) view.getParent()).removeView(view);
        view = null;
        return "";
    }

    /** 40 particles of one colour flying out from a random point in the upper part of the view. */
    private void burst() {
        float x = width * (0.15f + 0.7f * rnd.nextFloat()), y = height * (0.15f + 0.45f * rnd.nextFloat());
        int color = rnd.nextInt(COLORS.length);
        for (int i = 0; i < 40; i++) {
            double a = rnd.nextDouble() * 2 * Math.PI;
            float speed = (1.5f + 3 * rnd.nextFloat()) * density;
            particles.add(new float[] {x, y, (float) (Math.cos(a) * speed), (float) (Math.sin(a) * speed), 30 + rnd.nextInt(15), color});
        }
    }
}
