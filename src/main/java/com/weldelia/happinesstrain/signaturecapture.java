package com.weldelia.happinesstrain;

/** Code module: only its process globals are used. */
public class signaturecapture {
    public static String _process_globals() {
        return "";
    }
}
