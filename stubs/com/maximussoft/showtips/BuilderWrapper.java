// Stand-in for the ShowTips library (com.maximussoft.showtips): an overlay with title, description and a button that marks a target view.
package com.maximussoft.showtips;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class BuilderWrapper {
    private BA ba;
    private String eventName;
    private View target;
    private String title = "", description = "", buttonText = "OK";

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void setButtonText(String text) {
        buttonText = text;
    }

    public BuilderWrapper setTarget(View view) {
        target = view;
        return this;
    }

    public BuilderWrapper setTitle(String text) {
        title = text;
        return this;
    }

    public BuilderWrapper setDescription(String text) {
        description = text;
        return this;
    }

    /**
     * The body is empty: this stub builds the whole overlay in show, while the library creates its
     * tips view in build.
     */
    public void build() {
    }

    /** Lays the overlay over ba's activity; the button closes it and posts <event>_click. */
    public void show() {
        Activity act = ba.activity;
        final ViewGroup root = act.findViewById(android.R.id.content);
        final View tgt = target;
        final FrameLayout overlay = new FrameLayout(act) {
            private final Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);
            private final int[] a = new int[2], b = new int[2];

            @Override
            protected void dispatchDraw(Canvas c) {
                c.drawColor(0xB0000000);
                if (tgt != null && tgt.isAttachedToWindow()) {
                    getLocationInWindow(a);
                    tgt.getLocationInWindow(b);
                    float l = b[0] - a[0], t = b[1] - a[1];
                    mark.setStyle(Paint.Style.STROKE);
                    mark.setStrokeWidth(6);
                    mark.setColor(Color.WHITE);
                    c.drawRect(l, t, l + tgt.getWidth(), t + tgt.getHeight(), mark);
                }
                super.dispatchDraw(c);
            }
        };
        overlay.setClickable(true);
        LinearLayout box = new LinearLayout(act);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.addView(text(act, title, 22));
        box.addView(text(act, description, 16));
        Button button = new Button(act);
        button.setText(buttonText);
        final Object sender = this;
        final String ev = eventName + "_click";
        final BA b = ba;
        button.setOnClickListener(v -> {
            root.removeView(overlay);
            b.raiseEventFromUI(sender, ev);
        });
        box.addView(button);
        overlay.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static TextView text(Context c, String s, float sp) {
        TextView t = new TextView(c);
        t.setText(s);
        t.setTextSize(sp);
        t.setTextColor(Color.WHITE);
        t.setGravity(Gravity.CENTER);
        return t;
    }
}
