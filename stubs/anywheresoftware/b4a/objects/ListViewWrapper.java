// Stand-in for the B4A platform runtime (anywheresoftware.b4a): wraps an android ListView (only created by the app).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ListView;

public class ListViewWrapper extends ViewWrapper<ListView> {
    @Override
    protected ListView newView(Context context) {
        return new ListView(context);
    }
}
