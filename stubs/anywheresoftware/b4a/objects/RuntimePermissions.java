// Stand-in for the B4A RuntimePermissions library (anywheresoftware.b4a.objects): checks a permission and requests it
// from the current activity when missing.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public final Object PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /** When granted (or below API 23), raises activity_permissionresult(p, true) on ba's module (posted, queued while
     *  paused). Otherwise requests it; the activity's onRequestPermissionsResult raises the event. */
    public void CheckAndRequest(BA ba, Object permission) {
        String p = (String) permission;
        if (Build.VERSION.SDK_INT < 23
                || BA.applicationContext.checkPermission(p, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", false, new Object[]{p, true});
            return;
        }
        Activity a = ba.activity != null ? ba.activity : ba.getCurrentActivity();
        a.requestPermissions(new String[]{p}, 1);
    }
}
