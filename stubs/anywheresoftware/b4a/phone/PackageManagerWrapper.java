// Stand-in for the B4A Phone library (anywheresoftware.b4a.phone): PackageManagerWrapper, package versions from
// PackageManager.getPackageInfo (throws for an unknown package).
package anywheresoftware.b4a.phone;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class PackageManagerWrapper {
    private static PackageInfo info(String packageName) throws PackageManager.NameNotFoundException {
        return BA.applicationContext.getPackageManager().getPackageInfo(packageName, 0);
    }

    public double GetVersionCode(String packageName) throws PackageManager.NameNotFoundException {
        return info(packageName).getLongVersionCode();
    }

    public String GetVersionName(String packageName) throws PackageManager.NameNotFoundException {
        return info(packageName).versionName;
    }
}
