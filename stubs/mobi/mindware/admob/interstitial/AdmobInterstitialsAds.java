package mobi.mindware.admob.interstitial;

import android.widget.Toast;

import anywheresoftware.b4a.BA;

/**
 * STAND-IN for the AdMob interstitial (no ad service here). Status: 0 none, 1 loading, 2 ready,
 * 5 shown and closed. Loading succeeds at once (Status 2) and raises EVENTNAME_adloaded, or
 * EVENTNAME_adfailedtoload when a test set failNextLoadForTest; Show toasts "Publicidade" in place of the ad.
 */
public class AdmobInterstitialsAds {
    public static String failNextLoadForTest;
    public int Status;
    private String eventName;

    /**
     * The ad unit id is ignored here, unlike the real AdMob interstitial, which loads ads for it.
     */
    public void Initialize(BA ba, String eventName, String adUnitId) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void LoadAd(final BA ba) {
        final String error = failNextLoadForTest;
        failNextLoadForTest = null;
        Status = error == null ? 2 : 0;
        BA.handler.post(new Runnable() {
            public void run() {
                if (error == null)
                    ba.raiseEvent(AdmobInterstitialsAds.this, eventName + "_adloaded");
                else
                    ba.raiseEvent(AdmobInterstitialsAds.this, eventName + "_adfailedtoload", error);
            }
        });
    }

    public void Show(BA ba) {
        Toast.makeText(ba.context, "Publicidade", Toast.LENGTH_SHORT).show();
        Status = 5;
    }
}
