// Stand-in for the B4A platform runtime (anywheresoftware.b4a.objects): IntentWrapper, a wrapper of android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.Serializable;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public final String ACTION_SEND = Intent.ACTION_SEND;
    public final String ACTION_VIEW = Intent.ACTION_VIEW;
    public final String EXTRA_STREAM = Intent.EXTRA_STREAM;
    public final int FLAG_GRANT_READ_URI_PERMISSION = Intent.FLAG_GRANT_READ_URI_PERMISSION;

    /** A uri of "" means no data. */
    public void Initialize(String action, String uri) {
        Intent i = new Intent(action);
        if (uri != null && uri.length() > 0) i.setData(Uri.parse(uri));
        setObject(i);
    }

    /** Sets the MIME type and keeps the data. */
    public void SetType(String type) { getObject().setDataAndType(getObject().getData(), type); }

    public void setFlags(int flags) { getObject().setFlags(flags); }

    public boolean HasExtra(String name) { return getObject().hasExtra(name); }

    @SuppressWarnings("deprecation")
    public Object GetExtra(String name) { return getObject().getExtras().get(name); }

    /** Stores the value by its type; a Uri goes in as a Parcelable. */
    public void PutExtra(String name, Object value) {
        Intent i = getObject();
        if (value instanceof String) i.putExtra(name, (String) value);
        else if (value instanceof Integer) i.putExtra(name, (Integer) value);
        else if (value instanceof Long) i.putExtra(name, (Long) value);
        else if (value instanceof Double) i.putExtra(name, (Double) value);
        else if (value instanceof Float) i.putExtra(name, (Float) value);
        else if (value instanceof Boolean) i.putExtra(name, (Boolean) value);
        else if (value instanceof Parcelable) i.putExtra(name, (Parcelable) value);
        else if (value instanceof CharSequence) i.putExtra(name, (CharSequence) value);
        else i.putExtra(name, (Serializable) value);
    }
}
