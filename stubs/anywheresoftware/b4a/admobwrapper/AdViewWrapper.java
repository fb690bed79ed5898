package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * STAND-IN for the AdMob banner (no ad service here): a plain view that says "Publicidade".
 * Loading succeeds and raises EVENTNAME_receivead, or EVENTNAME_failedtoreceivead when a test
 * set failNextLoadForTest; a tap opens and closes the "ad screen", raising EVENTNAME_adscreendismissed.
 */
public class AdViewWrapper extends ViewWrapper<View> {
    public static final Object SIZE_BANNER = new int[] {320, 50};
    public static final Object SIZE_IAB_BANNER = new int[] {468, 60};
    public static String failNextLoadForTest;
    private BA ba;
    private String eventName;

    /**
     * adUnitId and size are ignored here; the real banner requests ads for that unit at that size.
     */
    public void Initialize2(final BA ba, String eventName, String adUnitId, Object size) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        TextView v = new TextView(ba.context);
        v.setText("Publicidade");
        v.setGravity(Gravity.CENTER);
        v.setBackgroundColor(Color.rgb(40, 40, 120));
        v.setTextColor(Color.WHITE);
        v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ba.raiseEvent(view, AdViewWrapper.this.eventName + "_adscreendismissed");
            }
        });
        setObject(v);
    }

    public void LoadAd() {
        final String error = failNextLoadForTest;
        failNextLoadForTest = null;
        BA.handler.post(new Runnable() {
            public void run() {
                if (error == null)
                    ba.raiseEvent(getObject(), eventName + "_receivead");
                else
                    ba.raiseEvent(getObject(), eventName + "_failedtoreceivead", error);
            }
        });
    }
}
