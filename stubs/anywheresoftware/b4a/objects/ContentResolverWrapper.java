// Stand-in for the B4A ContentResolver library (anywheresoftware.b4a.objects): ContentResolverWrapper queries and
// UriWrapper.
package anywheresoftware.b4a.objects;

import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

public class ContentResolverWrapper {
    public void Initialize(String eventName) { }

    /** ContentResolver.query; an empty selection or sort order means none. */
    public SQL.CursorWrapper Query(UriWrapper uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQL.CursorWrapper c = new SQL.CursorWrapper();
        c.setObject(BA.applicationContext.getContentResolver().query(uri.getObject(), projection,
                selection == null || selection.isEmpty() ? null : selection, selectionArgs,
                sortOrder == null || sortOrder.isEmpty() ? null : sortOrder));
        return c;
    }

    public static class UriWrapper extends AbsObjectWrapper<Uri> {
        public void Parse(String uri) { setObject(Uri.parse(uri)); }
    }
}
