// Stand-in for the B4A DateUtils code module (b4a.example.dateutils): only its process globals are called.
package b4a.example;

public class dateutils {
    public static String _process_globals() { return ""; }
}
