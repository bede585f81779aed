// Stand-in for the B4A platform runtime (anywheresoftware.b4a): wraps an android Spinner of strings; raises <p>_itemclick(position, value) when the user picks.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    private int known = -1; // last selection set by code or already reported

    /** Applies the text colour/size to the shown item and the dropdown, and the dropdown background. */
    private static class Adapter extends ArrayAdapter<String> {
        int textColor = 0xFF000000, dropTextColor = 0xFF000000, dropBackground = 0;
        float textSize = 0;

        Adapter(Context c) {
            super(c, android.R.layout.simple_spinner_item, new ArrayList<String>());
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        private View style(View v, int color, int background) {
            TextView t = (TextView) v;
            t.setTextColor(color);
            if (textSize > 0) t.setTextSize(textSize);
            if (background != 0) t.setBackgroundColor(background);
            return v;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return style(super.getView(position, convertView, parent), textColor, 0);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return style(super.getDropDownView(position, convertView, parent), dropTextColor, dropBackground);
        }
    }

    @Override
    protected Spinner newView(Context context) {
        Spinner s = new Spinner(context);
        s.setAdapter(new Adapter(context));
        return s;
    }

    @Override
    protected void innerInitialize(final BA ba, String eventName) {
        super.innerInitialize(ba, eventName);
        final String p = this.eventName;
        known = -1;
        if (p.length() > 0 && ba.subExists(p + "_itemclick"))
            getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == known) return;
                    known = position;
                    ba.raiseEvent(getObject(), p + "_itemclick", position, adapter().getItem(position));
                }
                public void onNothingSelected(AdapterView<?> parent) { }
            });
    }

    private Adapter adapter() {
        return (Adapter) getObject().getAdapter();
    }

    /** The first Add selects index 0. */
    public void Add(String item) {
        Adapter a = adapter();
        a.add(item);
        if (a.getCount() == 1) {
            known = 0;
            getObject().setSelection(0);
        }
    }

    public int getSelectedIndex() {
        return adapter().getCount() == 0 ? -1 : getObject().getSelectedItemPosition();
    }

    public void setSelectedIndex(int index) {
        known = index;
        getObject().setSelection(index);
    }

    /** "" without a valid selection. */
    public String getSelectedItem() {
        int i = getObject().getSelectedItemPosition();
        return i >= 0 && i < adapter().getCount() ? adapter().getItem(i) : "";
    }

    public void setTextColor(int color) {
        adapter().textColor = color;
        adapter().notifyDataSetChanged();
    }

    public void setTextSize(float size) {
        adapter().textSize = size;
        adapter().notifyDataSetChanged();
    }

    public void setDropdownTextColor(int color) {
        adapter().dropTextColor = color;
        adapter().notifyDataSetChanged();
    }

    public void setDropdownBackgroundColor(int color) {
        adapter().dropBackground = color;
        getObject().setPopupBackgroundDrawable(new ColorDrawable(color));
        adapter().notifyDataSetChanged();
    }
}
