/*
 * Tests the purchase panel on the shirt category of frmmontagem. The item tagged "12" opens
 * _painelmodal while locked, and taps on panel children tagged by colour drive the purchase flow.
 * The store result is arranged with BillingManager3.recordPurchaseForTest, and bought() reads the
 * compra table through basemod._cnn. The width of the bitmap on the last item tagged "12" shows
 * whether it is locked: 32 while locked and 26 once its pack is bought.
 */
package com.melterex.vestindomeninas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import anywheresoftware.b4a.inappbilling3.BillingManager3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private Device d;

    private View panel() {
        return frmmontagem.mostCurrent._painelmodal.getObject();
    }

    /**
     * Each call boots a fresh process and opens category "4", so state left after it comes only
     * from what the app stores.
     */
    private void shirts() {
        d = Device.boot();
        d.tap(d.view("imgJogar"));
        d.tap(Device.withTag(d.view("scrvwCategorias"), "4"));
    }

    private boolean opensPanel() {
        d.tap(Device.withTag(d.view("scrvwElementos"), "12"));
        return panel().getVisibility() == View.VISIBLE;
    }

    private void tap(String tag, int times) {
        for (int i = 0; i < times; i++)
            d.tap(Device.withTag(panel(), tag));
    }

    private int overlayWidth() {
        ViewGroup list = (ViewGroup) ((ScrollView) d.view("scrvwElementos")).getChildAt(0);
        View last = null;
        for (int i = 0; i < list.getChildCount(); i++)
            if ("12".equals(String.valueOf(list.getChildAt(i).getTag())))
                last = list.getChildAt(i);
        return ((android.graphics.drawable.BitmapDrawable) ((ImageView) last).getDrawable()).getBitmap().getWidth();
    }

    /**
     * group_concat over no rows gives null, so null means nothing has been recorded as bought.
     */
    private String bought() throws Exception {
        return basemod._cnn.ExecQuerySingleResult("select group_concat(sku_google) from compra");
    }

    /** A locked shirt opens the panel; the fifth green tap buys its pack only when the store reports it paid. */
    @Test
    public void fifthGreenTapBuysThePack() throws Exception {
        shirts();
        assertTrue(opensPanel());
        tap("LARANJA", 1);
        assertFalse(panel().isShown());
        assertTrue(opensPanel());
        // Four green taps keep the panel open, and the fifth tap closes it.
        tap("VERDE", 4);
        assertTrue(panel().isShown());
        tap("VERDE", 1);
        assertFalse(panel().isShown());
        // With no paid purchase in the store, the fifth tap closes the panel but records nothing,
        // and the item stays locked.
        assertEquals(null, bought());
        assertEquals(32, overlayWidth());
        assertTrue(opensPanel());
        BillingManager3.recordPurchaseForTest("dutpack001mff");
        // Once the store reports the pack as paid, the fifth tap stores its SKU and unlocks the
        // item.
        tap("VERDE", 5);
        assertEquals("dutpack001mff", bought());
        assertEquals(26, overlayWidth());
        // The unlocked item no longer opens the panel and instead places its window,
        // camisa0010.png.
        assertFalse(opensPanel());
        assertTrue(basemod._mapjanelas.ContainsKey("camisa0010.png"));
        shirts();
        // The unlock survives a new process because the overlay width comes back as 26.
        assertEquals(26, overlayWidth());
    }

    /** Yellow and the backdrop close the panel and restart the count of green taps. */
    @Test
    public void closingThePanelRestartsTheCount() throws Exception {
        shirts();
        BillingManager3.recordPurchaseForTest("dutpack001mff");
        assertTrue(opensPanel());
        tap("VERDE", 3);
        tap("AMARELO", 1);
        assertFalse(panel().isShown());
        assertTrue(opensPanel());
        tap("VERDE", 3);
        // Tapping the panel itself, the backdrop, closes it just as the yellow button does.
        d.tap(panel());
        assertFalse(panel().isShown());
        assertTrue(opensPanel());
        // Had the count carried over, 3 + 3 + 4 taps would have passed five, so an open panel with
        // nothing bought shows that the count restarted.
        tap("VERDE", 4);
        assertTrue(panel().isShown());
        assertEquals(null, bought());
    }

    /** On a tablet, online, a purchase of another pack leaves the shirts locked. */
    @Test
    @Config(qualifiers = "xlarge-land")
    public void lockHoldsOnTabletOnline() throws Exception {
        Device.setOnline(true);
        shirts();
        // The store reports only a different pack, dutpack002mff, so the shirt stays locked with
        // the 32 px overlay.
        BillingManager3.recordPurchaseForTest("dutpack002mff");
        assertEquals(32, overlayWidth());
        assertTrue(opensPanel());
        tap("VERDE", 5);
        assertEquals(null, bought());
        assertTrue(opensPanel());
    }
}
