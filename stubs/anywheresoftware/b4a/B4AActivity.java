// Stand-in for the B4A platform runtime (anywheresoftware.b4a): interface implemented by every activity module.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
