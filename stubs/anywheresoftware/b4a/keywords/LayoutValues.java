// Stand-in for the B4A platform runtime (anywheresoftware.b4a.keywords): the device's screen size and scale.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public int Width, Height;
    public float Scale;

    /** The diagonal in inches: sqrt((W/Scale)^2 + (H/Scale)^2) / 160. */
    public double getApproximateScreenSize() {
        return Math.sqrt(Math.pow(Width / Scale, 2) + Math.pow(Height / Scale, 2)) / 160;
    }
}
