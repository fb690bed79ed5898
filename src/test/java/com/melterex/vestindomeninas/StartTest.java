/*
 * Boots the app and checks that frmprincipal comes first, that imgJogar leads to frmmontagem with
 * 10 category views and 7 item views, and that only the doll window boneca002.png is open at the
 * start.
 */
package com.melterex.vestindomeninas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startOpensHomeThenAssemblyScreen() throws Exception {
        Device d = Device.boot();
        assertTrue(d.current() instanceof frmprincipal);
        d.tap(d.view("imgJogar"));
        assertTrue(d.current() instanceof frmmontagem);
        assertEquals(10, ((ViewGroup) ((ScrollView) d.view("scrvwCategorias")).getChildAt(0)).getChildCount());
        assertEquals(7, ((ViewGroup) ((ScrollView) d.view("scrvwElementos")).getChildAt(0)).getChildCount());
        assertEquals(1, basemod._mapjanelas.getSize());
        assertEquals("boneca002.png", ((clsfloatingwindow) basemod._mapjanelas.GetValueAt(0))._gettag());
    }
}
