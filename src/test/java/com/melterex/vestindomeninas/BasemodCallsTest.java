/*
 * Tests basemod's static helpers inside a Robolectric-booted app, where each test first uses
 * Device to start a fresh process and tap imgJogar so that frmmontagem is on screen. Every basemod
 * call gets its BA from ba(), so that call only comes after open() or Device.boot() has run
 * frmmontagem. The tests check results through Android state rather than basemod internals:
 * intents that Device.external collects, shadowed MediaPlayer data sources, animation matrices
 * sampled by at(), view bounds, and the sizes that designer scripts produce.
 */
package com.melterex.vestindomeninas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.view.*;
import android.view.animation.*;
import android.widget.*;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.*;
import anywheresoftware.b4a.objects.*;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.FileNotFoundException;
import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class BasemodCallsTest {
    /**
     * Boots a new process and enters the montage screen, leaving frmmontagem.mostCurrent set for
     * the assertions that follow.
     */
    private static Device open() throws Exception {
        Device d = Device.boot();
        d.tap(d.view("imgJogar"));
        return d;
    }

    /**
     * Only valid once frmmontagem has started in this process, which is why each test calls open()
     * before its first call here.
     */
    private static BA ba() {
        return frmmontagem.processBA.activityBA();
    }

    /** Share image and share text start choosers with the uri, type, texts and title. */
    @Test
    public void sharesStartChoosers() throws Exception {
        Device d = open();
        basemod._exibircompartilharimagem(ba(), "t", "x", "/sdcard/a.png");
        // Running the looper moves the started intent into d.external, because intents for other
        // packages are recorded there rather than launched, so the chooser becomes entry 0.
        d.run(10);
        basemod._exibircompartilhartexto(ba(), " Oi", "Titulo");
        d.run(10);
        // The chooser carries the real SEND intent as EXTRA_INTENT, so s is the inner intent, and
        // its type, stream and subject are read from it.
        Intent c = d.external.get(0), s = c.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("android.intent.action.CHOOSER Compartilhar com os amigos", c.getAction() + " " + c.getCharSequenceExtra(Intent.EXTRA_TITLE));
        assertEquals("image/png file:///sdcard/a.png Compartilhar com os amigos",
                s.getType() + " " + s.getParcelableExtra(Intent.EXTRA_STREAM) + " " + s.getStringExtra(Intent.EXTRA_SUBJECT));
        // (?s) lets .* cross the blank lines in the share text, and \Q...\E quotes the store link
        // so its dots and slashes match literally.
        assertTrue(s.getStringExtra(Intent.EXTRA_TEXT).matches("(?s)Olha só .*\n\nMonte looks.*\\Q" + basemod._urllojamff + "\\E.*"));
        c = d.external.get(1);
        s = c.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Titulo android.intent.action.SEND text/plain", c.getCharSequenceExtra(Intent.EXTRA_TITLE) + " " + s.getAction() + " " + s.getType());
        // The expected text is the looked-up "compapptexto" string with the argument appended
        // directly, so the space comes from " Oi" and not from the helper.
        assertEquals(basemod._buscatexto(ba(), "compapptexto") + " Oi", s.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Replays the view's current animation from time 0 to ms in 10 ms steps, as successive frames
     * would, and returns the matrix x-scale (m[0]) and x-translation (m[2]). Because initialize
     * uses a 100 by 100 view and parent, a transform about the centre has a fixed pivot of 50,
     * which makes the expected numbers independent of the real layout.
     */
    private static float[] at(View v, int ms) {
        Transformation t = new Transformation();
        v.getAnimation().initialize(100, 100, 100, 100);
        v.getAnimation().setStartTime(0);
        for (int i = 0; i <= ms; i += 10)
            v.getAnimation().getTransformation(i, t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        return new float[] {m[0], m[2]};
    }

    /**
     * Two DataSources compare equal here only because of the descriptor transform set in the test,
     * which reduces a descriptor to its offset string, so a fresh openFd of the same asset matches
     * the one the player holds.
     */
    private static void assertSound(String asset) throws Exception {
        AssetFileDescriptor f = Device.app().getAssets().openFd(asset);
        assertEquals(DataSource.toDataSource(f.getFileDescriptor(), f.getStartOffset(), f.getLength()),
                shadowOf(basemod._mpefeitossonoros.getObject()).getDataSource());
        assertTrue(basemod._mpefeitossonoros.IsPlaying());
    }

    /** Button animations shrink and return or turn about the centre and play their sound. */
    @Test
    public void animationsPlayTheirSounds() throws Exception {
        open();
        // Maps each file descriptor to its start offset, so different assets packed in the APK are
        // told apart by where they start.
        DataSource.setFileDescriptorTransform((fd, offset) -> "" + offset);
        ImageViewWrapper w = frmmontagem.mostCurrent._imgsalvar;
        View v = w.getObject();
        basemod._animarbotao(ba(), w, "1");
        assertSound("cliquebotao.mp3");
        // At 0 ms the button is scaled to 0.9 about x=50, which shifts the origin by 50 × (1 −
        // 0.9) = 5. By 200 ms it is back to the identity.
        assertArrayEquals(new float[] {0.9f, 5f}, at(v, 0), 1e-3f);
        assertArrayEquals(new float[] {1f, 0f}, at(v, 200), 1e-3f);
        at(v, 500);
        // After 500 ms the animation has ended and does not keep its final transform, so the
        // button is left at its normal size.
        assertTrue(v.getAnimation().hasEnded() && !v.getAnimation().getFillAfter());
        basemod._animarbotao(ba(), w, "2");
        assertSound("saida_tela.mp3");
        // Kind "3" has no sound and ends in a FileNotFoundException whose message is empty.
        assertEquals("", assertThrows(FileNotFoundException.class, () -> basemod._animarbotao(ba(), w, "3")).getMessage());
        basemod._animarbotaocenario(ba(), w);
        assertSound("saida_tela.mp3");
        // An x-scale of −1 about x=50 moves the origin by 50 × (1 − (−1)) = 100, which is a half
        // turn about the centre.
        assertArrayEquals(new float[] {-1f, 100f}, at(v, 200), 1e-3f);
        basemod._tocarsom(ba());
        assertSound("cliquebotao.mp3");
    }

    /** Locale, resources by name, purchases, first-row query, recycle, banner getters. */
    @Test
    @Config(qualifiers = "pt-rBR")
    public void lookupsAndReflection() throws Exception {
        // The network is set up before boot, so the banner checks below run with an online device.
        Device.setOnline(true);
        open();
        // The pt-rBR qualifier gives the country alone from one getter and language_country from
        // the other.
        assertEquals("BR pt_BR", basemod._getidioma(ba()) + " " + basemod._getidioma2(ba()));
        assertTrue(basemod._buscarimagem(ba(), "ValidacaoCompra") instanceof Bitmap);
        assertNull(basemod._buscarimagem(ba(), "nada"));
        assertNull(basemod._buscatexto(ba(), "nada"));
        // The row is written directly to the table, so _existecomprapacote only sees it after
        // _carregacomprasusuariobancodados reloads the purchases.
        basemod._bd._executarsql("INSERT INTO compra VALUES ('pack1','0','x')");
        basemod._carregacomprasusuariobancodados(ba());
        assertTrue(basemod._existecomprapacote(ba(), "pack1") && !basemod._existecomprapacote(ba(), "pack2"));
        assertEquals("pack1", basemod._bd._executarsqlprimeiralinha("SELECT sku_google FROM compra"));
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.setObject(Bitmap.createBitmap(2, 2, Bitmap.Config.ALPHA_8));
        basemod._recycleobjetomemoria(ba(), b);
        assertTrue(b.getObject().isRecycled());
        banneradmobmod m = frmmontagem.mostCurrent._bnnadmob;
        View banner = m._getbanner().getObject();
        assertTrue(m._indrecebeubanner());
        assertEquals(basemod._alturabanneradmob, m._gettamanhobanner());
        ViewGroup parent = (ViewGroup) banner.getParent();
        // Adds a sibling above the banner, so _trazerbannerfrente has to move the banner back to
        // the last, topmost child slot.
        parent.addView(new View(banner.getContext()));
        m._trazerbannerfrente();
        assertSame(banner, parent.getChildAt(parent.getChildCount() - 1));
    }

    private static void assertLayout(int l, int t, int w, int h, ConcreteViewWrapper v) {
        assertArrayEquals(new int[] {l, t, w, h}, new int[] {v.getLeft(), v.getTop(), v.getWidth(), v.getHeight()});
    }

    /**
     * _scaletosize returns text, so the result is parsed to allow a tolerant numeric comparison of
     * base size 10.
     */
    private static double size(boolean font, long w, long h) throws Exception {
        return Double.parseDouble(basemod._scaletosize(ba(), 10, font, w, h));
    }

    /** _scaletosize and _setobjlayout give their worked sizes in portrait and landscape. */
    @Test
    public void sizesInPortraitAndLandscape() throws Exception {
        ConcreteViewWrapper v = new ConcreteViewWrapper();
        v.setObject(new View(open().current()));
        // The same 800 by 480 pair gives 10.3244 here as a non-font size in portrait and again as
        // a font size after the switch to landscape below.
        assertEquals(10.3244, size(false, 800, 480), 1e-3);
        assertEquals(10.2217, size(true, 480, 800), 1e-3);
        // Against a 640 by 910 reference in this portrait setup, every value is doubled: 160→320,
        // 91→182, 32→64, 45.5→91.
        basemod._setobjlayout(ba(), v, 160, 91, 32, 45.5f, 640, 910);
        assertLayout(320, 182, 64, 91, v);
        // New qualifiers only reach activities built after the change, so open() reboots the
        // process under landscape xhdpi.
        RuntimeEnvironment.setQualifiers("+land-xhdpi");
        open();
        assertEquals(10.3244, size(true, 800, 480), 1e-3);
        // Against a 960 by 540 reference, every value is multiplied by 4: 240→960, 135→540,
        // 48→192, 27→108.
        basemod._setobjlayout(ba(), v, 240, 135, 48, 27, 960, 540);
        assertLayout(960, 540, 192, 108, v);
    }

    /**
     * Compares btnSom's icon with the asset pixel by pixel and checks that the music matches that
     * state.
     */
    private static void assertSom(Device d, boolean on) throws Exception {
        Bitmap icon = ((BitmapDrawable) ((ImageView) d.view("btnSom")).getDrawable()).getBitmap();
        assertTrue(icon.sameAs(BitmapFactory.decodeStream(Device.app().getAssets().open(on ? "botaomusicaon.png" : "botaomusicaoff.png"))));
        assertEquals(on, basemod._mpfundo.IsPlaying());
    }

    /** btnSom swaps icon and music; a pause pauses it, closing frees the screen. */
    @Test
    public void soundTogglePauseAndClose() throws Exception {
        Device d = open();
        // Music is off when the screen is first entered.
        assertSom(d, false);
        d.tap(d.view("btnSom"));
        assertSom(d, true);
        d.tap(d.view("btnSom"));
        assertSom(d, false);
        // The third tap turns music back on before leaving, so the later checks see it pause and
        // resume.
        d.tap(d.view("btnSom"));
        // Another screen on top pauses frmmontagem, which stops the music, while the doll window
        // stays in _mapjanelas.
        Common.StartActivity(ba(), frmprincipal.getObject());
        d.run(50);
        assertFalse(basemod._mpfundo.IsPlaying());
        assertEquals(1, basemod._mapjanelas.getSize());
        // Back finishes frmprincipal, and Device.run then resumes frmmontagem, which restarts the
        // music.
        d.back();
        frmmontagem screen = frmmontagem.mostCurrent;
        assertTrue(d.current() == screen && basemod._mpfundo.IsPlaying());
        ViewGroup content = (ViewGroup) d.view("scrvwCategorias").getParent();
        // The doll's content view is kept so its background can still be checked after the window
        // map is cleared.
        View doll = ((clsfloatingwindow) basemod._mapjanelas.GetValueAt(0))._pnlconteudo.getObject();
        d.tap(d.view("imgHome"));
        assertTrue(d.current() instanceof frmprincipal && !basemod._mpfundo.IsPlaying());
        // A sum of zero shows that both the window map and the screen's content group are empty.
        assertEquals(0, basemod._mapjanelas.getSize() + content.getChildCount());
        assertNull(doll.getBackground());
        assertEquals(R.anim.left_right, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
        d.tap(d.view("imgJogar"));
        // Music was on when the screen was left, so it is playing again when the screen is entered
        // again.
        assertSom(d, true);
    }

    /** Loaded layouts and each designer script scale views by AutoScale rate 0.3. */
    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void designerScriptsAutoScale() throws Exception {
        Device d = Device.boot();
        ConcreteViewWrapper a = new ConcreteViewWrapper();
        a.setObject(d.view("imgJogar"));
        // imgJogar's position after the main layout has been auto-scaled on this 480 by 800 dp
        // screen.
        assertLayout(118, 236, 141, 70, a);
        d.tap(d.view("imgJogar"));
        assertEquals(76, frmmontagem.mostCurrent._imghome.getWidth());
        for (String n : new String[] {"vwabertura", "vwgaleria", "vwinicial", "vwprincipal", "vwshop"}) {
            // Resets the rate before each script, so each one must apply its own AutoScale rather
            // than inherit the previous script's rate.
            LayoutBuilder.setScaleRate(1);
            TextView t = new TextView(d.current());
            a.setObject(t);
            // The expected result is 10,20,100,50 times 1.18 with fractions dropped: 11.8→11,
            // 23.6→23, 118, 59. Text size is scaled by the same 1.18.
            a.SetLayout(10, 20, 100, 50);
            float text = t.getTextSize();
            var m = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
            m.put("a", new LayoutBuilder.ViewWrapperAndAnchor(a));
            // Each script class is found by name and its static LS_general is called with the view
            // map, a 480 by 800 size and a scale of 1.
            Class.forName(BA.packageName + ".designerscripts.LS_" + n).getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                    .invoke(null, m, 480, 800, 1f);
            assertLayout(11, 23, 118, 59, a);
            assertEquals(n, text * 1.18f, t.getTextSize(), 1e-3f);
        }
    }
}
