// Stand-in for the B4A platform runtime (anywheresoftware.b4a): soft keyboard helpers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.InputFilter;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class IME {
    /**
     * eventName is ignored, so this stub raises no IME events, unlike B4A's IME, which raises
     * HeightChanged and HandleAction.
     */
    public void Initialize(String eventName) {
    }

    public void SetLengthFilter(EditText edit, int length) {
        edit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(length) });
    }

    public void ShowKeyboard(EditText edit) {
        edit.requestFocus();
        InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit, InputMethodManager.SHOW_FORCED);
    }
}
