package anywheresoftware.b4a.objects;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

/** The application's ContentResolver (runtime replacement). */
public class ContentResolverWrapper extends AbsObjectWrapper<ContentResolver> {
    public static class UriWrapper extends AbsObjectWrapper<Uri> {
        public void Parse(String uri) {
            setObject(Uri.parse(uri));
        }
    }

    /**
     * The event name is ignored here; B4A keeps it for the asynchronous query events.
     */
    public void Initialize(String eventName) {
        setObject(BA.applicationContext.getContentResolver());
    }

    public SQL.CursorWrapper Query(UriWrapper uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor c = getObject().query(uri.getObject(), projection, selection.length() == 0 ? null : selection, selectionArgs,
                sortOrder.length() == 0 ? null : sortOrder);
        SQL.CursorWrapper cw = new SQL.CursorWrapper();
        cw.setObject(c);
        return cw;
    }
}
