/*
 * Saves the pictures of a push message to the app's internal folder, from inside a background
 * service whose lifecycle is relayed to event subs. onCreate sets up processBA once per process
 * and raises service_create. onStartCommand raises service_start, either at once or from a queued
 * runnable that raises service_create first. _download starts one httpjob per map entry with this
 * class as target, and _jobdone stores a finished job's bytes under its name and releases it.
 */
package com.weldelia.happinesstrain;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Service module: downloads the pictures of a push message (firebasemessaging calls Download with a
 * map of file name to URL) into DirInternal, one httpjob per entry. It shows no notification.
 */
public class pushserviceimagedownloader extends Service {
    static pushserviceimagedownloader mostCurrent;
    public static BA processBA;

    public static Class<?> getObject() {
        return pushserviceimagedownloader.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static, so this setup runs only on the first creation in the process; a
        // recreated service reuses the same BA and its loaded subs.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.pushserviceimagedownloader");
            try {
                // Runs main's process-global setup by reflection; any failure is rethrown
                // unchecked and ends onCreate before subs are loaded.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        processBA.service = this;
        // service_create is raised here only when the starter is ready; otherwise by the runnable
        // queued in onStartCommand.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            processBA.raiseEvent(null, "service_create");
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // The legacy onStart path goes through the same start logic, with flags and startId passed
        // as 0.
        onStartCommand(intent, 0, 0);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // If the starter helper does not take the start, the queued runnable raises service_create
        // before service_start, so that order holds even when onCreate could not raise it.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, () -> handleStart(intent)))
            ServiceHelper.StarterHelper.addWaitForLayout(() -> {
                processBA.setActivityPaused(false);
                processBA.raiseEvent(null, "service_create");
                handleStart(intent);
                ServiceHelper.StarterHelper.removeWaitForLayout();
            });
        // Not sticky: a killed process does not bring the service back without a new start.
        return Service.START_NOT_STICKY;
    }

    private void handleStart(Intent intent) {
        processBA.raiseEvent(null, "service_start");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Raised while processBA.service still points at this instance; the references are cleared
        // only afterwards.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    /** Starts one download job per key -> URL pair; each job is named after its key. */
    public static String _download(Map _mp) throws Exception {
        // An empty map starts no job. Example: {"a.webp": url} starts one job named a.webp, which
        // _jobdone later saves as DirInternal/a.webp.
        for (java.util.Map.Entry<Object, Object> e : ((java.util.Map<Object, Object>) _mp.getObject()).entrySet()) {
            httpjob j = new httpjob();
            // The key is both the job name and the later file name; map keys are unique, so no two
            // jobs started here share a file.
            j._initialize(processBA, BA.ObjectToString(e.getKey()), pushserviceimagedownloader.class);
            j._download(BA.ObjectToString(e.getValue()));
        }
        return "";
    }

    /** A finished job: on success its body is written to DirInternal/<job name>; then it is released. */
    public static String _jobdone(httpjob _job) throws Exception {
        if (_job._success) {
            // FileOutputStream replaces any file of that name, and the stream is closed when the
            // block exits.
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(File.getDirInternal(), BA.ObjectToString(_job._jobname)))) {
                out.write(_job._getbytes());
            }
        }
        // Every job handed in is released here; a failed job only skips the write.
        _job._release();
        return "";
    }

    public static class pushserviceimagedownloader_BR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent serviceIntent = new Intent(context, pushserviceimagedownloader.class);
            if (intent != null)
                serviceIntent.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, serviceIntent, false, BA.class);
        }
    }
}
