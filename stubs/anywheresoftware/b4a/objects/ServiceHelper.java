// Stand-in for the B4A platform runtime (anywheresoftware.b4a.objects): service plumbing (automatic
// foreground notification) and StarterHelper, which makes activities and services wait for the starter service.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public Notification AutomaticForegroundNotification;
    private final Service service;
    private boolean foreground;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    void startAutomaticForeground() {
        if (AutomaticForegroundNotification == null) return;
        // Its own id: the app posts notification 1 itself (a plain push), which stopForeground(true) would remove.
        service.startForeground(Integer.MAX_VALUE, AutomaticForegroundNotification);
        foreground = true;
    }

    public void StopAutomaticForeground() {
        if (!foreground) return;
        service.stopForeground(true);
        foreground = false;
    }

    public static class StarterHelper {
        private static boolean starterCreated;
        private static final List<Runnable> waiting = new ArrayList<>();

        private static void startStarter(Context ctx) {
            try {
                ctx.startService(new Intent(ctx, Class.forName(ctx.getPackageName() + ".starter")));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }

        /** True when the starter exists (the activity posts wl itself); otherwise keeps wl and starts the starter. */
        public static boolean startFromActivity(Activity activity, BA ba, Runnable wl, boolean notUsed) {
            if (starterCreated) return true;
            waiting.add(wl);
            startStarter(activity);
            return false;
        }

        /** Called at the end of the starter's onCreate: posts the kept runnables in order. */
        public static void runWaitForLayouts() {
            starterCreated = true;
            List<Runnable> items = new ArrayList<>(waiting);
            waiting.clear();
            for (Runnable r : items) BA.handler.post(r);
        }

        public static boolean startFromServiceCreate(BA ba, boolean notUsed) {
            if (starterCreated) return true;
            startStarter(BA.applicationContext);
            return false;
        }

        /** Runs handleStart and returns true only when the starter exists and ba has raised its service_create. */
        public static boolean onStartCommand(BA ba, Runnable handleStart) {
            if (!starterCreated || !ba.sharedProcessBA.serviceCreated) return false;
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            if (starterCreated) BA.handler.post(r);
            else waiting.add(r);
        }

        public static void removeWaitForLayout() {
        }

        /** Wraps the receiver's original intent (extra b4a_internal_intent), else the intent itself. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper sh, BA ba) {
            IntentWrapper iw = new IntentWrapper();
            if (intent == null) return iw;
            Intent inner = intent.hasExtra("b4a_internal_intent") ? (Intent) intent.getParcelableExtra("b4a_internal_intent") : intent;
            iw.setObject(inner);
            if (intent.getBooleanExtra("b4a_foreground", false)) sh.startAutomaticForeground();
            return iw;
        }

        /** Starts the service; on API 26+ with no activity visible, as a foreground service. */
        public static void startServiceFromReceiver(Context ctx, Intent intent, boolean isStarter, Class<BA> notUsed) {
            boolean visible;
            try {
                visible = (Boolean) Class.forName(ctx.getPackageName() + ".main")
                        .getMethod("isAnyActivityVisible").invoke(null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            if (Build.VERSION.SDK_INT >= 26 && !visible) {
                intent.putExtra("b4a_foreground", true);
                ctx.startForegroundService(intent);
            } else {
                ctx.startService(intent);
            }
        }
    }
}
