package com.madelephantstudios.MESShareLibrary;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** Sharing through Android's chooser (library replacement). */
public class MESShareLibrary {
    /** Shares the content at the uri, of the given type, with a subject and a text, in a chooser with the title. */
    public void sharebinary(BA ba, String uri, String mimeType, String subject, String text, String chooserTitle) throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(mimeType);
        send.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        send.putExtra(Intent.EXTRA_SUBJECT, subject);
        send.putExtra(Intent.EXTRA_TEXT, text);
        Common.StartActivity(ba, Intent.createChooser(send, chooserTitle));
    }
}
