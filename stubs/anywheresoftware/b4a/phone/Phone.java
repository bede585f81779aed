// Stand-in for the B4A Phone library (anywheresoftware.b4a.phone): Phone device values, ContentChooser (pick content
// through ACTION_GET_CONTENT) and PhoneWakeState (keep the screen on).
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;

public class Phone {
    private static TelephonyManager telephony() {
        return (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static Object GetPhoneType() { return telephony().getPhoneType(); }
    public static Object GetNetworkOperatorName() { return telephony().getNetworkOperatorName(); }
    public static Object GetSimOperator() { return telephony().getSimOperator(); }
    @SuppressWarnings("deprecation")
    public static Object GetNetworkType() { return telephony().getNetworkType(); }
    public static Object getManufacturer() { return Build.MANUFACTURER; }
    public static Object getModel() { return Build.MODEL; }
    public static Object getProduct() { return Build.PRODUCT; }
    public static Object getSdkVersion() { return Build.VERSION.SDK_INT; }

    /** Lets the user pick content; raises <event>_result(success, dir, fileName) with the content URI as fileName. */
    public static class ContentChooser {
        /** The dir passed with a chosen content URI. */
        public static final String CONTENT_DIR = "ContentDir";
        private String eventName;

        public void Initialize(String eventName) { this.eventName = eventName.toLowerCase(BA.cul); }

        /** Starts ACTION_GET_CONTENT for a result from the module's current activity. */
        public void Show(final BA ba, String mimeType, String title) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType(mimeType);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            final String event = eventName + "_result";
            ba.startActivityForResult(new BA.IOnActivityResult() {
                public void ResultArrived(int resultCode, Intent data) {
                    boolean ok = resultCode == Activity.RESULT_OK && data != null && data.getData() != null;
                    Object[] args = ok ? new Object[]{true, CONTENT_DIR, data.getData().toString()} : new Object[]{false, "", ""};
                    ba.raiseEventFromDifferentThread(null, null, 0, event, false, args);
                }
            }, Intent.createChooser(i, title));
        }
    }

    /** Keeps the current activity's screen on. */
    public static class PhoneWakeState {
        private Activity activity;

        public void KeepAlive(BA ba, boolean brightScreen) {
            activity = ba.activity != null ? ba.activity : ba.getCurrentActivity();
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        public void ReleaseKeepAlive() {
            if (activity != null) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            activity = null;
        }
    }
}
