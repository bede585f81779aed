// Stand-in for the B4A platform runtime (anywheresoftware.b4a): a HorizontalScrollView holding one inner panel.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
    /** The inner panel is innerWidth px wide and as high as the view. */
    public void Initialize(BA ba, int innerWidth, String eventName) {
        HorizontalScrollView sv = new HorizontalScrollView(ba.context);
        sv.addView(new InnerPanel(ba.context), new FrameLayout.LayoutParams(innerWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        setObject(sv);
        innerInitialize(ba, eventName);
    }

    /** A BALayout that takes the size in its own layout params, since scroll views measure it unbounded. */
    static class InnerPanel extends BALayout {
        InnerPanel(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            super.onMeasure(widthSpec, heightSpec);
            ViewGroup.LayoutParams lp = getLayoutParams();
            setMeasuredDimension(lp.width >= 0 ? lp.width : getMeasuredWidth(), lp.height >= 0 ? lp.height : getMeasuredHeight());
        }
    }

    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) getObject().getChildAt(0));
        return p;
    }

    /** true: scroll to the right end; false: to the left end. */
    public void FullScroll(boolean right) {
        getObject().fullScroll(right ? View.FOCUS_RIGHT : View.FOCUS_LEFT);
    }
}
