// Stand-in for the B4A platform runtime (anywheresoftware.b4a.objects): a main-thread timer raising <event>_tick.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String event;
    private long interval;
    private Runnable ticker;

    /** Sets the timer up, disabled. */
    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    /** While enabled, raises the tick every interval, the first after one interval. */
    public void setEnabled(boolean enabled) {
        if (enabled == (ticker != null)) return;
        if (!enabled) {
            BA.handler.removeCallbacks(ticker);
            ticker = null;
            return;
        }
        ticker = new Runnable() {
            public void run() {
                if (ticker != this) return;
                BA.handler.postDelayed(this, interval);
                ba.raiseEvent(Timer.this, event);
            }
        };
        BA.handler.postDelayed(ticker, interval);
    }
}
