// Stand-in for the B4A platform runtime (anywheresoftware.b4a): wraps an android EditText.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    public int INPUT_TYPE_NUMBERS = InputType.TYPE_CLASS_NUMBER;

    @Override
    protected EditText newView(Context context) {
        return new EditText(context);
    }

    public void setInputType(int type) {
        getObject().setInputType(type);
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    /**
     * Returns nothing in this stub, unlike B4A, whose RequestFocus reports whether the view took
     * the focus.
     */
    public void RequestFocus() {
        getObject().requestFocus();
    }
}
