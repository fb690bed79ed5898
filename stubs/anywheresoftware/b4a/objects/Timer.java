package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** A timer on the main thread's handler (runtime replacement): raises EVENTNAME_tick every interval while enabled. */
public class Timer {
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;
    private int generation;

    public void Initialize(BA ba, String eventName, long interval) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
        setEnabled(false);
    }

    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled)
            return;
        this.enabled = enabled;
        final int gen = ++generation;
        if (enabled) {
            BA.handler.postDelayed(new Runnable() {
                public void run() {
                    if (!Timer.this.enabled || gen != generation)
                        return;
                    BA.handler.postDelayed(this, interval);
                    ba.raiseEvent2(Timer.this, false, eventName, false);
                }
            }, interval);
        }
    }
}
