/*
 * Robolectric tests of the ad behaviour, driven through Device as a user would drive the app. Each
 * test boots with the network flag set and opens the assembly screen by tapping imgJogar. The
 * tests then check the banner's placement and slide animation, the interstitial or the end of the
 * process after Home, a failed banner load reaching the screen, the offline path, and the branches
 * of basemod's online check. homeAfterChange taps category tag 4 and element tag 0, arranges a yes
 * for the next dialog, taps Home and lets 100 ms run.
 */
package com.melterex.vestindomeninas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.view.View;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;

import mobi.mindware.admob.interstitial.AdmobInterstitialsAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Device boot(boolean online) throws Exception {
        // The flag is set before boot, so startup already sees it.
        Device.setOnline(online);
        return Device.boot();
    }

    private Device open(Device d) {
        d.tap(d.view("imgJogar"));
        return d;
    }

    private void homeAfterChange(Device d) {
        d.tap(Device.withTag(d.view("scrvwCategorias"), "4"));
        d.tap(Device.withTag(d.view("scrvwElementos"), "0"));
        // The answer is arranged before the Home tap that opens the dialog.
        d.answerNext(AlertDialog.BUTTON_POSITIVE);
        d.tap(d.view("imgHome"));
        d.run(100);
    }

    /** Online, the banner sits where frmmontagem puts it, slides in, and slides out and is removed. */
    @Test
    public void bannerSlidesInAndOut() throws Exception {
        Device d = open(boot(true));
        banneradmobmod b = frmmontagem.mostCurrent._bnnadmob;
        View ad = b._getbanner().getObject();
        BALayout.LayoutParams lp = (BALayout.LayoutParams) ad.getLayoutParams();
        int w = basemod._larguratela(frmmontagem.mostCurrent.activityBA), bw = Integer.parseInt(basemod._largurabanneradmob);
        // Centred, then shifted right by a tenth of the screen, with integer division: w 480 and
        // bw 320 give 80 + 48 = 128.
        assertEquals((w - bw) / 2 + w / 10, lp.left);
        assertEquals(0, lp.top);
        assertEquals(bw, ad.getWidth());
        // The heights are compared as strings because _alturabanneradmob is a String.
        assertEquals(basemod._alturabanneradmob, "" + ad.getHeight());
        b._exibirbanner("-50", "0");
        d.run(1000);
        // A full second lets the slide-in animation end, and the banner stays attached.
        assertTrue(ad.getAnimation().hasEnded());
        assertTrue(ad.isAttachedToWindow());
        b._ocultarbanner("0", "-50");
        d.run(100);
        // Sliding out, the banner stays attached while the animation runs and is detached only
        // after it ends.
        assertTrue(ad.isAttachedToWindow());
        d.run(900);
        assertNull(ad.getParent());
    }

    /** Home after a change, answered yes, shows the ready interstitial and goes home; with none ready the process ends. */
    @Test
    public void homeShowsInterstitialOrExits() throws Exception {
        Device d = open(boot(true));
        homeAfterChange(d);
        // The Publicidade toast and the live process show the interstitial path; a fresh boot then
        // tests the path with no interstitial ready.
        assertEquals("Publicidade", ShadowToast.getTextOfLatestToast());
        assertTrue(d.current() instanceof frmprincipal);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        d = boot(true);
        AdmobInterstitialsAds.failNextLoadForTest = "err";
        open(d);
        // The toast record is reset, so a null toast proves none was shown during this second
        // Home.
        ShadowToast.reset();
        homeAfterChange(d);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** A failed banner load calls tratarFalhaRecebimentoBanner on the module the activity's tag names. */
    @Test
    public void failedBannerReachesTheScreen() throws Exception {
        Device d = boot(true);
        AdViewWrapper.failNextLoadForTest = "err";
        open(d);
        banneradmobmod b = frmmontagem.mostCurrent._bnnadmob;
        assertFalse(b._indrecebeubanner());
        final boolean[] called = {false};
        // A copy of the sub table whose get records any lookup of tratarfalharecebimentobanner and
        // still returns the real method.
        frmmontagem.processBA.htSubs = new HashMap<String, Method>(frmmontagem.processBA.htSubs) {
            @Override
            public Method get(Object sub) {
                called[0] |= "tratarfalharecebimentobanner".equals(sub);
                return super.get(sub);
            }
        };
        // Set again because the load during open used the first failure, so the banner shown next
        // fails as well.
        AdViewWrapper.failNextLoadForTest = "err";
        b._exibirbanner("-50", "0");
        d.run(50);
        assertTrue(called[0]);
    }

    /** Offline no ad is set up, preview still works, and Home after a change ends the process. */
    @Test
    public void offlineSetsUpNoAds() throws Exception {
        Device d = open(boot(false));
        assertFalse(frmmontagem.mostCurrent._bnnadmob._getbanner().IsInitialized());
        assertEquals(0, frmmontagem.mostCurrent._bannerinteradmob._mwadinterstitial.Status);
        // imgVisualizar toggles the preview: the first tap hides imgHome and the second brings it
        // back.
        d.tap(d.view("imgVisualizar"));
        assertFalse(d.view("imgHome").isShown());
        d.tap(d.view("imgVisualizar"));
        assertTrue(d.view("imgHome").isShown());
        homeAfterChange(d);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** Online needs a non-loopback address on the active network, and mobile data or a wifi address. */
    @Test
    public void onlineCheckBranches() throws Exception {
        // Booting gives Device.app a context; each online call sets the online flag again.
        Device.boot();
        // Cases: no address on the active network is offline even with data and wifi; an address
        // with neither data nor wifi is offline; data alone or wifi alone is enough.
        assertFalse(online(false, true, true));
        assertFalse(online(true, false, false));
        assertTrue(online(true, true, false));
        assertTrue(online(true, false, true));
    }

    private static boolean online(boolean active, boolean data, boolean wifi) throws Exception {
        Context app = Device.app();
        Device.setOnline(true);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An empty LinkProperties removes every address from the active network.
        if (!active)
            shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), new LinkProperties());
        // A default-constructed WifiInfo carries no wifi address.
        if (!wifi)
            shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(ReflectionHelpers.callConstructor(WifiInfo.class));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setDataState(data ? TelephonyManager.DATA_CONNECTED : TelephonyManager.DATA_DISCONNECTED);
        return basemod._isconectadointernet(frmprincipal.processBA);
    }
}
