/*
 * Runs the app under Robolectric as an interactive host tool. main runs the single JUnit test,
 * session, which boots Device and then reads one command line at a time from standard input until
 * quit, end of input or the end of the app. Each line is split into words and dispatched by
 * execute, which finds views by id, tag or floating-window part, drives Device, and reports the
 * current activity and the latest toast. While a modal dialog is up, the whileDialog runnable
 * posted on BA.handler does the reading, so that answer can release the dialog.
 */
package com.melterex.vestindomeninas;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/** Starts the app under Robolectric from main and reads typed commands (see README). Host only, no part of the app. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    private final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    private Device device;

    /**
     * Exits 0 when the session test passed and 1 otherwise, so an exception thrown out of session,
     * such as one from Device.boot, gives a non-zero status.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Launcher.class).wasSuccessful() ? 0 : 1);
    }

    /** Reads the commands typed while a modal dialog waits for its answer; one reader at a time. */
    private final Runnable whileDialog = () -> {
        // Runs on BA.handler and stops by itself once no dialog is open; end of input or quit
        // exits the JVM directly rather than returning to session.
        while (Device.dialog() != null) {
            String line = prompt();
            if (line == null || line.trim().equals("quit"))
                System.exit(0);
            command(line);
            // Returning after answer hands reading back to the session loop; any other command,
            // such as list, leaves this loop reading while the dialog stays open.
            if (line.trim().startsWith("answer"))
                return;
        }
    };

    /**
     * Returns normally on quit or end of input, which JUnit counts as success.
     */
    @Test
    public void session() throws Exception {
        device = Device.boot();
        System.out.println("started; now on " + device.current().getClass().getSimpleName() + " (type help)");
        String line;
        // ended is checked before each prompt, so a command that finishes the last activity or
        // kills the process stops the loop.
        while (!ended()) {
            // a command that opens a modal dialog keeps running until it is answered: the reader takes the commands meanwhile
            BA.handler.removeCallbacks(whileDialog);
            BA.handler.post(whileDialog);
            if ((line = prompt()) == null || line.trim().equals("quit"))
                return;
            command(line);
        }
    }

    /**
     * True when no activity is current or Robolectric recorded a kill of this process; it prints
     * the notice itself, so it is called once per loop turn.
     */
    private boolean ended() {
        if (device.current() != null && !ShadowProcess.wasKilled(Process.myPid()))
            return false;
        System.out.println("the app has ended");
        return true;
    }

    private String prompt() {
        System.out.print("> ");
        System.out.flush();
        try {
            return in.readLine();
        } catch (IOException e) {
            return null;
        }
    }

    private void command(String line) {
        try {
            // An empty line splits into one empty word, which falls to the help text. Too few
            // words throw ArrayIndexOutOfBoundsException and bad numbers NumberFormatException;
            // the catch prints both and the session keeps running.
            execute(line.trim().split("\\s+"));
        } catch (Exception e) {
            System.out.println("error: " + e);
        }
    }

    private void execute(String[] c) throws Exception {
        switch (c[0]) {
            case "list": list(); return;
            case "tap": case "drag":
                View v = find(c);
                // A view behind a dialog or the chooser, or one that is not shown, is reported
                // instead of touched, and the status line is skipped.
                if (device.covered() || !v.isShown()) {
                    System.out.println(device.covered() ? "a dialog or the chooser is in front" : c[1] + " is not shown");
                    return;
                }
                // DX and DY are always the last two words, so drag hair 10 -5 and drag hair 2 10
                // -5 both move by 10,-5; find tells the two forms apart by word count.
                if (c[0].equals("tap"))
                    device.tap(v);
                else
                    device.drag(v, Float.parseFloat(c[c.length - 2]), Float.parseFloat(c[c.length - 1]));
                break;
            case "back": device.back(); break;
            // answer returns before the status line; any word but yes picks the negative button.
            case "answer": Device.answer(c[1].equals("yes") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE); return;
            // cancel is passed as null; any other word is the path handed to the chooser.
            case "pick": device.pick(c[1].equals("cancel") ? null : c[1]); break;
            case "wait": device.run(Integer.parseInt(c[1])); break;
            case "online": Device.setOnline(c[1].equals("on")); break;
            case "screenshot": screenshot(c[1]); break;
            default:
                System.out.println("list | tap NAME [TAG] | tap window|resize|close TAG | drag (NAME [TAG] | window|resize TAG) DX DY\n"
                        + "back | answer yes|no | pick PATH|cancel | wait MS | online on|off | screenshot FILE.png | quit");
                return;
        }
        // Reached after tap, drag, back, pick, wait, online and screenshot. list, answer, help and
        // refused taps return earlier.
        if (device.current() != null)
            System.out.println("now on " + device.current().getClass().getSimpleName()
                + (ShadowToast.getTextOfLatestToast() != null ? ", last toast: " + ShadowToast.getTextOfLatestToast() : ""));
    }

    /** NAME is a view's id; TAG a tag inside it; window, resize and close name a floating window's parts by its tag. */
    private View find(String[] c) {
        // Window parts are looked up in basemod._mapjanelas by tag. An unknown tag gives null and
        // then a NullPointerException, which command reports as an error.
        if (c[1].equals("window") || c[1].equals("resize") || c[1].equals("close")) {
            clsfloatingwindow w = (clsfloatingwindow) basemod._mapjanelas.getObject().get(c[2]);
            return c[1].equals("window") ? w._pnlconteudo.getObject() : c[1].equals("resize") ? w._pnlredim.getObject() : w._imgfechar.getObject();
        }
        View root = device.view(c[1]);
        // Worked cases: tap hair 3 has three words, so 3 is a tag inside hair; drag hair 10 -5 has
        // four, so the numbers are not a tag; drag hair 3 10 -5 has five, so 3 is the tag.
        boolean tagged = c.length > 2 && !(c[0].equals("drag") && c.length == 4);
        // When no view has the id, the first word is itself taken as a tag and searched for across
        // the whole window.
        if (root == null)
            return Device.withTag(device.current().getWindow().getDecorView(), c[1]);
        return tagged ? Device.withTag(root, c[2]) : root;
    }

    private void list() throws Exception {
        Activity a = device.current();
        System.out.println(a.getClass().getSimpleName());
        print(a.getWindow().getDecorView(), "");
        // Floating windows are listed only on the assembly screen. Each line gives the window's
        // tag, place and size, and which of its buttons are shown.
        if (a instanceof frmmontagem)
            for (Object o : basemod._mapjanelas.getObject().values()) {
                clsfloatingwindow w = (clsfloatingwindow) o;
                System.out.println("window " + w._gettag() + " at " + w._pnljanela.getLeft() + "," + w._pnljanela.getTop() + " "
                        + w._pnljanela.getWidth() + "x" + w._pnljanela.getHeight() + (w._pnlredim.getVisible() ? " [resize]" : "")
                        + (w._imgfechar.getVisible() ? " [close]" : ""));
            }
        AlertDialog d = Device.dialog();
        if (d != null)
            System.out.println("dialog: " + ((TextView) d.findViewById(android.R.id.message)).getText() + " [yes/no]");
    }

    private static void print(View v, String indent) {
        // An invisible or gone view hides its whole subtree, so the listing matches what can be
        // seen.
        if (v.getVisibility() != View.VISIBLE)
            return;
        // Only ids whose top byte is 0x7f, the app package's own resource ids, are looked up by
        // name; any other id prints as blank.
        String id = v.getId() > 0 && v.getId() >>> 24 == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : "";
        // Views with neither id nor tag are not printed, and their children keep the parent's
        // indent, so only addressable views show in the listing.
        if (!id.isEmpty() || v.getTag() != null)
            System.out.println(indent + v.getClass().getSimpleName() + " " + id + (v.getTag() != null ? " tag=" + BA.ObjectToString(v.getTag()) : "")
                    + " at " + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                print(((ViewGroup) v).getChildAt(i), id.isEmpty() && v.getTag() == null ? indent : indent + "  ");
    }

    private void screenshot(String file) throws Exception {
        View root = device.current().getWindow().getDecorView();
        // The bitmap takes the decor view's current size. A view that is not laid out yet has size
        // zero, createBitmap then throws, and command reports the error.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
