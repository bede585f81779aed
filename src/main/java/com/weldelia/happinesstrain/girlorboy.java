/*
 * Shows a two-button menu that records whether a girl or a boy was picked and then opens the
 * tradorcasual screen. onCreate sets up a root layout and waits for it to be measured. The first
 * measured layout then raises the globals, activity_create and activity_resume subs, in that
 * order, through the process-wide BA. Pause, resume, key, result and permission callbacks are
 * passed to the same BA. The static mostCurrent and previousOne fields decide which instance may
 * raise events.
 */
package com.weldelia.happinesstrain;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;

/**
 * Menu: dress-up (wagon 14) for a girl or a boy, kept in _isgirl.
 * The Android lifecycle is forwarded to event subs through processBA, as in the other activities.
 */
public class girlorboy extends Activity implements B4AActivity {
    /**
     * Created by the first onCreate in the process and reused by every later instance; it
     * dispatches this class's event subs.
     */
    public static BA processBA;
    /**
     * True until the first activity_create has been raised, so that sub gets firsttime true once
     * per process.
     */
    static boolean isFirst = true;
    /**
     * Reset by each onCreate and set by WaitForLayout, so the screen is built once per instance.
     */
    static boolean afterFirstLayout;
    public static girlorboy mostCurrent;
    public static WeakReference<Activity> previousOne;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
    private Boolean onKeySubExist = null;

    public static Class<?> getObject() {
        return girlorboy.class;
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.girlorboy");
            // Registers this class's subs with the new BA so the raiseEvent calls can reach them.
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            // Finishes an older instance that was paused without finishing.
            Activity p = previousOne.get();
            if (p != null && p != this)
                p.finish();
        }
        // Events count as paused, and no activity BA is shared, until afterFirstLayout has built
        // the screen.
        processBA.setActivityPaused(true);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poller is handed to the starter helper; this code posts it after 5 ms only
        // when the helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /** Polls every 5 ms until the root layout has a size, then builds the screen once. */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout || mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Copying the measured size into the layout params pins the root layout at that size
            // for the views added later.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        // A poll that fires after another instance took over builds nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.weldelia.happinesstrain", "com.weldelia.happinesstrain.girlorboy");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        // globals must run before activity_create, because _globals makes the two ButtonWrapper
        // objects that _activity_create passes to cpublic._addmenubutton.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have let another instance become current; in that case resume is not
        // raised for this one.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Whether activity_keypress exists is looked up on the first key and cached for this
        // instance.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back is consumed at once and handled on a later handler message. Other keys are
                // handled right away and go on to super when the sub returns false.
                BA.handler.post(() -> handleKey(keyCode));
                return true;
            }
            if (handleKey(keyCode))
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Raises activity_keypress; a null or true result consumes the key, false lets Back finish. */
    private boolean handleKey(int keyCode) {
        Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
        if (res == null || res)
            return true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // An instance whose screen was never built, or that is no longer current, raises no pause
        // event.
        if (_activity == null || this != mostCurrent)
            return;
        processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused but unfinished instance is remembered, so the next onCreate can finish it.
        if (!isFinishing())
            previousOne = new WeakReference<Activity>(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared whichever instance is destroyed.
        previousOne = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        // activityBA stays null until the first layout, and afterFirstLayout raises that first
        // resume itself, so this branch covers only later resumes.
        if (activityBA != null) {
            // Resume is raised from a posted message, skipped if another instance became current.
            final girlorboy me = this;
            BA.handler.post(() -> {
                if (mostCurrent != me)
                    return;
                processBA.setActivityPaused(false);
                processBA.raiseEvent(mostCurrent._activity, "activity_resume");
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One permissionresult event is raised per permission; a grant result of 0
        // (PERMISSION_GRANTED) is passed as true.
        for (int i = 0; i < permissions.length; i++)
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true,
                    new Object[] {permissions[i], grantResults[i] == 0});
    }

    public static void initializeProcessGlobals() {
        try {
            // Finds main's static initializer by reflection. Any failure is rethrown unchecked, so
            // afterFirstLayout stops before raising globals.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Static, so the choice outlives this activity instance; each click sets it before opening the
     * next screen.
     */
    public static boolean _isgirl = false;
    public ButtonWrapper _btgirl = null;
    public ButtonWrapper _btboy = null;

    public static String _process_globals() throws Exception {
        // Every process start resets the choice to false, the value the boy button sets.
        _isgirl = false;
        return "";
    }

    public static String _globals() throws Exception {
        mostCurrent._btgirl = new ButtonWrapper();
        mostCurrent._btboy = new ButtonWrapper();
        return "";
    }

    /** Full-screen background and a centred row of image buttons, each showing its word. */
    public static String _activity_create(boolean _firsttime) throws Exception {
        mostCurrent._activity.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "theme/back.webp").getObject());
        // Index 0 of a row of 2 puts the girl button first; its event name btGirl pairs with
        // _btgirl_click.
        cpublic._addmenubutton(mostCurrent.activityBA, mostCurrent._activity, mostCurrent._btgirl, "btGirl", "girlorboy_girl", 0, 2);
        cpublic._addmenubutton(mostCurrent.activityBA, mostCurrent._activity, mostCurrent._btboy, "btBoy", "girlorboy_boy", 1, 2);
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _btgirl_click() throws Exception {
        _isgirl = true;
        // Both buttons open the same tradorcasual screen; only _isgirl differs.
        Common.StartActivity(processBA, tradorcasual.getObject());
        return "";
    }

    public static String _btboy_click() throws Exception {
        _isgirl = false;
        Common.StartActivity(processBA, tradorcasual.getObject());
        return "";
    }
}
