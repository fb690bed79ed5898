/*
 * Checks scaling on frmmontagem with Robolectric's default phone screen and with the TABLET
 * qualifiers, then calls scale._retornatamanhoredimensionado and scale._scaleview directly. Sizes
 * are compared as "width#height" strings, the form that _retornatamanhoredimensionado returns. A
 * device must be booted before each check, because the BA passed to scale comes from
 * frmprincipal.mostCurrent or frmmontagem.mostCurrent.
 */
package com.melterex.vestindomeninas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

@RunWith(RobolectricTestRunner.class)
public class ScaleTest {
    /**
     * A portrait xlarge screen of 800 x 1280 dp at xhdpi density.
     */
    private static final String TABLET = "w800dp-h1280dp-xlarge-port-xhdpi";

    private void assemblyScales() throws Exception {
        Device d = Device.boot();
        d.tap(d.view("imgJogar"));
        BA ba = frmmontagem.mostCurrent.activityBA;
        View home = d.view("imgHome");
        View screen = (View) home.getParent();
        // imgHome sits at the bottom-right corner of its parent, and btnSom's bottom is level with
        // the parent's bottom as well.
        assertEquals(screen.getWidth(), home.getRight());
        assertEquals(screen.getHeight(), home.getBottom());
        assertEquals(screen.getHeight(), d.view("btnSom").getBottom());
        String[] stack = {"imgHome", "imgRedim", "imgFechar", "imgLimpar", "imgVisualizar", "imgSalvar"};
        // Each button in the stack is right-aligned, and its bottom touches the top of the button
        // listed before it. None of them may overlap btnSom.
        for (int i = 1; i < stack.length; i++) {
            assertEquals(screen.getWidth(), d.view(stack[i]).getRight());
            assertEquals(d.view(stack[i - 1]).getTop(), d.view(stack[i]).getBottom());
        }
        View som = d.view("btnSom");
        for (String n : stack)
            assertFalse(n, Rect.intersects(rect(som), rect(d.view(n))));
        d.tap(Device.withTag(((ScrollView) d.view("scrvwCategorias")).getChildAt(0), "5"));
        ViewGroup items = (ViewGroup) ((ScrollView) d.view("scrvwElementos")).getChildAt(0);
        assertEquals(frmmontagem._arraychapeu.length, items.getChildCount());
        for (int i = 0; i < items.getChildCount(); i++) {
            View v = items.getChildAt(i);
            // Each item view's tag is an Integer index into _arraychapeu. That entry's
            // "#"-separated fields 3 and 4 give the width and height it is scaled from.
            String[] e = frmmontagem._arraychapeu[(Integer) v.getTag()].split("#");
            assertEquals(scale._retornatamanhoredimensionado(ba, e[3], e[4]), v.getWidth() + "#" + v.getHeight());
        }
        d.tap(Device.withTag(items, "1"));
        View hat = (View) ((clsfloatingwindow) basemod._mapjanelas.getObject().get("chapeu002.png"))._pnljanela.getObject();
        // Item 1 opens the window chapeu002.png, sized as the scaled 67 x 37.
        assertEquals(scale._retornatamanhoredimensionado(ba, "67", "37"), hat.getWidth() + "#" + hat.getHeight());
    }

    private static Rect rect(View v) {
        return new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    /** Buttons stack from the bottom-right corner, items keep proportions and a hat opens at half size on a phone. */
    @Test
    public void assemblyScalesOnPhone() throws Exception {
        assemblyScales();
    }

    /** The same on a tablet screen. */
    @Test
    @Config(qualifiers = TABLET)
    public void assemblyScalesOnTablet() throws Exception {
        assemblyScales();
    }

    /** The factor follows the screen against 320 x 480 dip and the rate, for sizes and views. */
    @Test
    public void factorFollowsScreenAndRate() throws Exception {
        Device.boot();
        BA ba = frmprincipal.mostCurrent.activityBA;
        // With rate 0 the default screen returns the size unchanged. Rate 1 turns 101 x 203 into
        // 99 x 200 on that same screen.
        scale._setrate(ba, 0);
        assertEquals("101#203", scale._retornatamanhoredimensionado(ba, "101", "203"));
        scale._setrate(ba, 1);
        assertEquals("99#200", scale._retornatamanhoredimensionado(ba, "101", "203"));
        // The qualifiers take effect on the next boot, so ba must be read again from the new
        // frmprincipal.
        RuntimeEnvironment.setQualifiers(TABLET);
        Device.boot();
        ba = frmprincipal.mostCurrent.activityBA;
        scale._setrate(ba, 1);
        // The same 101 x 203 gives 262 x 527 on the tablet at rate 1.
        assertEquals("262#527", scale._retornatamanhoredimensionado(ba, "101", "203"));
        scale._setrate(ba, 0.5);
        ConcreteViewWrapper l = new ConcreteViewWrapper();
        l.setObject(new TextView(ba.context));
        l.SetLayout(10, 20, 101, 203);
        ((TextView) l.getObject()).setTextSize(TypedValue.COMPLEX_UNIT_PX, 10);
        scale._scaleview(ba, l);
        // At rate 0.5 the tablet scales the position, the size and the text size together. For
        // example, left 10 becomes 18 and text size 10 px becomes 18.0.
        assertEquals("18,36,181,365,18.0", l.getLeft() + "," + l.getTop() + "," + l.getWidth() + "," + l.getHeight() + "," + ((TextView) l.getObject()).getTextSize());
    }
}
