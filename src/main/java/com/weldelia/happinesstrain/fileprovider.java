package com.weldelia.happinesstrain;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Class module: shares files of DirInternal/shared with other apps through androidx.core's FileProvider
 * (authority com.weldelia.happinesstrain.provider, folder "shared" in res/xml/provider_paths.xml).
 */
public class fileprovider {
    public String _sharedfolder = "";

    /** Sets _sharedfolder to DirInternal/shared and creates that folder. */
    public String _initialize(BA _ba) throws Exception {
        _sharedfolder = File.getDirInternal() + "/shared";
        new java.io.File(_sharedfolder).mkdirs();
        return "";
    }

    /** The content Uri of _sharedfolder/name that the share intents hand out. */
    public Object _getfileuri(String _name) throws Exception {
        return androidx.core.content.FileProvider.getUriForFile(BA.applicationContext,
                "com.weldelia.happinesstrain.provider", new java.io.File(_sharedfolder, _name));
    }
}
