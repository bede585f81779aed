// Stand-in for the B4A platform runtime (anywheresoftware.b4a): base of all view wrappers (events, geometry, visibility, background, tag).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Wraps an Android View. Initialize makes it through newView, and innerInitialize then stores ba
 * and the lower-cased event prefix, gives the view the next id from the shared static counter
 * lastId, and attaches click and long-click listeners. The geometry setters write into the view's
 * layout params, creating BALayout.LayoutParams with wrap-content size when there are none, then
 * request a layout. The getters read those params first and fall back to the view's laid-out
 * position and size. The other members pass straight through to the matching View calls.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    /** Creates the Android view; subclasses return their own widget. */
    @SuppressWarnings("unchecked")
    protected T newView(Context context) {
        return (T) new View(context);
    }

    public void Initialize(BA ba, String eventName) {
        setObject(newView(ba.context));
        innerInitialize(ba, eventName);
    }

    /** Keeps ba and the lower-cased prefix; attaches click/longclick listeners only for existing subs. */
    protected void innerInitialize(final BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        final String p = this.eventName;
        final View v = getObject();
        v.setId(++lastId);
        if (p.length() == 0 || v instanceof AdapterView) return;
        if (ba.subExists(p + "_click"))
            v.setOnClickListener(x -> ba.raiseEvent(v, p + "_click"));
        if (ba.subExists(p + "_longclick"))
            v.setOnLongClickListener(x -> { ba.raiseEvent(v, p + "_longclick"); return true; });
    }

    // ---- geometry: read back from the layout params, at once ----
    private BALayout.LayoutParams baParams() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp instanceof BALayout.LayoutParams) return (BALayout.LayoutParams) lp;
        if (lp != null) return null;
        BALayout.LayoutParams n = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getObject().setLayoutParams(n);
        return n;
    }

    private ViewGroup.LayoutParams params() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null ? lp : baParams();
    }

    public int getLeft() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).left : getObject().getLeft();
    }

    public int getTop() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top : getObject().getTop();
    }

    public int getWidth() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
    }

    public int getHeight() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
    }

    public void setLeft(int left) {
        BALayout.LayoutParams lp = baParams();
        if (lp != null) lp.left = left;
        getObject().requestLayout();
    }

    public void setTop(int top) {
        BALayout.LayoutParams lp = baParams();
        if (lp != null) lp.top = top;
        getObject().requestLayout();
    }

    public void setWidth(int width) {
        params().width = width;
        getObject().requestLayout();
    }

    public void setHeight(int height) {
        params().height = height;
        getObject().requestLayout();
    }

    public void SetLayout(int left, int top, int width, int height) {
        BALayout.LayoutParams lp = baParams();
        if (lp != null) { lp.left = left; lp.top = top; }
        ViewGroup.LayoutParams p = params();
        p.width = width;
        p.height = height;
        getObject().requestLayout();
    }

    // ---- visibility and z-order ----
    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    /** Fades the alpha over ms; the visibility state is the target at once. */
    public void SetVisibleAnimated(int ms, boolean visible) {
        View v = getObject();
        v.animate().cancel();
        if (v.getAnimation() instanceof AlphaAnimation) v.clearAnimation(); // an earlier fade-out
        if (visible) {
            v.setVisibility(View.VISIBLE);
            v.setAlpha(0f);
            v.animate().alpha(1f).setDuration(ms);
        } else {
            v.setAlpha(1f);
            v.setVisibility(View.GONE);
            AlphaAnimation a = new AlphaAnimation(1f, 0f); // a GONE child is still drawn while it animates
            a.setDuration(ms);
            v.startAnimation(a);
        }
    }

    public void BringToFront() {
        getObject().bringToFront();
        if (getObject().getParent() instanceof View) ((View) getObject().getParent()).invalidate();
    }

    public void SendToBack() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v.getParent();
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            g.removeView(v);
            g.addView(v, 0, lp);
        }
    }

    public void RemoveView() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }

    public void Invalidate() {
        getObject().invalidate();
    }

    // ---- appearance ----
    public void setColor(int color) {
        getObject().setBackground(new android.graphics.drawable.ColorDrawable(color));
    }

    public void setBackground(Drawable d) {
        getObject().setBackground(d);
    }

    /** A stretched background bitmap; null clears the background. */
    public void SetBackgroundImageNew(Object bitmap) {
        getObject().setBackground(bitmap == null ? null : new BitmapDrawable(getObject().getResources(), (Bitmap) bitmap));
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }
}
