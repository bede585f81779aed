// Stand-in for the B4A platform runtime (anywheresoftware.b4a): a panel, i.e. a BALayout placing children at absolute pixel positions.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected ViewGroup newView(Context context) {
        return new BALayout(context);
    }

    /** Adds touch (posted, consumed) on top of click/longclick, when the module has the sub. */
    @Override
    protected void innerInitialize(final BA ba, String eventName) {
        super.innerInitialize(ba, eventName);
        final String p = this.eventName;
        final View v = getObject();
        if (p.length() > 0 && ba.subExists(p + "_touch"))
            v.setOnTouchListener((x, e) -> {
                ba.raiseEventFromUI(v, p + "_touch", e.getAction(), e.getX(), e.getY());
                return true;
            });
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }
}
