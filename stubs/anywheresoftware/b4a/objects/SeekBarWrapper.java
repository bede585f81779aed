// Stand-in for the B4A platform runtime (anywheresoftware.b4a): wraps an android SeekBar; raises <p>_valuechanged(value, user), posted.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.SeekBar;
import anywheresoftware.b4a.BA;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
    @Override
    protected SeekBar newView(Context context) {
        return new SeekBar(context);
    }

    @Override
    protected void innerInitialize(final BA ba, String eventName) {
        super.innerInitialize(ba, eventName);
        final String p = this.eventName;
        if (p.length() > 0 && ba.subExists(p + "_valuechanged"))
            getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar sb, int value, boolean user) {
                    ba.raiseEventFromUI(sb, p + "_valuechanged", value, user);
                }
                public void onStartTrackingTouch(SeekBar sb) { }
                public void onStopTrackingTouch(SeekBar sb) { }
            });
    }

    public void setMax(int max) {
        getObject().setMax(max);
    }

    /** Raises valuechanged with user false when the value changes. */
    public void setValue(int value) {
        getObject().setProgress(value);
    }

    public int getValue() {
        return getObject().getProgress();
    }
}
