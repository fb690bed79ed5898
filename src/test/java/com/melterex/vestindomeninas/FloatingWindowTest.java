/*
 * Tests clsfloatingwindow windows on the montage screen. place() taps a category and then an item
 * in the two scroll lists, and the new window is fetched from basemod._mapjanelas by its image
 * file name, while the doll is entry 0 after entering. The tests move windows with Device.drag on
 * the content panel, resize them through the handle shown by imgRedim, and close them through the
 * corner button shown by imgFechar. They then check geometry, handle visibility, the "limpou" B4A
 * log count and child order in the parent.
 */
package com.melterex.vestindomeninas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FloatingWindowTest {
    private Device d;

    /**
     * Tags are matched as text at any depth inside each list. For the doll item, file is null and
     * the lookup result is not used.
     */
    private clsfloatingwindow place(String category, String item, String file) throws Exception {
        d.tap(Device.withTag(((ScrollView) d.view("scrvwCategorias")).getChildAt(0), category));
        d.tap(Device.withTag(((ScrollView) d.view("scrvwElementos")).getChildAt(0), item));
        return (clsfloatingwindow) basemod._mapjanelas.getObject().get(file);
    }

    private static View v(Object o) {
        return (View) o;
    }

    /**
     * Counts B4A log lines that read "limpou"; the test expects none before the close button is
     * tapped and one after.
     */
    private static int logged() {
        int n = 0;
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("B4A"))
            n += "limpou".equals(l.msg) ? 1 : 0;
        return n;
    }

    /** Windows are placed, dragged, resized in resize mode, closed in delete mode, and the doll re-shown. */
    @Test
    public void windowsMoveResizeCloseAndShow() throws Exception {
        d = Device.boot();
        d.tap(d.view("imgJogar"));
        clsfloatingwindow doll = (clsfloatingwindow) basemod._mapjanelas.GetValueAt(0);
        clsfloatingwindow shirt = place("4", "0", "camisa001.png");
        clsfloatingwindow hat = place("5", "0", "chapeu001.png");
        View s = v(shirt._pnljanela.getObject());
        assertTrue(v(shirt._pnlconteudo.getObject()).getBackground() != null);
        int left = s.getLeft(), top = s.getTop(), w = s.getWidth(), h = s.getHeight();
        // Dragging the content panel moves the outer window by the same offset and leaves its size
        // unchanged.
        d.drag(v(shirt._pnlconteudo.getObject()), 40, 30);
        assertEquals((left + 40) + "," + (top + 30), s.getLeft() + "," + s.getTop());
        d.tap(d.view("imgRedim"));
        assertEquals(View.VISIBLE, v(shirt._pnlredim.getObject()).getVisibility());
        assertEquals(View.VISIBLE, v(hat._pnlredim.getObject()).getVisibility());
        // Resize mode shows handles on clothing windows only, and the doll stays without one.
        assertEquals(View.GONE, v(doll._pnlredim.getObject()).getVisibility());
        d.drag(v(shirt._pnlredim.getObject()), 30, 20);
        assertEquals((w + 30) + "x" + (h + 20), s.getWidth() + "x" + s.getHeight());
        View handle = v(shirt._pnlredim.getObject());
        // After the resize, the handle still sits flush with the window's bottom-right corner.
        assertEquals(s.getWidth() + "," + s.getHeight(), handle.getRight() + "," + handle.getBottom());
        d.tap(d.view("imgFechar"));
        assertEquals(View.GONE, handle.getVisibility());
        View close = v(hat._imgfechar.getObject());
        assertEquals(View.VISIBLE, close.getVisibility());
        // In delete mode the close button sits at the window's top-right corner.
        assertEquals(v(hat._pnljanela.getObject()).getWidth() + ",0", close.getRight() + "," + close.getTop());
        assertEquals(0, logged());
        d.tap(close);
        assertEquals(1, logged());
        assertNull(v(hat._pnljanela.getObject()).getParent());
        Drawable old = v(doll._pnlconteudo.getObject()).getBackground();
        // Category "1", item "3" re-skins the doll window with a new background instead of adding
        // a window.
        place("1", "3", null);
        View dw = v(doll._pnljanela.getObject());
        assertNotSame(old, v(doll._pnlconteudo.getObject()).getBackground());
        assertEquals(View.VISIBLE, dw.getVisibility());
        ViewGroup screen = (ViewGroup) dw.getParent();
        // The doll stays below both the clothing windows and btnSom in the parent's child order,
        // so it is drawn beneath them.
        assertTrue(screen.indexOfChild(dw) < screen.indexOfChild(s) && screen.indexOfChild(dw) < screen.indexOfChild(d.view("btnSom")));
    }

    /** A move keeps _stillvisible pixels inside the parent and waits for _touchslop; a resize stops at two handles, which a smaller window grows from. */
    @Test
    public void moveAndResizeRules() throws Exception {
        d = Device.boot();
        d.tap(d.view("imgJogar"));
        clsfloatingwindow shirt = place("4", "0", "camisa001.png");
        View s = v(shirt._pnljanela.getObject()), content = v(shirt._pnlconteudo.getObject());
        View parent = (View) s.getParent();
        // Small values keep the clamp and slop numbers easy to predict: 20 px must stay inside the
        // parent and 10 px is the slop.
        shirt._stillvisible = 20;
        shirt._touchslop = 10;
        int left = s.getLeft(), top = s.getTop();
        // Neither offset, nor the 10 px length of the drag, goes past the 10 px slop, so the
        // window does not move.
        d.drag(content, 6, -8);
        assertEquals(left + "," + top, s.getLeft() + "," + s.getTop());
        d.drag(content, 5000, -5000);
        // A far drag up and right is clamped: left = parent width − 20 and top = 20 − height,
        // leaving a 20 px strip in view.
        assertEquals((parent.getWidth() - 20) + "," + (20 - s.getHeight()), s.getLeft() + "," + s.getTop());
        d.drag(content, -9000, 9000);
        // The opposite far drag clamps to left = 20 − width and top = parent height − 20.
        assertEquals((20 - s.getWidth()) + "," + (parent.getHeight() - 20), s.getLeft() + "," + s.getTop());
        clsfloatingwindow hat = place("5", "0", "chapeu001.png");
        View h = v(hat._pnljanela.getObject());
        int hatHeight = h.getHeight();
        d.tap(d.view("imgRedim"));
        d.drag(v(shirt._pnlredim.getObject()), -5000, -5000);
        // Shrinking stops at twice _tamanhobotao in each direction, leaving room for two
        // handle-sized buttons.
        assertEquals(2 * shirt._tamanhobotao + "x" + 2 * shirt._tamanhobotao, s.getWidth() + "x" + s.getHeight());
        d.drag(v(hat._pnlredim.getObject()), 0, 4);
        // On the unclamped hat window, a 4 px handle drag grows the height by exactly 4.
        assertEquals(hatHeight + 4, h.getHeight());
    }
}
