// Stand-in for the B4A SQL library (anywheresoftware.b4a.sql): SQL over android.database.sqlite, and CursorWrapper.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;

public class SQL extends AbsObjectWrapper<SQLiteDatabase> {
    /** Opens dir/name read-write; creates it only when create is set. */
    public void Initialize(String dir, String name, boolean create) {
        int flags = SQLiteDatabase.OPEN_READWRITE | (create ? SQLiteDatabase.CREATE_IF_NECESSARY : 0);
        setObject(SQLiteDatabase.openDatabase(new java.io.File(dir, name).getPath(), null, flags));
    }

    public void ExecNonQuery(String sql) { getObject().execSQL(sql); }

    /** Runs sql with the arguments bound in order; null binds SQL NULL. */
    public void ExecNonQuery2(String sql, java.util.Collection<?> args) { getObject().execSQL(sql, args.toArray()); }

    /** The android Cursor of the query. */
    public Object ExecQuery(String sql) { return getObject().rawQuery(sql, null); }

    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() { return getObject().getCount(); }
        public void setPosition(int row) { getObject().moveToPosition(row); }
        public int GetInt(String column) { return getObject().getInt(getObject().getColumnIndexOrThrow(column)); }
        public String GetString(String column) { return getObject().getString(getObject().getColumnIndexOrThrow(column)); }
        public void Close() { getObject().close(); }
    }
}
