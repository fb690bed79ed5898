/*
 * Drives frmmontagem through Robolectric to check saving the picture, the confirmation dialogs on
 * Home and Clear, the Back key and picking a background picture. Every test starts from assembly()
 * and adds items with tapItem, which selects views by their tags. Floating windows are found in
 * basemod._mapjanelas by their image name, and saved pixels are compared with asset pixels at the
 * one relative point that at() samples. Where a dialog is expected, d.answerNext is always called
 * before the tap that raises it, so the answer is already queued when the dialog appears.
 */
package com.melterex.vestindomeninas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SaveAndDialogsTest {
    /**
     * StartTest shows that tapping imgJogar on the first screen makes frmmontagem current, so
     * every caller starts on the assembly screen with only the doll window open.
     */
    private static Device assembly() {
        Device d = Device.boot();
        d.tap(d.view("imgJogar"));
        return d;
    }

    /**
     * The category tap must come first, because the item tag is searched only in the list that
     * scrvwElementos holds after that tap. withTag matches the string tag of a child of each
     * scroll view's single content view.
     */
    private static void tapItem(Device d, String category, String item) {
        d.tap(Device.withTag(((ScrollView) d.view("scrvwCategorias")).getChildAt(0), category));
        d.tap(Device.withTag(((ScrollView) d.view("scrvwElementos")).getChildAt(0), item));
    }

    /**
     * The key is the window's image file name, such as "camisa001.png". An unknown name gives null
     * from the map and then fails on the field access. getObject throws if the panel was never
     * set.
     */
    private static View window(String tag) {
        return (View) ((clsfloatingwindow) basemod._mapjanelas.getObject().get(tag))._pnljanela.getObject();
    }

    /**
     * Reads one pixel a quarter of the width in and four fifths of the height down, using integer
     * division. For left 10, top 20, w 100 and h 50 this reads pixel (35, 60).
     */
    private static int at(Bitmap b, int left, int top, int w, int h) {
        return b.getPixel(left + w / 4, top + h * 4 / 5);
    }

    /**
     * Uses the view's bounds in its parent's coordinates, which are also the coordinates the saved
     * full-screen picture is compared in.
     */
    private static int at(Bitmap b, View v) {
        return at(b, v.getLeft(), v.getTop(), v.getWidth(), v.getHeight());
    }

    /**
     * Samples the same relative point over the whole asset image, so the result can be compared
     * with at() over a view that shows that asset.
     */
    private static int asset(String name) throws Exception {
        Bitmap b = BitmapFactory.decodeStream(Device.app().getAssets().open(name));
        return at(b, 0, 0, b.getWidth(), b.getHeight());
    }

    /**
     * Fails with a ClassCastException if the root view's background is not a BitmapDrawable.
     */
    private static Bitmap background() {
        return ((BitmapDrawable) frmmontagem.mostCurrent._activity.getObject().getBackground()).getBitmap();
    }

    /** Save writes the scene and items without controls, watermarked, scans it, clicks, toasts and shows the controls again; a later change asks again before Home. */
    @Test
    public void saveWritesWatermarkedPicture() throws Exception {
        Device d = assembly();
        // Category 4 item 0 and category 7 item 0 open the windows checked below as camisa001.png
        // and sapato002.png.
        tapItem(d, "4", "0");
        tapItem(d, "7", "0");
        View save = d.view("imgSalvar"), vg = frmmontagem.mostCurrent._activity.getObject();
        // The icon is read before saving, so the comparison below can show that the save button is
        // missing from the picture.
        Bitmap icon = ((BitmapDrawable) ((ImageView) save).getDrawable()).getBitmap();
        d.tap(save);
        // The folder is read only after this run. The failure test waits the same 600 before it
        // checks the toast.
        d.run(600);
        File[] files = new File(Environment.getExternalStorageDirectory(), "TEEN-MENINAS-MFF").listFiles();
        assertEquals(1, files.length);
        // The name is exactly twelve digits followed by .png.
        assertTrue(files[0].getName().matches("\\d{12}\\.png"));
        Bitmap png = BitmapFactory.decodeFile(files[0].getPath());
        int w = png.getWidth(), h = png.getHeight();
        assertEquals(vg.getResources().getDisplayMetrics().widthPixels, w);
        assertEquals(vg.getResources().getDisplayMetrics().heightPixels, h);
        // The picture's pixel at the save button's spot differs from the icon's own pixel, so the
        // controls were hidden while the picture was drawn.
        assertNotEquals(at(icon, 0, 0, icon.getWidth(), icon.getHeight()), at(png, save));
        // The whole-picture sample matches the scene asset cenario004.png, so the scene fills the
        // saved screen.
        assertEquals(asset("cenario004.png"), at(png, 0, 0, w, h));
        assertEquals(asset("camisa001.png"), at(png, window("camisa001.png")));
        assertEquals(asset("sapato002.png"), at(png, window("sapato002.png")));
        // Draws the same root view with the controls hidden but without the watermark. The pixels
        // that then differ from the saved file are therefore the watermark alone.
        frmmontagem._ocultarelementostela(false);
        Bitmap plain = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        vg.draw(new Canvas(plain));
        frmmontagem._exibirelementostela();
        int[] saved = new int[w * h], shown = new int[w * h];
        png.getPixels(saved, 0, w, 0, 0, w, h);
        plain.getPixels(shown, 0, w, 0, 0, w, h);
        // x0 and y0 start at the far edges and x1 at zero, so the first differing pixel replaces
        // them. If no pixel differs, x1 - x0 stays at -w and the assertion below fails.
        int x0 = w, x1 = 0, y0 = h;
        for (int i = 0; i < saved.length; i++)
            if (saved[i] != shown[i]) {
                x0 = Math.min(x0, i % w);
                x1 = Math.max(x1, i % w);
                y0 = Math.min(y0, i / w);
            }
        // The differing region must be over 50 pixels wide, centred to within 10 pixels, and begin
        // in the bottom 40 rows. For example, with w 320, x0 100 and x1 225, the sum is 325 and
        // |325 - 320| = 5, which is under 20.
        assertTrue(x1 - x0 > 50 && Math.abs(x0 + x1 - w) < 20 && y0 > h - 40);
        List<Intent> sent = shadowOf(Device.app()).getBroadcastIntents();
        // The last broadcast must be the media scan, and its data path must be the saved file.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, sent.get(sent.size() - 1).getAction());
        assertEquals(files[0].getPath(), sent.get(sent.size() - 1).getData().getPath());
        assertEquals(Device.app().getString(R.string.sucesso_salvar_imagem), ShadowToast.getTextOfLatestToast());
        assertTrue(basemod._mpefeitossonoros.IsPlaying());
        assertEquals(View.VISIBLE, d.view("imgVisualizar").getVisibility());
        assertEquals(View.VISIBLE, d.view("scrvwCategorias").getVisibility());
        // This adds an item after the save. If Home did not ask again it would leave for
        // frmprincipal, as it does at the end of clearAndHomeAskFirst. Staying after the negative
        // answer shows that the dialog was shown.
        tapItem(d, "5", "0");
        d.answerNext(AlertDialog.BUTTON_NEGATIVE);
        d.tap(d.view("imgHome"));
        assertTrue(d.current() instanceof frmmontagem);
    }

    /** With external storage unmounted the save toasts the error and the controls come back. */
    @Test
    public void saveFailureToastsError() {
        Device d = assembly();
        // Storage is unmounted only after the app reached the assembly screen, so only the save is
        // affected.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        d.tap(d.view("imgSalvar"));
        d.run(600);
        assertEquals(Device.app().getString(R.string.erro_salvar_imagem), ShadowToast.getTextOfLatestToast());
        // The controls hidden for drawing come back even though writing failed.
        assertEquals(View.VISIBLE, d.view("imgSalvar").getVisibility());
        assertEquals(View.VISIBLE, d.view("imgVisualizar").getVisibility());
    }

    /** Home with changes asks (no stays), Clear asks (no keeps, yes leaves the doll), then Home goes straight home. */
    @Test
    public void clearAndHomeAskFirst() throws Exception {
        Device d = assembly();
        // The two items together with the doll make the three windows counted below.
        tapItem(d, "4", "0");
        tapItem(d, "5", "0");
        Activity montagem = d.current();
        View shirt = window("camisa001.png");
        // A negative answer on Home keeps the same activity and does not finish it.
        d.answerNext(AlertDialog.BUTTON_NEGATIVE);
        d.tap(d.view("imgHome"));
        assertSame(montagem, d.current());
        assertFalse(montagem.isFinishing());
        // A negative answer on Clear keeps all three windows, and the shirt's panel stays attached
        // to the root view.
        d.answerNext(AlertDialog.BUTTON_NEGATIVE);
        d.tap(d.view("imgLimpar"));
        assertEquals(3, basemod._mapjanelas.getSize());
        assertSame(frmmontagem.mostCurrent._activity.getObject(), shirt.getParent());
        // A positive answer removes every window except the doll's and detaches the shirt's panel.
        d.answerNext(AlertDialog.BUTTON_POSITIVE);
        d.tap(d.view("imgLimpar"));
        assertEquals(1, basemod._mapjanelas.getSize());
        assertNull(shirt.getParent());
        assertEquals("boneca002.png", ((clsfloatingwindow) basemod._mapjanelas.GetValueAt(0))._gettag());
        // Three dialogs were shown so far: Home, then Clear twice.
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        // After a confirmed Clear, Home opens no new dialog, so the count stays at three and
        // frmprincipal becomes current.
        d.tap(d.view("imgHome"));
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        assertTrue(d.current() instanceof frmprincipal);
    }

    /** Back leaves for frmprincipal with the left_right transition. */
    @Test
    public void backGoesHome() {
        Device d = assembly();
        Activity montagem = d.current();
        d.back();
        assertTrue(d.current() instanceof frmprincipal);
        // Both animations are read from the activity that was left, not from frmprincipal.
        assertEquals(R.anim.left_right, shadowOf(montagem).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.left_right1, shadowOf(montagem).getPendingTransitionExitAnimationResourceId());
    }

    /**
     * Content provider registered under the authorities "media" and "fotos", answering every query
     * with one "_data" column. Other operations change nothing.
     */
    public static class Media extends ContentProvider {
        /**
         * Static, so the value set before registration is seen by every provider instance.
         */
        static String path;

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[] {"_data"});
            c.addRow(new Object[] {(args == null ? uri.getLastPathSegment() : args[0]).equals("42") ? path : null});
            return c;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A picked picture (media document, content uri or path) becomes the background at screen size; a cancelled pick changes nothing. */
    @Test
    public void pickedPictureBecomesBackground() throws Exception {
        Device d = assembly();
        File file = new File(Device.app().getCacheDir(), "foto.png");
        // The 640 x 940 size differs from the screen, so the size checks below show that the
        // picture was rescaled.
        Bitmap photo = Bitmap.createBitmap(640, 940, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Media.path = file.getPath();
        Robolectric.setupContentProvider(Media.class, "media");
        Robolectric.setupContentProvider(Media.class, "fotos");
        // The three picks are a media document URI, a plain content URI on the "fotos" authority
        // and a file path. Each must give the same blue background.
        for (String pick : new String[] {"content://com.android.providers.media.documents/document/image%3A42", "content://fotos/42", file.getPath()}) {
            tapItem(d, "0", "5");
            // Category 0 item 0 opens the pick that d.pick answers. The cancel case below relies
            // on the same tap.
            tapItem(d, "0", "0");
            d.pick(pick);
            // The pixel at (5, 5) must be blue and the bitmap must match the display in both width
            // and height.
            assertEquals(Color.BLUE, background().getPixel(5, 5));
            assertEquals(d.current().getResources().getDisplayMetrics().widthPixels, background().getWidth());
            assertEquals(d.current().getResources().getDisplayMetrics().heightPixels, background().getHeight());
        }
        Bitmap before = background();
        tapItem(d, "0", "0");
        // A null pick stands for a cancelled pick, and the very same bitmap instance must remain
        // as the background.
        d.pick(null);
        assertSame(before, background());
    }
}
