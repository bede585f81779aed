// Stand-in for the B4A platform runtime (anywheresoftware.b4a.keywords): bitwise keywords.
package anywheresoftware.b4a.keywords;

public class Bit {
    public static int Or(int a, int b) { return a | b; }
}
