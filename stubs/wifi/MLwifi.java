// Stand-in for the MLwifi library (wifi): the device is online unless a test turns the switch off; the IP is loopback.
package wifi;

public class MLwifi {
    /** Tests may set this to false to simulate no connection. */
    public static boolean online = true;

    public boolean isOnLine(Object ba) { return online; }

    public static String getIpAddress(Object ba) { return "127.0.0.1"; }
}
